/*
 * Sets up a customer and a driver through TestBackend.signIn, keeping each one's saved
 * credentials. Orders move through an OrderServiceClient built with the customer's login: place
 * creates one, assigned gives it to the driver, delivered sends successOrder with a 5-rated
 * review, and info reads it back. Because each signIn replaces the stored user, the driver is the
 * stored user after construction. use rewrites the stored credentials and user before a screen is
 * built, while as only builds a client and leaves preferences alone.
 */
package kz.welrovik.fura;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.AssignDriver;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

/**
 * A customer and a driver signed up on the REST stand-in, and orders moved along through the app's
 * own service clients; use() makes one of them the app's stored user.
 */
class Orders {
    final UserModel customer;
    final UserModel driver;
    private final LoginModel customerLogin;
    private final LoginModel driverLogin;

    Orders(TestBackend backend) throws Exception {
        customer = backend.signIn(RuntimeEnvironment.getApplication(), "7010000001", 0);
        // Read right after each signIn, since the next signIn replaces the stored credentials.
        customerLogin = PreferenceUtils.getCredentialData(RuntimeEnvironment.getApplication());
        driver = backend.signIn(RuntimeEnvironment.getApplication(), "7010000002", 1);
        driverLogin = PreferenceUtils.getCredentialData(RuntimeEnvironment.getApplication());
    }

    LoginModel use(UserModel user) {
        // The check is by identity, so any object other than this driver instance, even a copy of
        // it, gets the customer's login.
        LoginModel login = user == driver ? driverLogin : customerLogin;
        PreferenceUtils.saveCredentialData(RuntimeEnvironment.getApplication(), login);
        PreferenceUtils.saveUserData(RuntimeEnvironment.getApplication(), user);
        return login;
    }

    OrderServiceClient as(UserModel user) {
        return ServiceGenerator.createAuthService(OrderServiceClient.class, user == driver ? driverLogin : customerLogin);
    }

    Order place(int from, int to) throws Exception {
        NewOrder order = new NewOrder();
        // Each end pairs a city id with a street address; both ends share one coordinate.
        order.setFrom(city(from, "ул. Абая, 1"));
        order.setTo(city(to, "пр. Мира, 2"));
        Coordinate point = new Coordinate();
        point.setLat("43.25");
        point.setLng("76.95");
        order.setFromCoord(point);
        order.setToCoord(point);
        order.setDateTo(new Date());
        order.getProduct().setName("Кирпич");
        // Returns the created order from the response's data; a failed request gives a null body()
        // and throws here.
        return as(customer).createOrder(order).execute().body().getData();
    }

    Order assigned(Order order) throws Exception {
        // Sent with the customer's client, carrying the order's id and the driver's id.
        return as(customer).setDriver(new AssignDriver(order.getId(), driver.getId())).execute().body().getData();
    }

    Order delivered(Order order) throws Exception {
        Review review = new Review();
        review.setOrderId(order.getId());
        review.setRating(5);
        review.setReview("Всё доставлено");
        return as(customer).successOrder(review).execute().body().getData();
    }

    Order info(Order order) throws Exception {
        // Read with the customer's credentials, as the one who placed the order.
        return as(customer).orderInfo(order.getId()).execute().body().getData();
    }

    private static City city(int id, String address) {
        City city = new City();
        city.setId(id);
        city.setAddress(address);
        return city;
    }
}
