package kz.welrovik.fura.models.reference;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class City$$Parcelable implements Parcelable, ParcelWrapper<City> {
    private City city;

    public static final Creator$$15 CREATOR = new Creator$$15();

    public static final class Creator$$15 implements Parcelable.Creator<City$$Parcelable> {
        @Override
        public City$$Parcelable createFromParcel(Parcel source) {
            return new City$$Parcelable(source);
        }

        @Override
        public City$$Parcelable[] newArray(int size) {
            return new City$$Parcelable[size];
        }
    }

    /**
     * A leading -1 marks a null city; any other value means the fields follow.
     */
    public City$$Parcelable(Parcel in) {
        this.city = in.readInt() == -1 ? null : readCity(in);
    }

    public City$$Parcelable(City city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (city == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCity(city, dest, flags);
        }
    }

    /**
     * Same order and widths as the City blocks of the other wrappers: address, regionId as a long,
     * name, id as an int, status as a long.
     */
    private City readCity(Parcel parcel) {
        City city = new City();
        city.setAddress(parcel.readString());
        city.setRegionId(parcel.readLong());
        city.setName(parcel.readString());
        city.setId(parcel.readInt());
        city.setStatus(parcel.readLong());
        return city;
    }

    private void writeCity(City city, Parcel dest, int flags) {
        dest.writeString(city.getAddress());
        dest.writeLong(city.getRegionId());
        dest.writeString(city.getName());
        dest.writeInt(city.getId());
        dest.writeLong(city.getStatus());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public City getParcel() {
        return city;
    }
}
