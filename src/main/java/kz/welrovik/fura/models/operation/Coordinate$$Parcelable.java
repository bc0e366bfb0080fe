/*
 * Wraps a single Coordinate so it can be written to and read from a Parcel. writeToParcel puts 1
 * or -1 first, then date, lng, distance and lat. The Parcel constructor reads the marker and,
 * unless it is -1, rebuilds the Coordinate in the same order.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class Coordinate$$Parcelable implements Parcelable, ParcelWrapper<Coordinate> {
    private Coordinate coordinate;

    /**
     * Android uses this static CREATOR to rebuild wrappers from a Parcel and to make typed arrays.
     */
    public static final Creator$$5 CREATOR = new Creator$$5();

    public static final class Creator$$5 implements Parcelable.Creator<Coordinate$$Parcelable> {
        @Override
        public Coordinate$$Parcelable createFromParcel(Parcel source) {
            return new Coordinate$$Parcelable(source);
        }

        @Override
        public Coordinate$$Parcelable[] newArray(int size) {
            return new Coordinate$$Parcelable[size];
        }
    }

    /**
     * A leading -1 marks a null coordinate; any other value means the fields follow.
     */
    public Coordinate$$Parcelable(Parcel in) {
        this.coordinate = in.readInt() == -1 ? null : readCoordinate(in);
    }

    /**
     * Keeps the given Coordinate as it is; a null one is later written as the -1 marker alone.
     */
    public Coordinate$$Parcelable(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (coordinate == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCoordinate(coordinate, dest, flags);
        }
    }

    /**
     * Order date, lng, distance, lat must match writeCoordinate; the date goes through
     * readSerializable.
     */
    private Coordinate readCoordinate(Parcel parcel) {
        Coordinate coordinate = new Coordinate();
        coordinate.setDate((Date) parcel.readSerializable());
        coordinate.setLng(parcel.readString());
        coordinate.setDistance(parcel.readLong());
        coordinate.setLat(parcel.readString());
        return coordinate;
    }

    private void writeCoordinate(Coordinate coordinate, Parcel dest, int flags) {
        // writeSerializable accepts a null date, which readCoordinate then returns as null.
        dest.writeSerializable(coordinate.getDate());
        dest.writeString(coordinate.getLng());
        dest.writeLong(coordinate.getDistance());
        dest.writeString(coordinate.getLat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Coordinate getParcel() {
        // Returns the wrapped instance itself, or null when the marker read was -1.
        return coordinate;
    }
}
