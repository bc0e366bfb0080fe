/*
 * Wraps a view inflated from fragment_driver_order_list and exposes its swipe container and list
 * as final fields. The static inflate and bind methods build the binding. The constructor maps the
 * view tree once into a two-slot array, then marks itself dirty and asks for a rebind. The
 * dirty-flag word is the only state that changes, guarded by synchronizing on this, and
 * executeBindings just clears it because nothing is bound.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.R;

/**
 * Binds fragment_driver_order_list, which declares no variables: the swipe container is the root
 * and the list is found by id.
 */
public class OrderListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array goes to the view with id list; the root swipe container
        // takes slot 0 without an entry here.
        sViewsWithIds.put(R.id.list, 1);
    }

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 sizes the array for the root plus the one id-mapped view, read back by
        // index just below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[1];
        this.swipeContainer = (SwipeRefreshLayout) bindings[0];
        // Clears the layout tag that bind checked, then setRootTag attaches this binding to the
        // root view.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; requestRebind then leads to executeBindings, which
            // resets it to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags: no expressions are evaluated, so the views keep whatever
            // state the owning code gives them.
            mDirtyFlags = 0;
        }
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderListBinding>inflate(inflater, R.layout.fragment_driver_order_list, root, attachToRoot, bindingComponent);
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // applied against any container.
        return bind(inflater.inflate(R.layout.fragment_driver_order_list, null, false), bindingComponent);
    }

    public static OrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag fails here too, since equals(null) is false; the message prints the
        // tag that was found.
        if (!"layout/fragment_driver_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListBinding(bindingComponent, view);
    }
}
