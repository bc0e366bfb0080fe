package kz.welrovik.fura.event;

import java.util.Date;

/**
 * A review just sent from ReviewActivity; userType tells whose side of the order it belongs to.
 */
public class RatingEvent {

    private int rating;
    private String review;
    private Date reviewDate;
    private String userType;

    public RatingEvent(int rating, String review, Date reviewDate, String userType) {
        this.rating = rating;
        this.review = review;
        this.reviewDate = reviewDate;
        this.userType = userType;
    }

    public int getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public Date getReviewDate() {
        return reviewDate;
    }

    public String getUserType() {
        return userType;
    }
}
