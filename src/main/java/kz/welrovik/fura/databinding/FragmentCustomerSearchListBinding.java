/*
 * Binds the customer search-list layout: a scrolling root that holds two city text fields, three
 * checkboxes and a search button, each exposed as a final field once the constructor has mapped
 * the inflated views. The layout declares no variables or expressions, so setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty mask. Each static
 * inflate and bind factory ends in the public constructor, either through DataBindingUtil or
 * through bind, which first checks the root view's layout tag.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.R;

public class FragmentCustomerSearchListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills; slot 0 holds the root, so the
     * six ids take slots 1 to 6 and the constructor reads seven entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityFrom, 1);
        sViewsWithIds.put(R.id.cityTo, 2);
        sViewsWithIds.put(R.id.chRefrig, 3);
        sViewsWithIds.put(R.id.chTent, 4);
        sViewsWithIds.put(R.id.chIsoterm, 5);
        sViewsWithIds.put(R.id.search, 6);
    }

    public final android.widget.CheckBox chIsoterm;
    public final android.widget.CheckBox chRefrig;
    public final android.widget.CheckBox chTent;
    public final android.widget.EditText cityFrom;
    public final android.widget.EditText cityTo;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    public final android.widget.Button search;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x1, which marks
     * a single pending pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCustomerSearchListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the root slot plus the six id slots, so the indices 0 to 6 read in the private
        // constructor are all in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerSearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are reserved, because this layout observes nothing.
        super(bindingComponent, root, 0
            );
        this.chIsoterm = (android.widget.CheckBox) bindings[5];
        this.chRefrig = (android.widget.CheckBox) bindings[3];
        this.chTent = (android.widget.CheckBox) bindings[4];
        this.cityFrom = (android.widget.EditText) bindings[1];
        this.cityTo = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // The root's layout tag is cleared once it has been mapped; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.search = (android.widget.Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the mask in hasPendingBindings and executeBindings, so reads and
        // writes of it do not overlap.
        synchronized(this) {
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
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step; with no bound expressions, the pass does
        // nothing else.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static FragmentCustomerSearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCustomerSearchListBinding)DataBindingUtil.<FragmentCustomerSearchListBinding>inflate(inflater, R.layout.fragment_customer_search_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentCustomerSearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_customer_search_list, null, false), bindingComponent);
    }
    public static FragmentCustomerSearchListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerSearchListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check, so only a root inflated from
        // fragment_customer_search_list is accepted.
        if (!"layout/fragment_customer_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerSearchListBinding(bindingComponent, view);
    }
}
