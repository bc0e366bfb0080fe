/*
 * Moves a Car through an Android Parcel: an int marker (-1 for null, 1 for present), then eleven
 * fields, five strings and six ints, in a fixed order that readCar mirrors exactly. Reading uses
 * the notifying setters where they exist, on a fresh Car that has no listeners yet.
 */
package kz.welrovik.fura.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Car$$Parcelable implements Parcelable, ParcelWrapper<Car> {
    private Car car;

    public static final Creator$$14 CREATOR = new Creator$$14();

    public static final class Creator$$14 implements Parcelable.Creator<Car$$Parcelable> {
        @Override
        public Car$$Parcelable createFromParcel(Parcel source) {
            return new Car$$Parcelable(source);
        }

        @Override
        public Car$$Parcelable[] newArray(int size) {
            return new Car$$Parcelable[size];
        }
    }

    public Car$$Parcelable(Parcel in) {
        // For marker -1 nothing more is read.
        this.car = in.readInt() == -1 ? null : readCar(in);
    }

    public Car$$Parcelable(Car car) {
        this.car = car;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (car == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCar(car, dest, flags);
        }
    }

    /**
     * Order here is marka, year, tygach, isoterm, refrig, number, max weight, pricep, tent,
     * displacement, model; adding a Car field means inserting it at the same position here and in
     * writeCar.
     */
    private Car readCar(Parcel parcel) {
        Car car = new Car();
        car.setCarMarka(parcel.readString());
        car.setYear(parcel.readInt());
        car.setCarTygach(parcel.readString());
        car.setCarIsoterm(parcel.readInt());
        car.setCarRefrig(parcel.readInt());
        car.setCarNumber(parcel.readString());
        car.setCarMaxWeight(parcel.readInt());
        car.setCarPricep(parcel.readString());
        car.setCarTent(parcel.readInt());
        car.setCarDisplacement(parcel.readInt());
        car.setCarModel(parcel.readString());
        return car;
    }

    /**
     * Strings go through writeString, which accepts null, so unset text fields come back as null.
     */
    private void writeCar(Car car, Parcel dest, int flags) {
        dest.writeString(car.getCarMarka());
        dest.writeInt(car.getYear());
        dest.writeString(car.getCarTygach());
        dest.writeInt(car.getCarIsoterm());
        dest.writeInt(car.getCarRefrig());
        dest.writeString(car.getCarNumber());
        dest.writeInt(car.getCarMaxWeight());
        dest.writeString(car.getCarPricep());
        dest.writeInt(car.getCarTent());
        dest.writeInt(car.getCarDisplacement());
        dest.writeString(car.getCarModel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Car getParcel() {
        return car;
    }
}
