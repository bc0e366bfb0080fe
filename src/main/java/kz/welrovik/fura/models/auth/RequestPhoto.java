package kz.welrovik.fura.models.auth;

import com.google.gson.annotations.SerializedName;

/**
 * A photo for an order, sent as a data URI.
 */
public class RequestPhoto {
    @SerializedName("order_id")
    private long orderId;
    private String photo;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
