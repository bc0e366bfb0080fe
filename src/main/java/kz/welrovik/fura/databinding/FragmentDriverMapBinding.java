/*
 * Binds the driver-map layout: a FrameLayout root, exposed as driverInfoBox, that includes the
 * customer map driver widget, whose own binding is kept in mboundView0. The driver passed to
 * setDriver is observed, stored and forwarded. setDriver or a whole-object change sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings passes the driver to the included binding when
 * either bit is set and then runs that binding's pending work. Invalidation and pending checks
 * also cascade to the included binding, so the two refresh as one unit.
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

public class FragmentDriverMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 includes the widget layout, whose binding lands in slot 1; with no
        // id-only views, sViewsWithIds stays null and two slots suffice.
        sIncludes.setIncludes(0,
                new String[] {"customer_map_driver_widget"},
                new int[] {1},
                new int[] {R.layout.customer_map_driver_widget});
        sViewsWithIds = null;
    }

    public final android.widget.FrameLayout driverInfoBox;
    private UserModel mDriver;
    private final kz.welrovik.fura.databinding.CustomerMapDriverWidgetBinding mboundView0;
    public UserModel getDriver() {
        return mDriver;
    }
    public void setDriver(UserModel Driver) {
        // Registers the new driver in observable slot 0 so that its notifications reach
        // onFieldChange.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its driver property changed, then schedules the
        // pass that forwards the new value.
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDriverMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.driverInfoBox = (android.widget.FrameLayout) bindings[0];
        this.driverInfoBox.setTag(null);
        this.mboundView0 = (kz.welrovik.fura.databinding.CustomerMapDriverWidgetBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so all of its own bindings are marked dirty
        // for its next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.driver :
                setDriver((UserModel) variable);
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
                return onChangeDriver((UserModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all sets bit 0x1; other property ids return
            // false, so this binding requests no rebind for them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserModel driver = mDriver;
        // 0x3 covers both bits. After the constructor the mask is 0x2, so the first pass sends the
        // current driver, which is null unless setDriver ran first. After setDriver(u) the mask is
        // 0x1 and u is sent. When only the included binding has pending work, the mask is 0 and
        // this call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setDriver(driver);
        }
        // Runs on every pass, so the included binding's views update in this same pass even when
        // the driver itself did not change.
        mboundView0.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): driver
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentDriverMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDriverMapBinding)DataBindingUtil.<FragmentDriverMapBinding>inflate(inflater, R.layout.fragment_driver_map, root, attachToRoot, bindingComponent);
    }
    public static FragmentDriverMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_driver_map, null, false), bindingComponent);
    }
    public static FragmentDriverMapBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverMapBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as fragment_driver_map passes; a null tag throws too.
        if (!"layout/fragment_driver_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDriverMapBinding(bindingComponent, view);
    }
}
