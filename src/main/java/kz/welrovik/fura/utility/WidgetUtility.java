/*
 * Static helpers for activities. Permission requests all share the request code
 * PERMISSION_REQUEST. The GPS dialog opens the location settings, and the storage dialog asks
 * again for storage access. The start and stop alarm methods schedule and cancel the same
 * PendingIntent for LocationService.
 */
package kz.welrovik.fura.utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import kz.welrovik.fura.LocationService;
import kz.welrovik.fura.R;

/**
 * Permission checks and requests, the GPS and storage prompts, and the alarm that has
 * LocationService report a driver's position.
 */
public class WidgetUtility {

    /**
     * Request code sent with every permission request made here, so the activity's
     * onRequestPermissionsResult can tell these results apart.
     */
    public static final int PERMISSION_REQUEST = 100;

    public static boolean checkPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED; a denied permission and one never asked for both give
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context, String permission) {
        requestPermission(context, new String[]{permission});
    }

    /**
     * The context must be the activity that receives the result.
     */
    public static void requestPermission(Context context, String[] permissions) {
        // Given a context that is not an activity, such as the application, the cast throws
        // ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, PERMISSION_REQUEST);
    }

    /**
     * Offers the location settings when the GPS provider is off.
     */
    public static void checkGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so the dialog still appears when network location is
        // on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps(context);
        }
    }

    public static void buildAlertMessageNoGps(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_gps_disabled)
                .setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Starts the system location settings screen from the given context; the
                        // provider is not checked again on return.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.dialog_negative_button, null)
                .show();
    }

    public static void buildAlertMessageStorage(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_storage_permission)
                .setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Both storage permissions go in one request, so the activity gets a
                        // single result with the PERMISSION_REQUEST code.
                        requestPermission(context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                })
                .setNegativeButton(R.string.dialog_negative_button, null)
                .show();
    }

    /**
     * Starts LocationService now and then every fifteen minutes.
     */
    public static void startAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system batch deliveries, so runs can drift from the interval.
        // ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, locationIntent(context));
    }

    public static void stopAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cancel matches on the PendingIntent, so it needs the same intent and request code that
        // startAlarmManager used; both come from locationIntent.
        alarmManager.cancel(locationIntent(context));
    }

    private static PendingIntent locationIntent(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        // Request code 0 and an explicit LocationService intent give equal PendingIntents on every
        // call. FLAG_IMMUTABLE keeps the intent from being changed by whoever fires it.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
