/*
 * Signs the user in. The form is bound to a LoginModel, and onEnterClick validates the phone and
 * password locally, then sends that model through the authorization service. While the request
 * runs, a progress dialog is shown, and it is dismissed on every outcome. A response code of 1
 * stores the credentials and the user, marked as logged in, then replaces this screen with
 * MainActivity. Any other outcome is shown as a toast.
 */
package kz.welrovik.fura;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

import kz.welrovik.fura.databinding.ActivityEnterBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.auth.AuthorizationServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class EnterActivity extends AppCompatActivity {
    private static final String TAG = EnterActivity.class.getSimpleName();

    private ActivityEnterBinding mBinding;
    private LoginModel login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_enter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        login = new LoginModel();
        // The layout is bound to this instance, which the validators and the request both read.
        mBinding.setLogin(login);
    }

    public void onEnterClick(View view){
        // Because of short-circuit order, the password is checked only after the phone passes, so
        // at most one error toast appears.
        if (!validatePhone(login) || !validatePassword(login))
            return;

        final ProgressDialog progressDialog =
                ProgressDialog.show(this, "", getString(R.string.dialog_login_in_progress));

        AuthorizationServiceClient serviceClient = ServiceGenerator.createService(AuthorizationServiceClient.class);
        Call<ServiceResponse<UserModel>> call = serviceClient.loginUser(login);
        call.enqueue(new Callback<ServiceResponse<UserModel>>() {
            @Override
            public void onResponse(Response<ServiceResponse<UserModel>> response) {
                progressDialog.dismiss();

                // isSuccess covers the HTTP status. The body's own code then decides whether the
                // login itself was accepted.
                if (response.isSuccess()){
                    ServiceResponse<UserModel> modelServiceResponse = response.body();

                    if (modelServiceResponse.getCode() == 1){
                        PreferenceUtils.saveCredentialData(EnterActivity.this, login);

                        UserModel userModel = modelServiceResponse.getData();
                        // FlashActivity checks isLogged on the user it reads from PreferenceUtils,
                        // so setting it before saving lets later starts skip sign-in.
                        userModel.setLogged(true);

                        PreferenceUtils.saveUserData(EnterActivity.this, userModel);

                        startActivity(new Intent(EnterActivity.this, MainActivity.class));
                        // Finishing removes the sign-in screen from the back stack.
                        finish();

                    } else{
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = modelServiceResponse.getErrors();
                        // Each server error becomes one line of the toast.
                        for (String key : errors.keySet()){
                            stringBuilder.append(errors.get(key)).append("\n");
                        }

                        showToast(stringBuilder.toString());
                    }

                } else{
                    showToast(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();

                showToast(t.getMessage());
            }
        });
    }

    private boolean validatePhone(LoginModel login){
        boolean result = false;

        if (login != null){
            if (login.getPhone() != null && !login.getPhone().isEmpty()){
                // Exactly 10 characters are required: a 9-character entry shows the error
                // formatted with 9. A null model returns false without any toast.
                if (login.getPhone().length() != 10){
                    showToast(String.format(getString(R.string.error_phone_number),login.getPhone().length() ));
                }else {
                    result = true;
                }
            } else{
                showToast(getString(R.string.error_phone_empty));
            }
        }

        return result;
    }

    private boolean validatePassword(LoginModel login){
        boolean result = false;

        if (login.getPassword() != null && !login.getPassword().isEmpty()){
            // At least 4 characters are required: "abc" is refused and "abcd" is accepted.
            if (login.getPassword().length() < 4) {
                showToast(getString(R.string.error_password_min));
            }else {
                result = true;
            }
        } else{
            showToast(getString(R.string.error_password_empty));
        }

        return result;
    }

    private void showToast(String message){
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.show();
    }
}
