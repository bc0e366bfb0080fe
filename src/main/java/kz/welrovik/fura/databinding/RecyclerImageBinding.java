/*
 * Binds a nullable Photo model to an ImageView inside a LinearLayout row, loading the photo's
 * preview URL through ImageBindingAdapter.setUrl. setPhoto and invalidateAll only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them under the
 * object's lock and pushes the value to the view once for all pending changes. Instances come from
 * the static inflate and bind methods, and the constructor schedules a first full binding.
 */
package kz.welrovik.fura.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView photo;
    // variables
    private kz.welrovik.fura.models.auth.Photo mPhoto;
    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Root view of the row, held only so its binding tag can be cleared in the constructor.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout containerLayout;

    /**
     * Zero observed fields are passed to the superclass because the Photo is never registered for
     * change listening. mapBindings returns the two tagged views: index 0 is the root layout and
     * index 1 is the image.
     */
    public RecyclerImageBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // The tags that marked these views for mapBindings are cleared once the views have been
        // found.
        this.containerLayout.setTag(null);
        this.photo = (android.widget.ImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings pushes the current,
        // possibly null, photo even if setPhoto is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before the constructor
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.photo is accepted, and a value of another type throws ClassCastException
            // from the cast; every other id returns false.
            case kz.welrovik.fura.BR.photo :
                setPhoto((kz.welrovik.fura.models.auth.Photo) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setPhoto(@android.support.annotation.Nullable kz.welrovik.fura.models.auth.Photo Photo) {
        // The field is written outside the lock, and only the flag update is synchronized. Later
        // changes inside the same Photo object are not observed because it is never registered, so
        // setPhoto must be called again to refresh the view.
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(kz.welrovik.fura.BR.photo);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public kz.welrovik.fura.models.auth.Photo getPhoto() {
        return mPhoto;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock, so a setPhoto arriving during this
            // pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Required variables
        java.lang.String preview = null;
        // End Required variables
        // Read variables
        kz.welrovik.fura.models.auth.Photo photo = mPhoto;
        // End Read variables
        // If variables
        if ((dirtyFlags & 0x3L) != 0 && photo != null) {
            // Either bit passes the 0x3 mask: 0x1 after setPhoto, 0x2 after invalidateAll. A null
            // photo leaves preview null.
            preview = photo.getPreview();
        }
        // End If variables
        // Do diff
        if ((dirtyFlags & 0x3L) != 0) {
            // A null preview is still passed on, with a null placeholder drawable, leaving it to
            // the adapter what the image shows without a URL.
            kz.welrovik.fura.binding.ImageBindingAdapter.setUrl(this.photo, preview, (android.graphics.drawable.Drawable) null);
        }
        // End Do diff
    }

   public static RecyclerImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root may be attached to a parent; the cast relies on
        // the recycler_image layout mapping to this class.
        return (RecyclerImageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,kz.welrovik.fura.R.layout.recycler_image, root, attachToRoot, bindingComponent);
    }
    public static RecyclerImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the root tag check applies.
        return bind(inflater.inflate(kz.welrovik.fura.R.layout.recycler_image, null, false), bindingComponent);
    }
    public static RecyclerImageBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; otherwise a RuntimeException naming the
        // tag actually found is thrown.
        if (!"layout/recycler_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
}
