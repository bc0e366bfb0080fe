/*
 * Binds a login screen to a LoginModel: the model's phone and password fill two EditTexts, and its
 * onPhoneChanged and onPasswordChanged watchers are attached to those fields. Each kind of change
 * has its own dirty bit. After taking and clearing the bits under the lock, executeBindings
 * touches only the views that the changed value feeds. The card, the enter button and the
 * forgot-password text are found by id and exposed for the caller to handle. Instances come
 * through inflate or bind, which reject a root not tagged for this layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.LoginModel;

public class ActivityEnterBinding extends ViewDataBinding {
    /**
     * No layouts are included in this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here by id fill slots 3 to 5; slots 0 to 2 are found through binding tags and
     * have those tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView card;
    public final Button enter;
    public final TextView passwordForgot;
    public final LinearLayout container;
    public final EditText email;
    public final EditText password;
    @Nullable
    private LoginModel mLogin;
    /**
     * 0x1 means a new model or a whole-object change, 0x2 a phone change, 0x4 a password change
     * and 0x8 a full invalidation; -1 keeps everything dirty until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.password_forgot, 4);
        sViewsWithIds.put(R.id.enter, 5);
    }

    public ActivityEnterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the observable slot that setLogin registers the model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The EditText named email is the one that shows the model's phone.
        this.email = (EditText) bindings[1];
        this.email.setTag(null);
        this.enter = (Button) bindings[5];
        this.password = (EditText) bindings[2];
        this.password.setTag(null);
        this.passwordForgot = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask in executeBindings includes, so the next pass
            // refreshes both texts and the watchers.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        switch (variableId) {
            case BR.login:
                setLogin((LoginModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogin(@Nullable LoginModel Login) {
        // Registering in slot 0 routes the model's property notifications to onChangeLogin.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    @Nullable
    public LoginModel getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogin((LoginModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps notifications to bits: BR._all to 0x1, BR.password to 0x4 and BR.phone to 0x2; any
     * other field id returns false and triggers no rebind.
     */
    private boolean onChangeLogin(LoginModel Login, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.password: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.phone: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock lets notifications that arrive mid-rebind set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher onPhoneChangedLogin = null;
        java.lang.String LoginPhone = null;
        java.lang.String LoginPassword = null;
        android.text.TextWatcher onPasswordChangedLog = null;

        LoginModel Login = mLogin;

        // 0xf covers all four bits; each inner mask combines 0x1 and 0x8 with its own field bit.
        if ((dirtyFlags & 0xfL) != 0) {


            // The watchers are fields of the model, so they are read only when the model itself
            // changed or everything was invalidated (0x9).
            if ((dirtyFlags & 0x9L) != 0) {


                if (Login != null) {
                    // read Login.onPhoneChanged
                    onPhoneChangedLogin = Login.onPhoneChanged;
                    // read Login.onPasswordChanged
                    onPasswordChangedLog = Login.onPasswordChanged;
                }
            }
            // For example, a phone-only notification sets 0x2, which passes 0xb but fails 0x9 and
            // 0xd, so only the phone is re-read.
            if ((dirtyFlags & 0xbL) != 0) {


                if (Login != null) {
                    // read Login.phone
                    LoginPhone = Login.getPhone();
                }
            }
            // A password notification sets 0x4 and re-reads only the password; with a null model
            // the text stays null.
            if ((dirtyFlags & 0xdL) != 0) {


                if (Login != null) {
                    // read Login.password
                    LoginPassword = Login.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.email, LoginPhone);
        }
        // Watchers are attached only under 0x1 or 0x8, never for a plain phone or password change.
        if ((dirtyFlags & 0x9L) != 0) {

            this.email.addTextChangedListener(onPhoneChangedLogin);
            this.password.addTextChangedListener(onPasswordChangedLog);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.password, LoginPassword);
        }
    }

    public static ActivityEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEnterBinding>inflate(inflater, R.layout.activity_enter, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting view directly.
        return bind(inflater.inflate(R.layout.activity_enter, null, false), bindingComponent);
    }

    public static ActivityEnterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Untagged views, and views tagged for another layout, throw a RuntimeException instead of
        // being bound.
        if (!"layout/activity_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterBinding(bindingComponent, view);
    }
}
