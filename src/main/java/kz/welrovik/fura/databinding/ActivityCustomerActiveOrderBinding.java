/*
 * Binds an Order to a screen whose assign-driver, finish and map buttons show or hide by the
 * order's status string, and passes the order on to an included customer widget binding. Setting
 * the order, invalidating, or an observable change of the order sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under a lock, works out the
 * visibilities and applies them. Instances come from the static inflate methods, or from bind on
 * an existing view, which checks the root tag first.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.operation.Order;

public class ActivityCustomerActiveOrderBinding extends ViewDataBinding {
    /**
     * Describes the include: view slot 1 contains the customer_widget layout, and that layout's
     * binding fills slot 5 of the 10 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are found by id and mapped to slots 6 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button assignDriver;
    public final Button btnBack;
    public final Button btnOrderDelete;
    public final Button btnOrderUpdate;
    private final LinearLayout containerLayout;
    private final CustomerWidgetBinding customerWidget;
    /**
     * Bit 1 marks a changed order and bit 2 a full invalidation. Higher bits record which branch
     * of a status check was taken during one pass. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private Order mOrder;
    private final FrameLayout rootLayout;
    public final Button orderFinish;
    public final LinearLayout settingContainer;
    public final Button showOnMap;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"customer_widget"}, new int[] {5}, new int[] {R.layout.customer_widget});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingContainer, 6);
        sViewsWithIds.put(R.id.btnOrderUpdate, 7);
        sViewsWithIds.put(R.id.btnOrderDelete, 8);
        sViewsWithIds.put(R.id.btnBack, 9);
    }

    public ActivityCustomerActiveOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used as local field id 0 for the order.
        super(bindingComponent, root, 1);
        // Views come back by slot: 0 is the root frame, 1 the container, 2 to 4 the bound buttons,
        // 5 the included widget binding, and 6 to 9 the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.assignDriver = (Button) bindings[3];
        this.assignDriver.setTag(null);
        this.btnBack = (Button) bindings[9];
        this.btnOrderDelete = (Button) bindings[8];
        this.btnOrderUpdate = (Button) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.customerWidget = (CustomerWidgetBinding) bindings[5];
        this.orderFinish = (Button) bindings[2];
        this.orderFinish.setTag(null);
        this.settingContainer = (LinearLayout) bindings[6];
        this.showOnMap = (Button) bindings[4];
        this.showOnMap.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the buttons get their visibility even before any order is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included widget is invalidated too, because its bindings are flushed from this
        // binding's executeBindings.
        this.customerWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (this.customerWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.order:
                // Any other variable id returns false, telling the caller this layout has no such
                // variable.
                setOrder((Order) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrder(Order Order) {
        // Moves observation slot 0 from the previous order to this one, so changes on the new
        // object reach onFieldChange.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((Order) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the order dirty. Single-property
            // notifications return false and cause no rebind.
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
            // Flags are copied and cleared under the lock, so changes made during this pass set
            // fresh bits and trigger another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Order order = this.mOrder;
        boolean isInWork = false;
        boolean isNew = false;
        boolean isSuccess = false;
        boolean isNeedConfirm = false;
        boolean isNeedConfirm2 = false;
        boolean statusOrderInWorkOrSuccess = false;
        int showOnMapVISIBILITY = 0;
        String statusOrder = null;
        int assignDriverVISIBILITY = 0;
        int orderFinishVISIBILITY = 0;
        // Mask 3 means the order changed or everything was invalidated. With a null order or null
        // status, every check below stays false and all three buttons become GONE.
        if ((3 & dirtyFlags) != 0) {
            if (order != null) {
                statusOrder = order.getStatus();
            }
            if (statusOrder != null) {
                isNew = statusOrder.equals("new");
                isInWork = statusOrder.equals("inwork");
            }
            if ((3 & dirtyFlags) != 0) {
                if (isNew) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // Bits 4 and 64 are set only when the status is not "inwork". They gate the success
            // and needconfirm comparisons below, so those run only when the in-work check hasn't
            // already decided.
            if ((3 & dirtyFlags) != 0) {
                if (isInWork) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 64;
                }
            }
            // Assigning a driver shows only for new orders.
            assignDriverVISIBILITY = isNew ? View.VISIBLE : View.GONE;
        }
        if ((4 & dirtyFlags) != 0) {
            if (statusOrder != null) {
                isSuccess = statusOrder.equals("success");
            }
        }
        if ((64 & dirtyFlags) != 0) {
            if (statusOrder != null) {
                isNeedConfirm = statusOrder.equals("needconfirm");
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // Works as isInWork || isSuccess. isSuccess stays false when bit 4 was not set, but in
            // that case isInWork is already true.
            statusOrderInWorkOrSuccess = !isInWork ? isSuccess : true;
            boolean statusOrderInWorkOrNeedConfirm = !isInWork ? isNeedConfirm : true;
            if ((3 & dirtyFlags) != 0) {
                if (statusOrderInWorkOrSuccess) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (statusOrderInWorkOrNeedConfirm) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // The finish button shows for "inwork" or "needconfirm".
            orderFinishVISIBILITY = statusOrderInWorkOrNeedConfirm ? View.VISIBLE : View.GONE;
        }
        // Bit 16 is set only when the order is neither in work nor succeeded, which is the one
        // case where this second needconfirm check decides the map button.
        if ((16 & dirtyFlags) != 0) {
            if (statusOrder != null) {
                isNeedConfirm2 = statusOrder.equals("needconfirm");
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // the map is shown for orders in work, succeeded or awaiting confirmation
            boolean statusOrderShownOnMap = statusOrderInWorkOrSuccess ? true : isNeedConfirm2;
            if ((3 & dirtyFlags) != 0) {
                if (statusOrderShownOnMap) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            showOnMapVISIBILITY = statusOrderShownOnMap ? View.VISIBLE : View.GONE;
        }
        // Trace for status "needconfirm": isNew and isInWork are false, so bits 4 and 64 are set.
        // isSuccess is false and isNeedConfirm is true, so the finish button shows. Bit 16 is set
        // and isNeedConfirm2 is true, so the map button shows, while assign driver stays GONE.
        if ((3 & dirtyFlags) != 0) {
            this.assignDriver.setVisibility(assignDriverVISIBILITY);
            // The include receives the same order object, even when it is null.
            this.customerWidget.setOrder(order);
            this.orderFinish.setVisibility(orderFinishVISIBILITY);
            this.showOnMap.setVisibility(showOnMapVISIBILITY);
        }
        // Runs on every pass, so the include's own pending changes are applied together with this
        // layout's.
        this.customerWidget.executePendingBindings();
    }

    public static ActivityCustomerActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerActiveOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_active_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomerActiveOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerActiveOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_customer_active_order, null, false), bindingComponent);
    }

    public static ActivityCustomerActiveOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerActiveOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies this layout, and any other view throws here instead of being
        // cast to the wrong binding.
        if ("layout/activity_customer_active_order_0".equals(view.getTag())) {
            return new ActivityCustomerActiveOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
