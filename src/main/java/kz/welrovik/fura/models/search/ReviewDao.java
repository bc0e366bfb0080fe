/*
 * Holds one shared static list of empty Review objects, six from class load. getReviews clears it
 * and adds count new ones, so a count of zero or less leaves it empty.
 */
package kz.welrovik.fura.models.search;

import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.models.operation.Review;

public class ReviewDao {

    public static final List<Review> REVIEWS = new ArrayList<>();

    private static final int COUNT = 6;

    static {
        // Add some sample items.
        for (int i = 1; i <= COUNT; i++) {
            addItem();
        }
    }

    private static void addItem() {
        REVIEWS.add(new Review());
    }

    public static List<Review> getReviews(int count) {
        REVIEWS.clear();
        for (int i = 0; i < count; i++) {
            addItem();
        }
        return REVIEWS;
    }
}
