package kz.welrovik.fura.models.operation;

import org.parceler.Parcel;

/**
 * A user's last reported point and its distance from the point searched around.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Position {
    private long distance;
    private Coordinate coordinates;

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public Coordinate getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinate coordinates) {
        this.coordinates = coordinates;
    }
}
