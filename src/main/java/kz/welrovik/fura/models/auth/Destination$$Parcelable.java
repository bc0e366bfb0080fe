/*
 * Lets a Destination travel in a Parcel through Parceler's wrapper interface. writeToParcel writes
 * a presence marker and then, via writeDestination, each nested Coordinate and City with its own
 * marker. The Parcel constructor reverses this through readDestination, readCoordinate and
 * readCity. Reads and writes must stay in the same order field by field, since a Parcel holds no
 * field names. getParcel hands the wrapped Destination back out.
 */
package kz.welrovik.fura.models.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.reference.City;

import org.parceler.ParcelWrapper;

public class Destination$$Parcelable implements Parcelable, ParcelWrapper<Destination> {
    private Destination destination;

    /**
     * Android requires this public static field to recreate the wrapper from a Parcel.
     */
    public static final Creator$$1 CREATOR = new Creator$$1();

    public static final class Creator$$1 implements Parcelable.Creator<Destination$$Parcelable> {
        @Override
        public Destination$$Parcelable createFromParcel(Parcel source) {
            return new Destination$$Parcelable(source);
        }

        @Override
        public Destination$$Parcelable[] newArray(int size) {
            return new Destination$$Parcelable[size];
        }
    }

    /**
     * A leading -1 marks a null destination; any other value means the fields follow.
     */
    public Destination$$Parcelable(Parcel in) {
        this.destination = in.readInt() == -1 ? null : readDestination(in);
    }

    /**
     * Wraps an existing Destination, null included; nothing is read from it until writeToParcel.
     */
    public Destination$$Parcelable(Destination destination) {
        this.destination = destination;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (destination == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeDestination(destination, dest, flags);
        }
    }

    /**
     * Each part has its own -1/1 marker, in the order coordTo, coordFrom, from, to.
     */
    private Destination readDestination(Parcel parcel) {
        Destination destination = new Destination();
        destination.setCoordTo(parcel.readInt() == -1 ? null : readCoordinate(parcel));
        destination.setCoordFrom(parcel.readInt() == -1 ? null : readCoordinate(parcel));
        // A part written as -1 comes back null, not as the empty City or Coordinate a new
        // Destination starts with.
        destination.setFrom(parcel.readInt() == -1 ? null : readCity(parcel));
        destination.setTo(parcel.readInt() == -1 ? null : readCity(parcel));
        return destination;
    }

    private Coordinate readCoordinate(Parcel parcel) {
        Coordinate coordinate = new Coordinate();
        // The date was written with writeSerializable, so a null date comes back null.
        coordinate.setDate((Date) parcel.readSerializable());
        coordinate.setLng(parcel.readString());
        coordinate.setDistance(parcel.readLong());
        coordinate.setLat(parcel.readString());
        return coordinate;
    }

    private City readCity(Parcel parcel) {
        City city = new City();
        city.setAddress(parcel.readString());
        // These String, long, String, int and long reads must follow writeCity's order exactly;
        // swapping two would shift every later value.
        city.setRegionId(parcel.readLong());
        city.setName(parcel.readString());
        city.setId(parcel.readInt());
        city.setStatus(parcel.readLong());
        return city;
    }

    private void writeDestination(Destination destination, Parcel dest, int flags) {
        // Any change to the order of these four blocks must be made in readDestination too, or
        // every part after it is misread.
        if (destination.getCoordTo() == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCoordinate(destination.getCoordTo(), dest, flags);
        }
        if (destination.getCoordFrom() == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCoordinate(destination.getCoordFrom(), dest, flags);
        }
        if (destination.getFrom() == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCity(destination.getFrom(), dest, flags);
        }
        if (destination.getTo() == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCity(destination.getTo(), dest, flags);
        }
    }

    private void writeCoordinate(Coordinate coordinate, Parcel dest, int flags) {
        dest.writeSerializable(coordinate.getDate());
        dest.writeString(coordinate.getLng());
        dest.writeLong(coordinate.getDistance());
        dest.writeString(coordinate.getLat());
    }

    private void writeCity(City city, Parcel dest, int flags) {
        dest.writeString(city.getAddress());
        dest.writeLong(city.getRegionId());
        dest.writeString(city.getName());
        // Example: a City with id 7 and status 2 ends in writeInt(7) then writeLong(2), read back
        // by readInt then readLong.
        dest.writeInt(city.getId());
        dest.writeLong(city.getStatus());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public Destination getParcel() {
        return destination;
    }
}
