/*
 * Holds an Order and hands it to an included order-driver-history layout, whose own binding fills
 * the views, so this class only tracks when the order reference changes and forwards it. setOrder
 * (or setVariable) stores the order, marks it dirty and asks for a rebind; executeBindings later
 * passes the order to the nested binding and flushes that binding's pending work. The dirty-flag
 * word is shared by the setters, the field-change callback and executeBindings, and every read and
 * write after construction takes the object's lock. invalidateAll and hasPendingBindings also
 * reach into the nested binding, so the pair behaves as one unit.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.operation.Order;

public class FragmentOrderMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout orderInfoBox;
    @Nullable
    private final OrderDriverHistoryWidgetBinding orderDriverHistoryWidget;
    @Nullable
    private Order mOrder;

    /**
     * Bit 0x1 means the order changed and bit 0x2 means everything must be rebound; starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the order registered in setOrder.
        super(bindingComponent, root, 1);
        // Two entries come back: index 0 is the root FrameLayout and index 1 is the nested binding
        // built from the include declared in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.orderDriverHistoryWidget = (OrderDriverHistoryWidgetBinding) bindings[1];
        this.orderInfoBox = (FrameLayout) bindings[0];
        this.orderInfoBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Forcing the nested binding to rebind as well keeps a full refresh from leaving the
        // included views stale.
        orderDriverHistoryWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the nested binding still counts as pending for this one.
        if (orderDriverHistoryWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.order is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            // order
            case BR.order:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(@Nullable Order order) {
        // Moves the change listener in slot 0 to the new order, so that order's notifications
        // arrive through onFieldChange with local id 0.
        updateRegistration(0, order);
        this.mOrder = order;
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
        // Slot 0 is the only slot; any other local id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(Order order, int fieldId) {
        // Only a whole-object notification (BR._all) marks the order dirty; notifications for
        // single properties return false and trigger nothing here.
        switch (fieldId) {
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
        // Reading and clearing the flags in one locked step means a change made while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;

        // Mask 0x3 covers both the order-changed and full-refresh bits; after setOrder the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the new order is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            this.orderDriverHistoryWidget.setOrder(order);
        }
        // Runs on every pass, so the nested binding applies the order just handed to it, along
        // with anything else it has queued, before this pass ends.
        orderDriverHistoryWidget.executePendingBindings();
    }

    @NonNull
    public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderMapBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_map, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag names the fragment_order_map layout is accepted; any other
        // view throws, with its actual tag in the message.
        if (!"layout/fragment_order_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderMapBinding(bindingComponent, view);
    }

    static {
        // Declares that the root (index 0) contains one include of order_driver_history_widget,
        // whose binding is placed at index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"order_driver_history_widget"},
            new int[] {1},
            new int[] {R.layout.order_driver_history_widget});
        sViewsWithIds = null;
    }
}
