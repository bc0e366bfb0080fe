/*
 * Shows a fixed layout under an action bar that has its own title and an up arrow; the screen
 * holds no state.
 */
package kz.welrovik.fura;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class DriverActivateShiftActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_activate_shift);
        getSupportActionBar().setTitle(getString(R.string.title_driver_activate));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
