/*
 * Holds two City and two Coordinate values, exchanged with the server as JSON through Gson and
 * passed between screens through its Parceler wrapper.
 */
package kz.welrovik.fura.models.auth;

import com.google.gson.annotations.SerializedName;

import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.reference.City;

import org.parceler.Parcel;

/**
 * Where a driver travels: the two cities and a map point in each. All four start empty, not null.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Destination {
    /**
     * The defaults stay when Gson's JSON leaves a key out, but a null from a setter or from a
     * parcel's -1 marker replaces them.
     */
    private City from = new City();
    private City to = new City();
    /**
     * The JSON keys are coord_from and coord_to; from and to keep their field names.
     */
    @SerializedName("coord_from")
    private Coordinate coordFrom = new Coordinate();
    @SerializedName("coord_to")
    private Coordinate coordTo = new Coordinate();

    public City getFrom() {
        return from;
    }

    public void setFrom(City from) {
        this.from = from;
    }

    public City getTo() {
        return to;
    }

    public void setTo(City to) {
        this.to = to;
    }

    public Coordinate getCoordFrom() {
        return coordFrom;
    }

    public void setCoordFrom(Coordinate coordFrom) {
        this.coordFrom = coordFrom;
    }

    public Coordinate getCoordTo() {
        return coordTo;
    }

    public void setCoordTo(Coordinate coordTo) {
        this.coordTo = coordTo;
    }
}
