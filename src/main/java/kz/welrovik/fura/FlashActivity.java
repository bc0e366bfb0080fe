/*
 * Start screen that routes a saved session. A stored user marked as logged in goes to MainActivity
 * when the profile is complete, and to ProfileActivity otherwise. With no logged-in user, the
 * screen stays until the login button opens RegistrationActivity.
 */
package kz.welrovik.fura;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.utility.PreferenceUtils;
import kz.welrovik.fura.utility.WidgetUtility;

public class FlashActivity extends AppCompatActivity {

    private FlashActivity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash);

        checkUserSession();
    }

    private void checkUserSession() {
        UserModel userModel = PreferenceUtils.getUserData(this);

        if (userModel != null && userModel.isLogged()) {
            if (isRequiredDataFilled(userModel)) {
                openActivity(MainActivity.class);
            } else {
                openActivity(ProfileActivity.class);
            }
        }
    }

    /**
     * Each check can only clear the result, so one missing item sends the user to the profile
     * screen. A driver value of 2 fails outright. A value of 1 also needs a car make, a year of at
     * least 1900 and at least one photo.
     */
    private boolean isRequiredDataFilled(UserModel userModel) {
        boolean result = true;

        if (userModel.getDriver() == 2) {
            result = false;
        }

        if (userModel.getLastName() == null || userModel.getLastName().isEmpty()) {
            result = false;
        }

        if (userModel.getFirstName() == null || userModel.getFirstName().isEmpty()) {
            result = false;
        }

        if (userModel.getAvatar() == null || userModel.getAvatar().isEmpty()) {
            result = false;
        }

        if (userModel.getDriver() == 1) {
            Car car = userModel.getCar();

            if (car.getCarMarka() == null || car.getCarMarka().isEmpty()) {
                result = false;
            }

            if (car.getYear() == 0 || car.getYear() < 1900) {
                result = false;
            }

            if (userModel.getPhotos().size() == 0) {
                result = false;
            }

            // For drivers this runs every time the check does, whatever the result.
            WidgetUtility.startAlarmManager(getBaseContext());
        }


        return result;
    }


    public void onFlashClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                openActivity(RegistrationActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {

    }

    public void openActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);

        // Finishing keeps Back on the next screen from returning here.
        finish();
    }
}
