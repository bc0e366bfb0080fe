/*
 * Persists app state as strings in one private SharedPreferences file. User, credential and
 * configuration objects are turned into JSON with Gson, stored under the PreferenceConstants keys
 * and parsed back on read. Reads differ on a missing key: the user comes back null, while
 * credentials and configuration come back as new default objects.
 */
package kz.welrovik.fura.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kz.welrovik.fura.models.Configuration;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;

public class PreferenceUtils {

    public static final String USER_PREFERENCES = "user_preferences";

    public static  void saveStringData(Context context, String key, String value) {
        SharedPreferences preferences =
                context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // commit writes to storage before returning, so a read right after sees the new value.
        preferences.edit().putString(key, value).commit();
    }

    public static String getStringData(Context context, String key) {
        // Returns null when the key was never saved; the typed getters below test for that.
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public static void saveUserData(Context context, UserModel userModel) {
        saveStringData(context, PreferenceConstants.USER, toJson(userModel));
    }

    public static UserModel getUserData(Context context){
        String userJson = getStringData(context, PreferenceConstants.USER);
        // Callers must handle null here, for instance before any user has been saved.
        return userJson != null ? PreferenceUtils.<UserModel>toObject(userJson, UserModel.class) : null;
    }

    public static void saveCredentialData(Context context, LoginModel loginModel) {
        saveStringData(context, PreferenceConstants.CREDENTIAL, toJson(loginModel));
    }

    public static LoginModel getCredentialData(Context context){
        String loginJson = getStringData(context, PreferenceConstants.CREDENTIAL);
        // A missing credential yields a fresh LoginModel instead of null, so callers can fill it
        // in directly.
        return loginJson != null ? PreferenceUtils.<LoginModel>toObject(loginJson, LoginModel.class) : new LoginModel();
    }

    public static void saveConfigData(Context context, Configuration configuration) {
        saveStringData(context, PreferenceConstants.CONFIG, toJson(configuration));
    }

    public static Configuration getConfigData(Context context) {
        String configJson = getStringData(context, PreferenceConstants.CONFIG);
        return configJson != null ?
                PreferenceUtils.<Configuration>toObject(configJson, Configuration.class) : new Configuration();
    }

    /**
     * A new Gson with default settings is built on each call, so null fields are left out of the
     * stored JSON, and on read any field missing from the JSON keeps its Java default.
     */
    private static <T> String toJson(T data) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(data);
    }

    private static <T> T toObject(String data, Class<T> clazz){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(data, clazz);
    }

}
