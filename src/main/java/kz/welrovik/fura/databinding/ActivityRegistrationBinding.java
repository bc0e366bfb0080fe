/*
 * Keeps the registration screen's views in step with a LoginModel. setLogin or a change reported
 * by the model sets bits in mDirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears those bits and rewrites only the views whose inputs changed. The model's phoneFilled
 * value decides which of two groups of views is shown, so the screen switches between a phone step
 * and a password step. Phone and password text flow from the model into the two EditText fields,
 * and the model's own TextWatcher objects are attached to those fields to carry typed text back.
 * The static inflate and bind methods build an instance from the activity_registration layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.LoginModel;

/**
 * Bit meanings in mDirtyFlags: 0x1 is the login object or all of its fields, 0x2 is phoneFilled,
 * 0x4 is phone, 0x8 is password, and 0x10 is a full refresh from invalidateAll.
 */
public class ActivityRegistrationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Only card is found by its id;
     * the other views are found through their layout tags, which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private LoginModel mLogin;
    // bit set of bindings that still have to be re-executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 8);
    }
    public final android.support.v7.widget.CardView card;
    public final android.widget.LinearLayout container;
    public final android.widget.Button enter;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.EditText mboundView5;
    public final android.widget.Button next;

    public ActivityRegistrationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has nine slots: 0 to 7 are the bound views and 8 is card. The 1 in the super
        // call is the number of observed objects: the login model, tracked as local field 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.card = (android.support.v7.widget.CardView) bindings[8];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.enter = (android.widget.Button) bindings[7];
        this.enter.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.next = (android.widget.Button) bindings[6];
        this.next.setTag(null);
        setRootTag(root);
        // Requests the first pass before any login is set. With login null, that pass shows the
        // phone step, sets both text fields to null and attaches no watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it is enough, because 0x10 alone passes every
                // test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the bits. It is true
            // again after any setter call or reported model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Only the login variable is known here. Any other id returns false, so the caller can
            // tell the value was not applied.
            case BR.login :
                setLogin((LoginModel) variable);
                return true;
        }
        return false;
    }

    public void setLogin(LoginModel Login) {
        // Moves observation to the new model as local field 0, so its later property changes
        // arrive in onFieldChange. Bit 0x1 is part of every mask in executeBindings, so the next
        // pass re-reads everything from the new model and swaps the watchers.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }
    public LoginModel getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(LoginModel Login, int fieldId) {
        // Each property sets only the bit of the views that depend on it. For example, a phone
        // change sets 0x4, which only the 0x15 tests pick up, so just the phone text is rewritten
        // and the watchers stay. Unknown ids set no bit and return false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.password: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.phone: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.phoneFilled: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change reported while the views are being
        // updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.welrovik.fura.models.auth.LoginModel login = mLogin;
        int loginPhoneFilledLoginVISI = 0;
        TextWatcher loginOnPhoneChangedLogin = null;
        java.lang.String loginPhone = null;
        int loginPhoneFilledLoginGONE = 0;
        boolean loginPhoneFilledFlag = false;
        java.lang.String loginPassword = null;
        TextWatcher loginOnPasswordChangedLog = null;

        // Model values are read only inside these tests. With login null, every read is skipped
        // and the defaults stay: no watchers, null texts and phoneFilled false.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                    if (login != null) {
                        // read login::onPhoneChanged
                        loginOnPhoneChangedLogin = login.onPhoneChanged;
                        // read login::onPasswordChanged
                        loginOnPasswordChangedLog = login.onPasswordChanged;
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (login != null) {
                        // read login.phone
                        loginPhone = login.getPhone();
                    }
            }
            // phoneFilled true gives VISIBLE for the password-step views and GONE for the
            // phone-step views. false, or no login, gives the reverse.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (login != null) {
                        // read login.phoneFilled
                        loginPhoneFilledFlag = login.isPhoneFilled();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(loginPhoneFilledFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read !login.phoneFilled
                    boolean loginPhoneNotFilledFlag = !loginPhoneFilledFlag;
                    // read login.phoneFilled ? View.VISIBLE : View.GONE
                    loginPhoneFilledLoginVISI = ((loginPhoneFilledFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x13L) != 0) {
                    if(loginPhoneNotFilledFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read !login.phoneFilled ? View.VISIBLE : View.GONE
                    loginPhoneFilledLoginGONE = ((loginPhoneNotFilledFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (login != null) {
                        // read login.password
                        loginPassword = login.getPassword();
                    }
            }
        }
        // enter, mboundView2 and the password field mboundView5 take the first value; mboundView1,
        // mboundView3 and next take the opposite one. Exactly one of the two groups is shown at a
        // time.
        if ((dirtyFlags & 0x13L) != 0) {
            this.enter.setVisibility(loginPhoneFilledLoginVISI);
            this.mboundView1.setVisibility(loginPhoneFilledLoginGONE);
            this.mboundView2.setVisibility(loginPhoneFilledLoginVISI);
            this.mboundView3.setVisibility(loginPhoneFilledLoginGONE);
            this.mboundView5.setVisibility(loginPhoneFilledLoginVISI);
            this.next.setVisibility(loginPhoneFilledLoginGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loginPhone);
        }
        // Watchers are attached only when login is set or on a full refresh, each in place of the
        // one of the previous pass. On such a pass the phone text above is set before its watcher
        // is attached. The password text below is set after its watcher, so onPasswordChanged also
        // receives that initial value.
        if ((dirtyFlags & 0x11L) != 0) {
            setTextWatcher(this.mboundView4, loginOnPhoneChangedLogin);
            setTextWatcher(this.mboundView5, loginOnPasswordChangedLog);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loginPassword);
        }
    }

    /**
     * Swaps the watcher the view got on the last pass for this one, so a login that is set again
     * leaves one watcher per field, and a null one none.
     */
    private static void setTextWatcher(android.widget.TextView view, TextWatcher watcher) {
        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the watcher stored before it, which may be null.
        TextWatcher oldWatcher = android.databinding.adapters.ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegistrationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent view; bind then checks the root's tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.activity_registration, null, false), bindingComponent);
    }

    public static ActivityRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistrationBinding(bindingComponent, view);
    }
}
