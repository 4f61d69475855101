package com.dratara.gpspeople;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stub.GpsServer;

/**
 * The host's part of a run under Robolectric, which stands in for the phone: the server stand-in
 * on this machine, the phone's line number, location fix and geocoder address, the launcher, and
 * creating the activities and services that the app starts (Robolectric only records them).
 */
public class Host {

    /** The address that the phone's geocoder gives for its fix. */
    static String address = "";

    /** Starts the server stand-in on 127.0.0.1 and points the app's server setting at it. */
    public static GpsServer server() throws Exception {
        Util.ServerIP = "127.0.0.1";
        return new GpsServer().start();
    }

    /** What the phone knows of itself: this machine's time, its line number, a GPS fix and the geocoder's address. */
    public static void phone(String number, double lat, double lng, String addr) {
        // Moves Robolectric's simulated clock to the wall-clock time before any component is
        // created.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix gets the current time and becomes the GPS provider's last known location, which
        // GPSService.report reads first.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Kept until service() builds GPSService, because that service's geocoder only exists
        // after its onCreate.
        address = addr;
    }

    /** Starts the manifest's launcher activity and returns the home screen that it opens. */
    public static FirstPageA1 launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest and is not named here; whatever it is, it
        // must start FirstPageA1 during setup, or next throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(cls, launcher).setup();
        return next(FirstPageA1.class);
    }

    /** Creates the next activity that the app started, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> cls) {
        // Takes the oldest recorded start, so calls must follow the order in which the app started
        // activities; a missing or different activity fails with an AssertionError that names it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Creates and starts the first service of the given class that the app started. */
    public static <T extends Service> T service(Class<T> cls) {
        Intent intent;
        // Takes recorded service starts until one matches; the ones that don't match are used up
        // and lost, so ask for services in the order the app started them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(cls.getName())) {
                ServiceController<T> service = Robolectric.buildService(cls, intent).create();
                // The geocoder shadow must be fed between create and startCommand, because the
                // report thread that onStartCommand starts calls getFromLocation.
                if (service.get() instanceof GPSService) {
                    Address a = new Address(Locale.CHINA);
                    a.setAddressLine(0, address);
                    shadowOf(((GPSService) service.get()).geocoder).setFromLocation(Collections.singletonList(a));
                }
                return service.startCommand(0, 1).get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Runs the main looper until the condition holds (replies come in on other threads), 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of an idle and a 20 ms sleep, about 10 s; the idle runs posted
        // main-looper work, and the sleep lets the network threads progress.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle flushes work posted by the final reply; the result is returned, not
        // asserted, so the caller decides.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
