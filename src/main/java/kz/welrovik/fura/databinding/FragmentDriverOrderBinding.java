/*
 * Binds the driver order screen: a scrolling root holding a LinearLayout that includes the
 * customer widget layout, plus message and call buttons. The Order passed to setOrder is observed
 * in local slot 0, stored, and forwarded to the included customer widget binding during
 * executeBindings. That binding's pending work is then run in the same pass. Dirty bit 0x1 follows
 * order changes and 0x2 follows invalidateAll, and both invalidation and the pending check also
 * reach the included binding.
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
import kz.welrovik.fura.models.operation.Order;

public class FragmentDriverOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The LinearLayout in slot 1 includes customer_widget, whose binding goes into slot 2. The
        // two buttons take slots 3 and 4, which gives five slots with the root at 0.
        sIncludes.setIncludes(1,
                new String[] {"customer_widget"},
                new int[] {2},
                new int[] {R.layout.customer_widget});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.call, 4);
    }

    public final android.widget.Button call;
    private Order mOrder;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final kz.welrovik.fura.databinding.CustomerWidgetBinding mboundView11;
    public final android.widget.Button message;
    public Order getOrder() {
        return mOrder;
    }
    public void setOrder(Order Order) {
        // Registers the order in observable slot 0, so whole-object notifications from it come
        // back through onFieldChange.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new order to listeners of this binding, then schedules the pass that
        // forwards it.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDriverOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.call = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Both mapped containers lose their layout tags here; after setRootTag, only the root
        // carries this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (kz.welrovik.fura.databinding.CustomerWidgetBinding) bindings[2];
        this.message = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascading the invalidation marks all of the included binding's own work dirty for its
        // next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts here, since this binding's executeBindings
        // runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.order :
                setOrder((Order) variable);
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
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }


    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; other property ids return false and request no rebind
            // here.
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
        Order order = mOrder;
        // Bits 0x1 and 0x2 both forward the order. The first pass after construction sees 0x2, or
        // 0x3 if setOrder already ran, and sends the current order. After a later setOrder(o) the
        // mask is 0x1 and o is sent.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setOrder(order);
        }
        // Runs even when the mask is zero, so work queued directly on the included binding is also
        // done here.
        mboundView11.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentDriverOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDriverOrderBinding)DataBindingUtil.<FragmentDriverOrderBinding>inflate(inflater, R.layout.fragment_driver_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentDriverOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_driver_order, null, false), bindingComponent);
    }
    public static FragmentDriverOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverOrderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_driver_order is accepted; anything else, a null tag
        // included, throws.
        if (!"layout/fragment_driver_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDriverOrderBinding(bindingComponent, view);
    }
}
