/*
 * Keys under which PreferenceUtils stores the user, credential and configuration JSON.
 */
package kz.welrovik.fura.utility;

public interface PreferenceConstants {

    public static final String USER = "user";
    public static final String CREDENTIAL = "credential";
    public static final String CONFIG = "config";

}
