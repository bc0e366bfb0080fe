/*
 * Shows a user's name, phone and avatar in a navigation header layout and refreshes each view only
 * when one of its own inputs changes. setUser registers the user as an observable; onChangeUser
 * turns per-property notifications into separate dirty bits; and executeBindings reads those bits,
 * calls only the getters it needs and pushes the results to the views. The dirty-flag word is
 * shared by these methods and guarded by the object's lock. The full-refresh bit set by
 * invalidateAll is part of every mask, so each view is updated on the first pass.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.models.auth.UserModel;

public class NavHeaderMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircularImageView profileImageView;
    @NonNull
    public final TextView textView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView lastNameText;
    @Nullable
    private UserModel mUser;

    /**
     * Bits are 0x1 for the user replaced or fully changed, 0x2 for lastName, 0x4 for firstName,
     * 0x8 for phone and 0x10 for a full refresh; the initial -1 is narrowed to 0x10 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds the user.
        super(bindingComponent, root, 1);
        // Four views are found: 0 is the root layout, 1 the avatar image, 2 the name text and 3
        // the phone text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastNameText = (TextView) bindings[2];
        this.lastNameText.setTag(null);
        this.profileImageView = (CircularImageView) bindings[1];
        this.profileImageView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // user
            case BR.user:
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserModel user) {
        // Registers the new user in slot 0 so its property notifications reach onFieldChange.
        updateRegistration(0, user);
        this.mUser = user;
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

    private boolean onChangeUser(UserModel user, int fieldId) {
        // Each observed property sets its own bit so that only the dependent view rebinds; for
        // example, a phone change sets 0x8, and only the phone text (mask 0x19) is updated. There
        // is no case for avatar, so the image follows only a whole-object notification or a new
        // setUser.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.phone: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userPhone = null;
        String userLastNameUserFirstName = null;
        String userAvatar = null;
        String userLastNameSpace = null;
        String userLastName = null;
        String userFirstName = null;
        UserModel user = mUser;

        // 0x1f is the union of every bit this class sets; when none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 is user, lastName, firstName or full refresh, since the name text uses both
            // names; lastName "Smith" and firstName "Anna" give "Smith Anna", with the last name
            // first and one space between.
            if (((dirtyFlags & 0x17L) != 0)) {

                    if (user != null) {
                        // read user.firstName
                        userFirstName = user.getFirstName();
                        // read user.lastName
                        userLastName = user.getLastName();
                    }

                    // read user.lastName + " "
                    userLastNameSpace = userLastName + " ";
                    // read ((user.lastName + " ") + user.firstName)
                    userLastNameUserFirstName = userLastNameSpace + userFirstName;
            }
            // 0x19 is user, phone or full refresh.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (user != null) {
                        // read user.phone
                        userPhone = user.getPhone();
                    }
            }
            // 0x11 is only user or full refresh, because the avatar has no bit of its own.
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (user != null) {
                        // read user.avatar
                        userAvatar = user.getAvatar();
                    }
            }
        }
        // Each view is set under the same mask that computed its value, so a view is only touched
        // in a pass that actually recomputed it.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameText, userLastNameUserFirstName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Passes the avatar string and the profile drawable loaded from resources to the app's
            // image adapter.
            ImageBindingAdapter.setImageUrl(this.profileImageView, userAvatar, getDrawableFromResource(getRoot(), R.drawable.profile));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView, userPhone);
        }
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NavHeaderMainBinding)DataBindingUtil.inflate(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.nav_header_main, null, false), bindingComponent);
    }
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag does not name nav_header_main is rejected with an exception that
        // reports the actual tag.
        if (!"layout/nav_header_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavHeaderMainBinding(bindingComponent, view);
    }

    static {
        // No included layouts and no views looked up by id alone, so mapBindings locates all four
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
