/*
 * Groups the points reported for one order with the order's id and, when present, the order
 * itself; Gson reads it from JSON and Parceler passes it on.
 */
package kz.welrovik.fura.models.operation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The points a driver reported while carrying an order.
 */
@Parcel(Parcel.Serialization.BEAN)
public class DriverMap {
    /**
     * Read from driver_coordinates; the list is null, not empty, when the JSON lacks that key.
     */
    @SerializedName("driver_coordinates")
    private List<Coordinate> driverCoordinates;
    @SerializedName("order_id")
    private long orderId;
    /**
     * Stays null unless the JSON includes the order object; orderId is filled on its own.
     */
    private Order order;

    public List<Coordinate> getDriverCoordinates() {
        return driverCoordinates;
    }

    public void setDriverCoordinates(List<Coordinate> driverCoordinates) {
        this.driverCoordinates = driverCoordinates;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
