package kz.welrovik.fura.models.operation;

import java.util.List;

import kz.welrovik.fura.models.auth.UserModel;

import org.parceler.Parcel;

/**
 * Drivers found around a point, and the order searched for, if any.
 */
@Parcel(Parcel.Serialization.BEAN)
public class MapNearBy {
    private List<UserModel> drivers;
    private Order order;

    public List<UserModel> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<UserModel> drivers) {
        this.drivers = drivers;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
