/*
 * Tests the review screen through the Orders helper on a TestBackend. The helper creates orders,
 * moves them through their states and picks which user acts. One test starts from a driver's
 * delivered order, opens the review screen from the order's detail, sends a review, and checks
 * that the detail then shows it. The other checks the local checks on rating and comment, and then
 * a refusal returned by the server.
 */
package kz.welrovik.fura;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import kz.welrovik.fura.models.operation.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Wraps the order with Parceler under the "order" extra.
     */
    private static Intent orderIntent(Class<?> screen, Order order) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order", Parcels.wrap(order));
    }

    /**
     * Sets the rating and the comment, then presses send.
     */
    private static void review(ReviewActivity screen, int rating, String comment) {
        ((RatingBar) screen.findViewById(R.id.reviewRating)).setRating(rating);
        ((EditText) screen.findViewById(R.id.reviewComment)).setText(comment);
        screen.findViewById(R.id.send_comment).performClick();
    }

    @Test
    public void driverReviewsTheCustomerAndTheOrderShowsIt() throws Exception {
        Orders orders = new Orders(backend);
        // The order is placed, then assigned, then delivered. The review button on the detail
        // becomes visible only after the detail has loaded, which is why the test waits for it.
        Order order = orders.delivered(orders.assigned(orders.place(1, 2)));
        orders.use(orders.driver);
        final DriverOrderActivity detail = Robolectric.buildActivity(DriverOrderActivity.class,
                orderIntent(DriverOrderActivity.class, order).putExtra("order_layout", R.layout.activity_driver_active_order)).setup().get();
        TestBackend.waitFor(() -> detail.findViewById(R.id.order_customer_review).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.order_customer_review).performClick();
        // The review screen is built from the intent the detail started, so it receives the
        // detail's extras.
        ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        review(screen, 4, "Вежливый заказчик");
        TestBackend.waitFor(screen::isFinishing);
        // the review's text, with its rating beside it
        ArrayList<View> shown = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(shown, "Вежливый заказчик", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The review's text view and its RatingBar share a parent, with the RatingBar as child 0.
        // The rating must equal 4 with zero tolerance.
        assertEquals(4f, ((RatingBar) ((ViewGroup) shown.get(0).getParent()).getChildAt(0)).getRating(), 0f);
        assertEquals(View.GONE, detail.findViewById(R.id.order_customer_review).getVisibility());
    }

    @Test
    public void reviewNeedsARatingAndACommentAndShowsServerErrors() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.place(1, 2);
        orders.use(orders.driver);
        ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class,
                orderIntent(ReviewActivity.class, order).putExtra("user_type", "customer")).setup().get();

        // A rating of 0 is rejected first. A rating of 3 with an empty comment is rejected next.
        // The third attempt passes both checks and reaches the server, which refuses it for an
        // order that is only placed. The screen stays open after that refusal.
        review(screen, 0, "Хорошо");
        assertEquals(screen.getString(R.string.error_check_review_rating), ShadowToast.getTextOfLatestToast());
        review(screen, 3, "");
        assertEquals(screen.getString(R.string.error_check_review_comment), ShadowToast.getTextOfLatestToast());
        review(screen, 3, "Хорошо");
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Оценить заказчика может только водитель"));
        assertFalse(screen.isFinishing());
    }
}
