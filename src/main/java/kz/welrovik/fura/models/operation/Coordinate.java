/*
 * Holds one map point with a distance and a date; Parceler and the wrapper copy all four fields
 * through the accessors.
 */
package kz.welrovik.fura.models.operation;

import java.util.Date;

import org.parceler.Parcel;

/**
 * A map point; latitude and longitude are decimal strings and start empty, meaning no point yet.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Coordinate {
    private String lat = "";
    private String lng = "";
    /**
     * distance starts at 0 and date at null until they are set.
     */
    private long distance;
    private Date date;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
