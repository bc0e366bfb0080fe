/*
 * Mirrors the user's state into OneSignal tags. login and logout both send the driver value and
 * user id plus a status tag. login sets status to 1 for driver values 0 and 1 and to 0 for 2,
 * while logout sets it to 0 for all three; any other driver value sends no status tag. placeAuto
 * tags the route's from and to city ids.
 */
package kz.welrovik.fura.utility;

import com.onesignal.OneSignal;

import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalUtility {

    public static void login(UserModel user) {
        JSONObject data = new JSONObject();
        try {
            // The driver int is converted to text before tagging, while user_id goes in with
            // whatever type getId returns.
            data.put("driver", String.valueOf(user.getDriver()));
            data.put("user_id", user.getId());
            if(user.getDriver() == 0)
                data.put("status", "1");
            else if(user.getDriver() == 1) {
                data.put("status", "1");
                // Only a driver value of 1 adds the car's three flags, each converted to text; a
                // car tent value of 1 becomes "1".
                Car car = user.getCar();
                data.put("tent", String.valueOf(car.getCarTent()));
                data.put("isoterm", String.valueOf(car.getCarIsoterm()));
                data.put("refrigirator", String.valueOf(car.getCarRefrig()));
            }
            else if(user.getDriver() == 2)
                data.put("status", "0");
            OneSignal.sendTags(data);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    public static void logout(UserModel user){
        JSONObject data = new JSONObject();
        try {
            data.put("driver", String.valueOf(user.getDriver()));
            data.put("user_id", user.getId());
            if(user.getDriver() == 0)
                data.put("status", "0");
            else if(user.getDriver() == 1) {
                data.put("status", "0");
                Car car = user.getCar();
                data.put("tent", String.valueOf(car.getCarTent()));
                data.put("isoterm", String.valueOf(car.getCarIsoterm()));
                data.put("refrigirator", String.valueOf(car.getCarRefrig()));
            }
            else if(user.getDriver() == 2)
                data.put("status", "0");
            OneSignal.sendTags(data);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    public static void placeAuto(Destination destination){
        JSONObject data = new JSONObject();
        try {
            data.put("city_from", destination.getFrom().getId());
            data.put("city_to", destination.getTo().getId());
            OneSignal.sendTags(data);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

}
