package kz.welrovik.fura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverProfileTest {

    @Test
    public void shiftScreenShowsItsTitleWithUp() {
        ActionBar bar = Robolectric.setupActivity(DriverActivateShiftActivity.class).getSupportActionBar();
        assertEquals("Выход на смену", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
