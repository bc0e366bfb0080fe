/*
 * Generated binding for the search result screen. The constructor maps the inflated views into a
 * slot array, keeps the refresh container (slot 0, the root) and the list (slot 1, found by id),
 * and tags the root with this binding. With no variables or observed fields, setVariable and
 * onFieldChange accept nothing, and executeBindings only clears the dirty flags. Every static
 * inflate and bind overload ends in bind(View, DataBindingComponent), which checks the root's
 * layout tag first.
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
 * Binding for activity_customer_search_result_list: the refresh container and the driver list. It
 * has no variables.
 */
public class ActivityCustomerSearchResultListBinding extends ViewDataBinding {

    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; the root takes slot 0, so the list's id goes
     * to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCustomerSearchResultListBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, since the layout declares no variables.
        super(bindingComponent, root, 0);
        // 2 is the slot count: the root plus the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[1];
        this.swipeContainer = (SwipeRefreshLayout) bindings[0];
        this.swipeContainer.setTag(null);
        // Stores this binding on the root, so the view can later be matched back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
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
        switch(variableId) {
        }
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No field is observed, so no change notification marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags, since there are no expressions to evaluate; after this,
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityCustomerSearchResultListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerSearchResultListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerSearchResultListBinding)DataBindingUtil.<ActivityCustomerSearchResultListBinding>inflate(inflater, R.layout.activity_customer_search_result_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomerSearchResultListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerSearchResultListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_customer_search_result_list, null, false), bindingComponent);
    }
    public static ActivityCustomerSearchResultListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerSearchResultListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view throws before a
        // binding is built.
        if (!"layout/activity_customer_search_result_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerSearchResultListBinding(bindingComponent, view);
    }
}
