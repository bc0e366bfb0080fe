/*
 * Finds the DrawerLayout root, the FrameLayout container and the NavigationView of activity_main
 * once, by binding tag and by id. There are no variables and no observed fields, so the binding
 * cycle only sets and clears a single dirty flag.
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

/**
 * Binding for activity_main: the drawer, the container the screens are shown in and the navigation
 * view. It binds no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * fragment_container goes to slot 1 and nav_view to slot 2; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public final android.widget.FrameLayout fragmentContainer;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.NavigationView navView;
    /**
     * Every bit is set, the same as -1; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The three views are mapped inside the this(...) call, before the superclass constructor
        // runs, and the array is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields.
        super(bindingComponent, root, 0
            );
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Only the root's binding tag is cleared; the two id-only views are used as found.
        this.drawerLayout.setTag(null);
        this.navView = (android.support.design.widget.NavigationView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch is empty, so no id matches and every variable is rejected.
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
        // Nothing is bound, so the pass only takes and clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the layout to root.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_main is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
