/*
 * Shows an in-memory Bitmap in an ImageView inside a LinearLayout row, handing it to
 * ImageBindingAdapter.setImageBitmap. setPhoto and invalidateAll only mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits, clears them under the lock and
 * updates the view once for all pending changes. Instances come from the static inflate and bind
 * methods, and the constructor schedules a first full binding.
 */
package kz.welrovik.fura.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerImageBitmapBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView photo;
    // variables
    private android.graphics.Bitmap mPhoto;
    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout, kept only so its binding tag can be cleared.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout containerLayout;

    /**
     * The superclass is told there are no observed fields, since a plain Bitmap sends no change
     * notifications. bindings[0] is the root and bindings[1] is the ImageView.
     */
    public RecyclerImageBitmapBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.photo = (android.widget.ImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass pushes mPhoto even if setPhoto is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Overwriting instead of OR-ing loses nothing,
                // because 0x2 alone passes the 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor runs invalidateAll, since the field starts at -1
            // with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.photo is accepted; a non-Bitmap value there throws ClassCastException from
            // the cast.
            case kz.welrovik.fura.BR.photo :
                setPhoto((android.graphics.Bitmap) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setPhoto(@android.support.annotation.Nullable android.graphics.Bitmap Photo) {
        // Pixels later drawn into the same Bitmap are not detected; the view refreshes only after
        // another setPhoto or invalidateAll.
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(kz.welrovik.fura.BR.photo);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.graphics.Bitmap getPhoto() {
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
            // Taking and zeroing the flags under one lock means a setPhoto racing with this pass
            // leaves a new bit behind and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read variables
        android.graphics.Bitmap photo = mPhoto;
        // End Read variables
        // Do diff
        if ((dirtyFlags & 0x3L) != 0) {
            // There is no null check: a null Bitmap goes to the adapter as is. Example:
            // setPhoto(null) sets 0x1, 0x1 & 0x3 is nonzero, so the adapter receives null.
            kz.welrovik.fura.binding.ImageBindingAdapter.setImageBitmap(this.photo, photo);
        }
        // End Do diff
    }

   public static RecyclerImageBitmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBitmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which allows attaching to a parent; the cast relies on
        // the recycler_image_bitmap layout mapping to this class.
        return (RecyclerImageBitmapBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,kz.welrovik.fura.R.layout.recycler_image_bitmap, root, attachToRoot, bindingComponent);
    }
    public static RecyclerImageBitmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBitmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds through bind, so the tag check applies.
        return bind(inflater.inflate(kz.welrovik.fura.R.layout.recycler_image_bitmap, null, false), bindingComponent);
    }
    public static RecyclerImageBitmapBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerImageBitmapBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from another layout; the exception message includes the tag actually
        // found.
        if (!"layout/recycler_image_bitmap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerImageBitmapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
}
