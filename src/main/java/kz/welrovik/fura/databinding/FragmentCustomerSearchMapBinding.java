/*
 * Binds the customer search-map layout, whose root is a LinearLayout exposed as driverFragment. A
 * driver variable is declared: setVariable reports BR.driver as accepted, but setDriver stores
 * nothing and getDriver always returns null, so executeBindings has nothing to push and only
 * clears the dirty mask. Dirty bit 0x1 tracks whole-object driver changes, and bit 0x2 is the full
 * invalidation set by invalidateAll. The factories reach the constructor either through
 * DataBindingUtil or through the tag-checking bind.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.UserModel;

public class FragmentCustomerSearchMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root view's id maps to slot 0, the same slot that mapBindings uses for the root, so
        // a one-entry bindings array is enough.
        sViewsWithIds.put(R.id.driver_fragment, 0);
    }

    public final android.widget.LinearLayout driverFragment;
    public UserModel getDriver() {
        return null;
    }
    // The driver variable is accepted but not used by this layout
    public void setDriver(UserModel Driver) {
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCustomerSearchMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerSearchMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved; slot 0 is the driver, and its notifications are
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            );
        this.driverFragment = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.driver :
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the driver slot; any other id falls through and returns false.
                return onChangeDriver((UserModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all sets bit 0x1; a change to a single driver
            // property returns false and leaves the mask alone. A true return lets the base class
            // schedule a rebind.
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the mask to zero under the lock; the copy goes no further because no view in
            // this layout depends on the driver.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): driver
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentCustomerSearchMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCustomerSearchMapBinding)DataBindingUtil.<FragmentCustomerSearchMapBinding>inflate(inflater, R.layout.fragment_customer_search_map, root, attachToRoot, bindingComponent);
    }
    public static FragmentCustomerSearchMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_customer_search_map, null, false), bindingComponent);
    }
    public static FragmentCustomerSearchMapBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchMapBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, so the view must come from fragment_customer_search_map.
        if (!"layout/fragment_customer_search_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerSearchMapBinding(bindingComponent, view);
    }
}
