/*
 * Binds a driver-profile screen to a UserModel: a scroll view holding a content layout with an
 * included profile widget, and a review button whose visibility and label depend on the user's
 * rating count. Setters and observed field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values to the views. The included widget gets the same user, and it is invalidated, checked for
 * pending work and executed together with this binding. Instances come through inflate or bind,
 * which reject a root not tagged for this layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.UserModel;

public class ActivityDriverProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button review;
    private final ProfileWidgetBinding profileWidget;
    private final LinearLayout content;
    @Nullable
    private UserModel mUser;
    private final NestedScrollView scrollRoot;
    /**
     * Bit 0x1 marks a new or changed user and 0x2 a full invalidation; 0x4 to 0x20 are set only
     * inside executeBindings, to record which branch of the rating test applies. Starting at -1
     * keeps everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the content layout, holds one included layout, and its binding lands in slot 3.
        sIncludes.setIncludes(
                1, new String[]{"profile_widget"}, new int[]{3},
                new int[]{R.layout.profile_widget});

        // No view is looked up by id alone; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }

    public ActivityDriverProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one that updateRegistration(0, ...) uses for the
        // user.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollRoot = (NestedScrollView) bindings[0];
        // The tags used to find views are cleared once mapping is done.
        this.scrollRoot.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.profileWidget = (ProfileWidgetBinding) bindings[3];
        this.review = (Button) bindings[2];
        this.review.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view before any user is set; with no user the
        // rating count stays 0, so the button starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included widget is invalidated too, because this binding's flags don't cover its
        // views.
        profileWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included widget also counts as pending for this binding.
        if (profileWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.user:
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserModel User) {
        // Registering in observable slot 0 routes the user's change notifications to onFieldChange
        // and then to onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(UserModel User, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the user dirty, using the same bit
            // as replacing it; any other field id returns false and triggers no rebind.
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
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a change arriving during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserModel user = mUser;
        int ratingCount = 0;
        boolean gone = false;
        int visibility = 0;
        String countSuffix = null;
        String reviewsText = null;

        if ((0x3L & dirtyFlags) != 0) {
            if (user != null) {
                ratingCount = user.getRatingCount();
            }

            // A null user is treated like one with zero ratings.
            gone = ratingCount == 0;

            // 0x8|0x20 record the no-ratings branch and 0x4|0x10 the rated branch; of these, only
            // 0x4 is read later, to build the count suffix.
            if ((0x3L & dirtyFlags) != 0) {
                if (gone) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }

            visibility = gone ? View.GONE : View.VISIBLE;
        }

        // the count suffix is only needed when there are ratings
        if ((0x4L & dirtyFlags) != 0) {
            // Example: a rating count of 5 gives ": 5".
            countSuffix = ": " + String.valueOf(ratingCount);
        }

        if ((0x3L & dirtyFlags) != 0) {
            // With 5 ratings the label is the btn_reviews string followed by ": 5"; with 0 ratings
            // it is the plain string and the button is GONE.
            final String buttonTitle = gone ? "" : countSuffix;
            reviewsText = getRoot().getResources().getString(R.string.btn_reviews) + buttonTitle;
        }

        if ((0x3L & dirtyFlags) != 0) {
            profileWidget.setUser(user);
            this.review.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.review, reviewsText);
        }

        // Runs on every pass, even when this binding's bits were clear, so pending changes inside
        // the widget are still applied.
        profileWidget.executePendingBindings();
    }

    public static ActivityDriverProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDriverProfileBinding>inflate(inflater, R.layout.activity_driver_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityDriverProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting view directly, unlike the overloads that
        // take a parent and go through DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_driver_profile, null, false), bindingComponent);
    }

    public static ActivityDriverProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; an untagged view or one from another layout
        // throws a RuntimeException.
        if (!"layout/activity_driver_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDriverProfileBinding(bindingComponent, view);
    }
}
