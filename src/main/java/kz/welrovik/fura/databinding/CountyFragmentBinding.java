/*
 * Neither title nor backVisible is an observable object; they are plain values set through their
 * setters. Each setter stores its value, raises its own dirty bit and schedules a rebind, while
 * invalidateAll raises 0x4, which stands for both. executeBindings then touches only the views
 * whose bit, or 0x4, is set. The list and the progress bar are exposed by id and are not bound
 * here.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;

/**
 * Binds the county_fragment layout of the city picker: title goes into the header text and
 * backVisible shows or hides the back button.
 */
public class CountyFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // list and progressBar are id-only views in slots 3 and 4; the back button and header text
        // are bound in slots 1 and 2, and the root is slot 0.
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    public final android.widget.Button back;
    public final android.widget.ListView list;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    public final android.widget.ProgressBar progressBar;
    /**
     * A plain value with no listener: a new title appears only when setTitle is called again.
     */
    private String mTitle;
    private boolean mBackVisible;

    public CountyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because both variables are plain values.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.Button) bindings[1];
        this.back.setTag(null);
        this.list = (android.widget.ListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x6 check and the 0x5 check, so the next pass sets the back
                // button and the header text.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the literal ids 47 and 2 are accepted; any other id returns false.
            if (47 == variableId) {
                setTitle((String) variable);
            }
            else if (2 == variableId) {
                // The value must be a non-null Boolean, because it is unboxed into
                // setBackVisible's boolean.
                setBackVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setBackVisible(boolean BackVisible) {
        this.mBackVisible = BackVisible;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 check in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backVisible);
        super.requestRebind();
    }
    public boolean getBackVisible() {
        return mBackVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a setter called during the pass
            // raises fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        boolean BackVisible = mBackVisible;
        int BackVisibleViewVISIBLEViewGONE = 0;

        // 0x6 covers a backVisible change or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(BackVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read backVisible ? View.VISIBLE : View.GONE
                BackVisibleViewVISIBLEViewGONE = BackVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each part is set only when its own variable changed, so a new title leaves the back
        // button's visibility as the fragment last set it.
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setBackVisible(false) leaves 0x2, which passes the check, so back becomes
            // GONE; setTitle alone leaves 0x1 and skips this step.
            this.back.setVisibility(BackVisibleViewVISIBLEViewGONE);
        }
        // 0x5 covers a title change or invalidateAll; a null title is passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Title);
        }
    }

    public static CountyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CountyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the layout to root.
        return (CountyFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.county_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static CountyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CountyFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.county_fragment, null, false), bindingComponent);
    }

    public static CountyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CountyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for county_fragment is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/county_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountyFragmentBinding(bindingComponent, view);
    }

    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): backVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): backVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): backVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
