/*
 * Binds the driver placing form: a scrolling root with two city text fields, a map button beside
 * each, and a place button, all exposed as final fields. No variables or expressions are declared,
 * so setVariable and onFieldChange always return false, and executeBindings does nothing beyond
 * clearing the dirty mask. Each inflate and bind factory leads to the public constructor, which
 * maps the views and then invalidates once.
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

public class FragmentDriverPlacingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots alternate between city field and map button (1 and 2, then 3 and 4), with place at
        // 5 and the root at 0, so mapBindings needs six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityFrom, 1);
        sViewsWithIds.put(R.id.mapFrom, 2);
        sViewsWithIds.put(R.id.cityTo, 3);
        sViewsWithIds.put(R.id.mapTo, 4);
        sViewsWithIds.put(R.id.place, 5);
    }

    public final android.widget.EditText cityFrom;
    public final android.widget.EditText cityTo;
    public final android.widget.Button mapFrom;
    public final android.widget.Button mapTo;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    public final android.widget.Button place;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverPlacingBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the root slot plus the five id slots, which keeps indices 0 to 5 in the private
        // constructor in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDriverPlacingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are reserved, because the layout observes nothing.
        super(bindingComponent, root, 0
            );
        this.cityFrom = (android.widget.EditText) bindings[1];
        this.cityTo = (android.widget.EditText) bindings[3];
        this.mapFrom = (android.widget.Button) bindings[2];
        this.mapTo = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.place = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the mask.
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
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so hasPendingBindings turns false
            // only once a pass has run; with no bound expressions there is nothing further to
            // apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static FragmentDriverPlacingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverPlacingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDriverPlacingBinding)DataBindingUtil.<FragmentDriverPlacingBinding>inflate(inflater, R.layout.fragment_driver_placing, root, attachToRoot, bindingComponent);
    }
    public static FragmentDriverPlacingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverPlacingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_driver_placing, null, false), bindingComponent);
    }
    public static FragmentDriverPlacingBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDriverPlacingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a root inflated from fragment_driver_placing is
        // accepted.
        if (!"layout/fragment_driver_placing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDriverPlacingBinding(bindingComponent, view);
    }
}
