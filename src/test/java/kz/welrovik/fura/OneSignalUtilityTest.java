/*
 * Checks the tags that OneSignalUtility sends to OneSignal on login and logout, read back through
 * getSentTags. The driver tag follows the user's role value. Status is 1 after login for roles 0
 * and 1, and 0 for role 2 and after logout. The car flags appear as the tent, isoterm and
 * refrigirator tags.
 */
package kz.welrovik.fura;

import static org.junit.Assert.assertEquals;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.utility.OneSignalUtility;

@RunWith(RobolectricTestRunner.class)
public class OneSignalUtilityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void loginAndLogoutTagTheUserAndItsStatus() throws Exception {
        UserModel driver = backend.signIn(RuntimeEnvironment.getApplication(), "7011111111", 1);
        driver.getCar().setCarTent(1);
        OneSignalUtility.login(driver);
        JSONObject tags = OneSignal.getSentTags();
        // Expected, in order: driver 1, the user's id, status 1, tent 1 from setCarTent, and
        // isoterm and refrigirator 0.
        assertEquals("1 " + driver.getId() + " 1 1 0 0", tags.getString("driver") + " " + tags.getLong("user_id")
                + " " + tags.getString("status") + " " + tags.getString("tent") + " "
                + tags.getString("isoterm") + " " + tags.getString("refrigirator"));

        OneSignalUtility.logout(driver);
        // Logout sets status to 0.
        assertEquals("0", OneSignal.getSentTags().getString("status"));

        driver.setDriver(0);
        OneSignalUtility.login(driver);
        // This reads the object from the first getSentTags call again and expects the new login's
        // values in it: role 0 gives driver 0 and status 1.
        assertEquals("0 1", tags.getString("driver") + " " + tags.getString("status"));
        driver.setDriver(2);
        OneSignalUtility.login(driver);
        // Role 2 keeps 2 as the driver tag but sets status 0.
        assertEquals("2 0", tags.getString("driver") + " " + tags.getString("status"));
    }
}
