/*
 * Login form state bound to a layout and serialized with Gson. Phone and password are filled as
 * the user types through the two text watchers, which call atomic setters that change fields
 * without notifying, while the plain setters also notify bindings. The phoneFilled flag is
 * transient, so Gson leaves it out, and only setPhoneFilled announces a change to it.
 */
package kz.welrovik.fura.models.auth;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.SimpleTextWatcher;

public class LoginModel extends BaseObservable {
    private String phone;
    private String password;

    @SerializedName("password_confirm")
    private String passwordConfirm;

    private transient boolean phoneFilled;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhoneAtomic(String phone) {
        this.phone = phone;
    }

    public void setPhone(String phone) {
        setPhoneAtomic(phone);
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * Copies the password into passwordConfirm as well, so a serialized model carries
     * password_confirm equal to password unless setPasswordConfirm is called afterwards.
     */
    public void setPasswordAtomic(String password) {
        this.password = password;
        this.passwordConfirm = password;
    }

    public void setPassword(String password) {
        setPasswordAtomic(password);
        notifyPropertyChanged(BR.password);
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    @Bindable
    public boolean isPhoneFilled() {
        return phoneFilled;
    }

    public void setPhoneFilled(boolean phoneFilled) {
        this.phoneFilled = phoneFilled;
        notifyPropertyChanged(BR.phoneFilled);
    }

    /**
     * Transient, so Gson skips the watcher when serializing the model.
     */
    public transient TextWatcher onPhoneChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPhoneAtomic(newValue);
        }
    };

    public transient TextWatcher onPasswordChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPasswordAtomic(newValue);
        }
    };
}
