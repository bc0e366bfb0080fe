/*
 * Switches between two image views in a frame according to a type string, and loads one photo URL
 * into both. setType and setPhoto store their value, set bit 0 or bit 1 in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits, then recomputes visibility when the type
 * changed and the images when the photo changed. Neither value is observed, so the views refresh
 * only when a setter is called again.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.Photo;

public class FragmentBannerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView banner;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.ImageView boxView;
    private String mType;
    private Photo mPhoto;

    public FragmentBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, so changes inside a Photo never reach this binding.
        super(bindingComponent, root, 0);
        // Slot 0 is the frame, slot 1 the box view and slot 2 the banner; all three have their
        // tags cleared once taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.banner = (android.widget.ImageView) bindings[2];
        this.banner.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.boxView = (android.widget.ImageView) bindings[1];
        this.boxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks used below (0x5 and 0x6), so on its own it refreshes
                // visibility and images.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Compares against literal ids: 48 goes to setType, 40 goes to setPhoto, and any other
            // id returns false without storing anything.
            if (48 == variableId) {
                setType((String) variable);
            }
            else if (40 == variableId) {
                setPhoto((Photo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setType(String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0 reaches only the visibility mask 0x5, so a new type never reloads the images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public String getType() {
        return mType;
    }
    public void setPhoto(Photo Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            // Bit 1 reaches only the image mask 0x6, so a new photo leaves visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }
    public Photo getPhoto() {
        return mPhoto;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; a setter running meanwhile sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean TypeEqualsOrder = false;
        int VISIBLEVISIBLEViewGONE = 0;
        java.lang.String Type = mType;
        java.lang.String PhotoFull = null;
        boolean TypeEqualsTruck = false;
        Photo Photo = mPhoto;
        int TruckInt1 = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // read type.equals("order")
            TypeEqualsOrder = Type != null ? Type.equals("order") : false;
            // read type.equals("truck")
            TypeEqualsTruck = Type != null ? Type.equals("truck") : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(TypeEqualsOrder) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(TypeEqualsTruck) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read type.equals("order") ? View.VISIBLE : View.GONE
                VISIBLEVISIBLEViewGONE = TypeEqualsOrder ? android.view.View.VISIBLE : android.view.View.GONE;
                // read type.equals("truck") ? View.VISIBLE : View.GONE
                TruckInt1 = TypeEqualsTruck ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // With no photo the URL stays null and is still passed on to both views.
            if (Photo != null) {
                // read photo.full
                PhotoFull = Photo.getFull();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.banner.setVisibility(TruckInt1);
            this.boxView.setVisibility(VISIBLEVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same URL, even the one hidden above. Each also gets its own
            // drawable, loaded from resources through the root view, as the third argument.
            kz.welrovik.fura.binding.ImageBindingAdapter.setUrl(this.banner, PhotoFull, getDrawableFromResource(getRoot(), R.drawable.longer_truck));
            kz.welrovik.fura.binding.ImageBindingAdapter.setUrl(this.boxView, PhotoFull, getDrawableFromResource(getRoot(), R.drawable.longer_box));
        }
    }

    public static FragmentBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_banner into root, attaching it only if attachToRoot is true;
        // the cast relies on that layout mapping to this class.
        return (FragmentBannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_banner, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated unattached and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_banner, null, false), bindingComponent);
    }

    public static FragmentBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, naming the wrong tag in the
        // exception; a null tag fails too.
        if (!"layout/fragment_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBannerBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with bit 2
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): photo
        flag 2 (0x4L): null
        flag 3 (0x8L): type.equals("order") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): type.equals("order") ? View.VISIBLE : View.GONE
        flag 5 (0x20L): type.equals("truck") ? View.VISIBLE : View.GONE
        flag 6 (0x40L): type.equals("truck") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
