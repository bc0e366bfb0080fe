/*
 * Describes one phone call, with Gson filling it from JSON and Parceler passing it between screens
 * through its getter and setter pairs. It carries plain numeric ids and, when the JSON holds them,
 * the full user and order objects as well.
 */
package kz.welrovik.fura.models.operation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kz.welrovik.fura.models.auth.UserModel;

import org.parceler.Parcel;

/**
 * A phone call made through the app: to a driver (callTo) or about an order (orderId).
 */
@Parcel(Parcel.Serialization.BEAN)
public class Call {
    private long id;
    private String type;
    private Date date;
    /**
     * The JSON keys are snake_case; an id missing from the JSON stays 0.
     */
    @SerializedName("call_from")
    private long callFrom;
    @SerializedName("call_to")
    private long callTo;
    @SerializedName("order_id")
    private long orderId;
    /**
     * These nested objects stay null when the JSON omits them, whatever the numeric ids above
     * hold.
     */
    private UserModel from;
    private UserModel to;
    /**
     * Renaming or removing an accessor pair changes what BEAN serialization copies, since Parceler
     * goes through the getters and setters.
     */
    private Order order;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getCallFrom() {
        return callFrom;
    }

    public void setCallFrom(long callFrom) {
        this.callFrom = callFrom;
    }

    public long getCallTo() {
        return callTo;
    }

    public void setCallTo(long callTo) {
        this.callTo = callTo;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public UserModel getFrom() {
        return from;
    }

    public void setFrom(UserModel from) {
        this.from = from;
    }

    public UserModel getTo() {
        return to;
    }

    public void setTo(UserModel to) {
        this.to = to;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
