/*
 * Wraps the inflated customer driver-detail layout. The constructor maps its five views by tag, id
 * and include, and the binding watches one object, the driver. setDriver or setVariable stores the
 * driver, registers for its change notices and sets flag value 1; invalidateAll sets value 2.
 * Either one then asks for a rebind, which leads to executeBindings passing the driver to the
 * included profile binding and flushing it. The dirty flags are read and written only under the
 * instance lock.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.UserModel;

/**
 * Binds a driver UserModel into the included profile widget; the call and sms buttons are only
 * looked up by id.
 */
public class ActivityCustomerDriverDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button callBtn;
    private final NestedScrollView rootScroll;
    private final LinearLayout containerLayout;
    private UserModel mDriver;
    private long mDirtyFlags = -1L;
    private final ProfileWidgetBinding profileWidget;
    public final Button smsBtn;

    static {
        // Five slots: 0 scroll root, 1 container, 2 the profile widget binding, 3 smsBtn, 4
        // callBtn. The include entry says that the view at index 1 holds the profile_widget
        // include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"profile_widget"}, new int[] {2}, new int[] {R.layout.profile_widget});
        // The two buttons carry no binding tag, so mapBindings finds them by id and puts them in
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsBtn, 3);
        sViewsWithIds.put(R.id.callBtn, 4);
    }

    public ActivityCustomerDriverDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of watched objects; the driver uses local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[4];
        this.rootScroll = (NestedScrollView) bindings[0];
        // Removes the binding tag that mapBindings read, so afterwards the view's tag is null.
        this.rootScroll.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.profileWidget = (ProfileWidgetBinding) bindings[2];
        this.smsBtn = (Button) bindings[3];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings passes the still-null driver to the
        // profile widget.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which executeBindings treats like a driver change.
            this.mDirtyFlags = 2;
        }
        this.profileWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.driver:
                setDriver((UserModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDriver(UserModel Driver) {
        // Moves the change listener from the previous driver to this one under id 0, so its
        // notices reach onFieldChange.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }

    public UserModel getDriver() {
        return this.mDriver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDriver((UserModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        switch (fieldId) {
            // Only whole-object notices mark the driver dirty; any other field id returns false
            // and schedules nothing.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserModel Driver = this.mDriver;
        // Mask 3 covers both bits: with flags 1 or 2 the driver is passed on, and with 0 it is
        // not.
        if ((3 & dirtyFlags) != 0) {
            this.profileWidget.setUser(Driver);
        }
        // Flushes the include's pending bindings in this same pass, even when the driver did not
        // change.
        this.profileWidget.executePendingBindings();
    }

    public static ActivityCustomerDriverDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerDriverDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerDriverDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_driver_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomerDriverDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerDriverDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_customer_driver_detail, null, false), bindingComponent);
    }

    public static ActivityCustomerDriverDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerDriverDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag fails, and the message shows the tag it had.
        if ("layout/activity_customer_driver_detail_0".equals(view.getTag())) {
            return new ActivityCustomerDriverDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
