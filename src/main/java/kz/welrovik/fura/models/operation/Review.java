package kz.welrovik.fura.models.operation;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kz.welrovik.fura.models.auth.UserModel;

/**
 * A rating and comment on an order; the server adds the date and author. ReviewDao fills its list
 * with instances of this class.
 */
public class Review extends BaseObservable {
    @SerializedName("order_id")
    private long orderId;
    private int rating;
    private String review;
    @SerializedName("review_date")
    private Date reviewDate;
    private UserModel author;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public Date getReviewDate() {
        return reviewDate;
    }

    public UserModel getAuthor() {
        return author;
    }
}
