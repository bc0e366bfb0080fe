/*
 * Keeps the views of activity_driver_order and passes a single Order through to the included
 * customer widget binding, which does the drawing. setOrder or setVariable stores the order,
 * watches it for whole-object change notices and raises a dirty bit. executeBindings then hands
 * the current order, null included, to the widget binding and flushes that binding's pending work.
 * The message and call buttons are exposed as fields and are not bound here.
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
import kz.welrovik.fura.models.operation.Order;

/**
 * Binds an Order to activity_driver_order: the order goes to the included customer widget, and the
 * message and call buttons are found by id.
 */
public class ActivityDriverOrderBinding extends ViewDataBinding {
    /**
     * customer_widget is included inside view slot 1, and its binding takes slot 2 of the 5 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The message and call buttons are id-only views in slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button call;
    public final Button message;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final CustomerWidgetBinding mboundView11;
    private Order mOrder;
    /**
     * Bit 0x1 means the order changed and 0x2 means invalidateAll; -1 holds until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"customer_widget"}, new int[] {2}, new int[] {R.layout.customer_widget});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.call, 4);
    }

    public ActivityDriverOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the Order, as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.call = (Button) bindings[4];
        this.message = (Button) bindings[3];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 holds the include's binding object, not a view.
        this.mboundView11 = (CustomerWidgetBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full invalidation also invalidates the widget, so it redraws from scratch.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the widget counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than BR.order is rejected with false.
            case BR.order:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // The listener is switched to the new order first, so notices from the old order no longer
        // mark this binding dirty.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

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
            // Only a whole-object notice on the order raises 0x1; notices about its single
            // properties return false.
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
        // Bits are taken and cleared under the lock, so a change that comes in during the pass
        // causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;

        // A new order or invalidateAll (0x3) passes the order on to the widget.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView11.setOrder(order);
        }
        // Runs on every pass, after setOrder above, so the widget binds the order within this same
        // pass.
        mboundView11.executePendingBindings();
    }

    public static ActivityDriverOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the inflated layout to root.
        return DataBindingUtil.<ActivityDriverOrderBinding>inflate(inflater, R.layout.activity_driver_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityDriverOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parentless path goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_driver_order, null, false), bindingComponent);
    }

    public static ActivityDriverOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or that has no tag, throws a RuntimeException.
        if (!"layout/activity_driver_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDriverOrderBinding(bindingComponent, view);
    }
}
