/*
 * A two-step sign-up screen: the user first enters a phone number, which is checked and sent to
 * request a code, and then enters a password, which is sent to log in. The step shown depends on
 * the phone-filled flag of the LoginModel bound to the layout. A successful code request sets that
 * flag, and back or home clears it to return to the phone step. A successful login stores the
 * credentials and the user, marked as logged in, registers the user with OneSignal, and opens
 * either the profile screen or the main screen. Which one opens depends on whether the profile's
 * required fields are filled.
 */
package kz.welrovik.fura;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

import kz.welrovik.fura.databinding.ActivityRegistrationBinding;
import kz.welrovik.fura.models.auth.CodeRequest;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.auth.AuthorizationServiceClient;
import kz.welrovik.fura.utility.OneSignalUtility;
import kz.welrovik.fura.utility.PreferenceUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class RegistrationActivity extends AppCompatActivity
{
	private static final String TAG = RegistrationActivity.class.getSimpleName();

	private ActivityRegistrationBinding mBinding;

	/**
	 * Stays null until the first Next click stores the bound model here, so back and home do
	 * nothing before that.
	 */
	private LoginModel login;

	private RegistrationActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
		// A fresh empty model starts the screen on the phone step.
		updateUi(new LoginModel());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result;
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// The home button returns from the code step to the phone step, and it is consumed
				// even when there is nothing to undo.
				if (login != null && login.isPhoneFilled()) {
					login.setPhoneFilled(false);
					updateUi(login);
				}
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(menuItem);
				break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// The superclass is not called, so back only moves from the code step to the phone step
		// and never leaves the screen.
		if (login != null && login.isPhoneFilled()) {
			login.setPhoneFilled(false);
			updateUi(login);
		}
	}

	public void updateUi(LoginModel login) {
		mBinding.setLogin(login);
	}

	public void onRegistrationClick(View view) {
		switch (view.getId()) {
			case R.id.next:
				// The field and the binding now refer to the same model, so the callback's flag
				// change and the back handlers act on the object the layout shows.
				login = mBinding.getLogin();
				if (validatePhone(login)) {
					requestCode(login);
				}
				break;
			case R.id.enter:
				// The Enter branch reads the bound model directly, so the phone entered on the
				// first step travels with the password.
				if (validatePassword(mBinding.getLogin())) {
					registration(mBinding.getLogin());
				}
				break;
		}
	}

	private boolean validatePhone(LoginModel login) {
		boolean result = false;
		// A null model fails quietly, without a toast.
		if (login != null) {
			if (login.getPhone() != null && !login.getPhone().isEmpty()) {
				// Exactly ten characters are required; for example, a 9-character entry fails and
				// the error text is formatted with 9.
				if (login.getPhone().length() == 10) {
					result = true;
				} else {
					showToast(String.format(getString(R.string.error_phone_number), login.getPhone().length()));
				}
			} else {
				showToast(getString(R.string.error_phone_empty));
			}
		}
		return result;
	}

	/**
	 * Expects a non-null model, which the caller takes from the binding.
	 */
	private boolean validatePassword(LoginModel login) {
		boolean result = false;
		if (login.getPassword() != null && !login.getPassword().isEmpty()) {
			// Lengths 1 to 3 get the minimum-length message, and 4 or more pass.
			if (login.getPassword().length() < 4) {
				showToast(getString(R.string.error_password_min));
			} else {
				result = true;
			}
		} else {
			showToast(getString(R.string.error_password_empty));
		}
		return result;
	}

	private void requestCode(final LoginModel login) {
		CodeRequest codeRequest = new CodeRequest(login.getPhone());
		// The dialog blocks input until either callback dismisses it.
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
		AuthorizationServiceClient client = ServiceGenerator.createService(AuthorizationServiceClient.class);
		Call<ServiceResponse<UserModel>> call = client.sendCode(codeRequest);
		call.enqueue(new Callback<ServiceResponse<UserModel>>() {
			@Override
			public void onResponse(Response<ServiceResponse<UserModel>> response) {
				progressDialog.dismiss();
				if (response.isSuccess()) {
					ServiceResponse<UserModel> modelResponse = response.body();
					// A code of 1 marks success; any other code is reported through the server's
					// error map.
					if (modelResponse.getCode() == 1) {
						login.setPhoneFilled(true);
						updateUi(login);
						// Saves the user data returned with the code response before the password
						// step.
						PreferenceUtils.saveUserData(activity, modelResponse.getData());
					} else {
						StringBuilder stringBuilder = new StringBuilder();
						Map<String, String> errors = modelResponse.getErrors();
						// Each error message ends with a newline and appears in the map's key
						// order.
						for (String key : errors.keySet()) {
							stringBuilder.append(errors.get(key)).append("\n");
						}
						showToast(stringBuilder.toString());
					}
				} else {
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

	private void registration(final LoginModel login) {
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_login_in_progress));
		AuthorizationServiceClient serviceClient = ServiceGenerator.createService(AuthorizationServiceClient.class);
		Call<ServiceResponse<UserModel>> call = serviceClient.loginUser(login);
		call.enqueue(new Callback<ServiceResponse<UserModel>>() {
			@Override
			public void onResponse(Response<ServiceResponse<UserModel>> response) {
				progressDialog.dismiss();
				if (response.isSuccess()) {
					ServiceResponse<UserModel> modelServiceResponse = response.body();
					if (modelServiceResponse.getCode() == 1) {

						// The credentials saved here are the phone and password the user just
						// submitted.
						PreferenceUtils.saveCredentialData(activity, login);

						UserModel user = modelServiceResponse.getData();
						// The user is flagged as logged in before being saved, so the stored copy
						// records the session.
						user.setLogged(true);
						PreferenceUtils.saveUserData(activity, user);

						OneSignalUtility.login(user);

						if (!isRequiredDataFilled(user)) {
							startActivity(new Intent(activity, ProfileActivity.class));
						} else {
							startActivity(new Intent(activity, MainActivity.class));
						}
						// Finishing removes the sign-up screen, so back from the next screen does
						// not return here.
						activity.finish();
					} else {
						StringBuilder stringBuilder = new StringBuilder();
						Map<String, String> errors = modelServiceResponse.getErrors();
						for (String key : errors.keySet()) {
							stringBuilder.append(errors.get(key)).append("\n");
						}
						showToast(stringBuilder.toString());
					}
				} else {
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

	/**
	 * Every check runs without an early return, and any failure makes the result false.
	 */
	private boolean isRequiredDataFilled(UserModel user) {
		boolean valid = true;
		// A driver value of 2 counts as incomplete on its own.
		if (user.getDriver() == 2) {
			valid = false;
		}
		if (user.getLastName() == null || user.getLastName().isEmpty()) {
			valid = false;
		}
		if (user.getFirstName() == null || user.getFirstName().isEmpty()) {
			valid = false;
		}
		if (user.getAvatar() == null || user.getAvatar().isEmpty()) {
			valid = false;
		}
		// Only when the driver value is 1 are a car and at least one photo also required; the car
		// object must exist in that case.
		if (user.getDriver() == 1) {
			Car car = user.getCar();
			if (car.getCarMarka() == null || car.getCarMarka().isEmpty()) {
				valid = false;
			}
			// A year of 1899 or 0 fails this check, and 1900 passes.
			if (car.getYear() == 0 || car.getYear() < 1900) {
				valid = false;
			}
			if (user.getPhotos().size() == 0) {
				valid = false;
			}
		}
		return valid;
	}

	private void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
