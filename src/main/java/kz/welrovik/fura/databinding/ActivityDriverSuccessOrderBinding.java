/*
 * Binds a driver's completed-order screen to an Order. The order is only passed on to an included
 * customer widget, and the order-complete button is exposed for the caller to wire up. setOrder
 * and observed changes on the order set dirty bits and request a rebind; executeBindings takes and
 * clears those bits under the lock and forwards the order only when they are set. Invalidation,
 * pending-work checks and execution also cover the included widget. Instances come through inflate
 * or bind, which reject a root not tagged for this layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.operation.Order;

public class ActivityDriverSuccessOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button orderComplete;
    private final CustomerWidgetBinding customerWidget;
    private final LinearLayout content;
    @Nullable
    private Order mOrder;
    private final NestedScrollView scrollRoot;
    /**
     * Bit 0x1 marks a new or changed order and 0x2 a full invalidation; starting at -1 keeps
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The customer widget's binding is placed in slot 2, inside slot 1, the content layout.
        sIncludes.setIncludes(
                1, new String[]{"customer_widget"}, new int[]{2},
                new int[]{R.layout.customer_widget});

        sViewsWithIds = new SparseIntArray();
        // The order-complete button is found by its id and placed in slot 3, so unlike the tagged
        // views its tag is left untouched below.
        sViewsWithIds.put(R.id.order_complete, 3);

    }

    public ActivityDriverSuccessOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the one observable slot that setOrder registers the order in.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.customerWidget = (CustomerWidgetBinding) bindings[2];
        this.orderComplete = (Button) bindings[3];
        setRootTag(root);
        // Makes the first executeBindings push the order to the customer widget, or null if none
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included widget is invalidated as well, because these flags don't track its views.
        customerWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work inside the customer widget also makes this binding report pending.
        if (customerWidget.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.order:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(@Nullable Order Order) {
        // Slot 0 ties the order's change notifications to onFieldChange, which hands them to
        // onChangeOrder.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the order dirty; any other field id returns
            // false and triggers no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive mid-rebind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;

        // Either a new order (0x1) or a full invalidation (0x2) passes the order down; with
        // neither, the widget keeps the order it already had.
        if ((dirtyFlags & 0x3L) != 0) {
            customerWidget.setOrder(order);
        }
        // Called on every pass, so the widget's own pending changes apply even when this binding's
        // bits were clear.
        customerWidget.executePendingBindings();
    }

    public static ActivityDriverSuccessOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverSuccessOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDriverSuccessOrderBinding>inflate(inflater, R.layout.activity_driver_success_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityDriverSuccessOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverSuccessOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_driver_success_order, null, false), bindingComponent);
    }

    public static ActivityDriverSuccessOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverSuccessOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or not tagged at all, throws a RuntimeException
        // instead of being bound.
        if (!"layout/activity_driver_success_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDriverSuccessOrderBinding(bindingComponent, view);
    }
}
