/*
 * Carries one order id and one driver id, which Gson writes into the JSON body that ties a driver
 * to an order.
 */
package kz.welrovik.fura.models.operation;

import com.google.gson.annotations.SerializedName;

/**
 * Assigns a driver to an order.
 */
public class AssignDriver {
    /**
     * Sent under the keys order_id and driver_id.
     */
    @SerializedName("order_id")
    private long orderId;
    @SerializedName("driver_id")
    private long driverId;

    public AssignDriver(long orderId, long driverId) {
        this.orderId = orderId;
        this.driverId = driverId;
    }
}
