package kz.welrovik.fura;

import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Iterator;
import java.util.concurrent.Callable;

import backend.FuraBackend;
import com.onesignal.OneSignal;
import de.greenrobot.event.EventBus;
import kz.welrovik.fura.models.auth.CodeRequest;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.auth.AuthorizationServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the REST stand-in on a free loopback port for each test and points the app at it.
 */
public class TestBackend extends ExternalResource {

    public FuraBackend server;

    @Override
    protected void before() throws Throwable {
        // A fresh default EventBus: screens that earlier tests left open would take this test's
        // events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Nor do the push tags and geocoder places of earlier tests carry over.
        for (Iterator<String> tags = OneSignal.getSentTags().keys(); tags.hasNext(); ) {
            tags.next();
            tags.remove();
        }
        PickMapsLocationActivityTest.NamedGeocoder.places.clear();
        server = FuraBackend.start(0);
        System.setProperty(ServiceGenerator.API_URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(ServiceGenerator.API_URL_PROPERTY);
        server.stop();
    }

    /**
     * Idles the main looper, where Retrofit delivers its callbacks, until the condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs a second of frames. Map screens pause Robolectric's frame clock, since their rings
     * animate for ever, so frames run only as this moves the clock.
     */
    public static void frames() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Opens the drawer's screen while the backend takes requests and answers none, closes the app,
     * then drops the connection; returns once the left screen has stopped its spinner.
     */
    public static void failAfterLeaving(int menuId) throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout spinner;
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty(ServiceGenerator.API_URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            controller.get().onNavigationItemSelected(new RoboMenuItem(menuId));
            shadowOf(Looper.getMainLooper()).idle();
            spinner = (SwipeRefreshLayout) controller.get().findViewById(R.id.swipeContainer);
            controller.pause().stop().destroy();
        }
        waitFor(() -> !spinner.isRefreshing());
    }

    /**
     * Signs the phone in through the stand-in's sendcode and login, saves a profile with the
     * given role (1 driver with a car, 0 customer) and stores user and credentials as sign-in does.
     */
    public UserModel signIn(Context context, String phone, int driver) throws Exception {
        ServiceGenerator.createService(AuthorizationServiceClient.class).sendCode(new CodeRequest(phone)).execute();
        LoginModel login = new LoginModel();
        login.setPhone(phone);
        login.setPassword(server.codeFor(phone));
        UserModel user = ServiceGenerator.createService(AuthorizationServiceClient.class)
                .loginUser(login).execute().body().getData();
        user.setDriver(driver);
        user.setFirstName("Иван");
        user.setLastName("Петров");
        if (driver == 1) {
            Car car = new Car();
            car.setCarMarka("КамАЗ");
            car.setYear(2015);
            user.setCar(car);
        }
        user = ServiceGenerator.createAuthService(ProfileServiceClient.class, login)
                .updateUser(user).execute().body().getData();
        user.setLogged(true);
        PreferenceUtils.saveCredentialData(context, login);
        PreferenceUtils.saveUserData(context, user);
        return user;
    }
}
