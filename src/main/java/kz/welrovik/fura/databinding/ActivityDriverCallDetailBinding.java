/*
 * Keeps the root LinearLayout of activity_driver_call_detail and goes through the binding cycle
 * without binding anything: no variables are accepted, no fields are observed, and a rebind only
 * clears the dirty flag.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kz.welrovik.fura.R;

/**
 * Binds activity_driver_call_detail, which declares no variables: only the root is kept.
 */
public class ActivityDriverCallDetailBinding extends ViewDataBinding {
    /**
     * There are no includes and no id-only views, so mapBindings fills just slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Stays -1 until the constructor's invalidateAll sets the single flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDriverCallDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because there is no variable to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The scheduled pass only resets the flag; until it runs, hasPendingBindings reports true.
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
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is drawn here; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    public static ActivityDriverCallDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverCallDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id; with attachToRoot true the result
        // is added to root.
        return DataBindingUtil.<ActivityDriverCallDetailBinding>inflate(inflater, R.layout.activity_driver_call_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityDriverCallDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverCallDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root passes through the tag check below.
        return bind(inflater.inflate(R.layout.activity_driver_call_detail, null, false), bindingComponent);
    }

    public static ActivityDriverCallDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverCallDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or no tag at all, throws
        // a RuntimeException.
        if (!"layout/activity_driver_call_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDriverCallDetailBinding(bindingComponent, view);
    }
}
