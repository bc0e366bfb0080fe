/*
 * Moves a UserModel and the objects it holds across an Android Parcel. writeToParcel writes a null
 * marker and then the model, field by field, through the private write helpers, which descend into
 * City, Destination, Coordinate, Photo, Car and Position. The Parcel constructor, reached through
 * CREATOR, reads the same sequence back through the matching read helpers into new objects filled
 * by their setters. Every nested reference is preceded by an int, -1 for null and 1 otherwise, and
 * the photo list is preceded by its size. The read and write sides share no state, but they must
 * list fields in the same order and with the same types, or every later value is read from the
 * wrong place.
 */
package kz.welrovik.fura.models.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.Position;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;

import org.parceler.ParcelWrapper;

public class UserModel$$Parcelable implements Parcelable, ParcelWrapper<kz.welrovik.fura.models.auth.UserModel> {

    /**
     * Android looks up this public static field by name to rebuild wrappers from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator$$3 CREATOR = new Creator$$3();
    /**
     * The wrapped model, which may be null. Either constructor sets it, and getParcel returns it.
     */
    private UserModel userModel$$0;

    /**
     * Expects the Parcel to be positioned at data from writeToParcel. A leading -1 means a null
     * model, and any other int means a model follows.
     */
    public UserModel$$Parcelable(Parcel parcel$$14) {
        userModel$$0 = parcel$$14.readInt() == -1 ? null : readkz_fura_fura_models_auth_UserModel(parcel$$14);
    }

    /**
     * Keeps the reference it is given, so changes made to the model afterwards show up in what
     * writeToParcel writes.
     */
    public UserModel$$Parcelable(UserModel userModel$$2) {
        userModel$$0 = userModel$$2;
    }

    /**
     * Reads address, region id as a long, name, id as an int and status as a long, in the order
     * the City write helper uses. Swapping a readLong with a readInt here would shift every value
     * read after it.
     */
    private City readkz_fura_fura_models_reference_City(Parcel parcel$$15) {
        City city$$0 = new City();
        city$$0.setAddress(parcel$$15.readString());
        city$$0.setRegionId(parcel$$15.readLong());
        city$$0.setName(parcel$$15.readString());
        city$$0.setId(parcel$$15.readInt());
        city$$0.setStatus(parcel$$15.readLong());
        return city$$0;
    }

    /**
     * Each of the four parts has its own -1/1 marker and is read in the order coordTo, coordFrom,
     * from, to, which matches the Destination write helper.
     */
    private Destination readkz_fura_fura_models_auth_Destination(Parcel parcel$$16) {
        Destination destination$$0 = new Destination();
        destination$$0.setCoordTo(parcel$$16.readInt() == -1 ? null : readkz_fura_fura_models_operation_Coordinate(parcel$$16));
        destination$$0.setCoordFrom(parcel$$16.readInt() == -1 ? null : readkz_fura_fura_models_operation_Coordinate(parcel$$16));
        destination$$0.setFrom(parcel$$16.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(parcel$$16));
        destination$$0.setTo(parcel$$16.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(parcel$$16));
        return destination$$0;
    }

    private Coordinate readkz_fura_fura_models_operation_Coordinate(Parcel parcel$$17) {
        Coordinate coordinate$$0 = new Coordinate();
        // The date comes back through readSerializable and a cast, so it must have been written
        // with writeSerializable from a Date. Latitude and longitude travel as strings on either
        // side of the long distance.
        coordinate$$0.setDate((Date) parcel$$17.readSerializable());
        coordinate$$0.setLng(parcel$$17.readString());
        coordinate$$0.setDistance(parcel$$17.readLong());
        coordinate$$0.setLat(parcel$$17.readString());
        return coordinate$$0;
    }

    /**
     * Preview, id and full are read as a string, a long and a string, matching the Photo write
     * helper.
     */
    private Photo readkz_fura_fura_models_auth_Photo(Parcel parcel$$18) {
        Photo photo$$0 = new Photo();
        photo$$0.setPreview(parcel$$18.readString());
        photo$$0.setId(parcel$$18.readLong());
        photo$$0.setFull(parcel$$18.readString());
        return photo$$0;
    }

    /**
     * Reads eleven values, five strings and six ints, in exactly the order the Car write helper
     * writes them. A readString at an int position would throw off the rest of the parcel.
     */
    private Car readkz_fura_fura_models_profile_Car(Parcel parcel$$19) {
        Car car$$0 = new Car();
        car$$0.setCarMarka(parcel$$19.readString());
        car$$0.setYear(parcel$$19.readInt());
        car$$0.setCarTygach(parcel$$19.readString());
        car$$0.setCarIsoterm(parcel$$19.readInt());
        car$$0.setCarRefrig(parcel$$19.readInt());
        car$$0.setCarNumber(parcel$$19.readString());
        car$$0.setCarMaxWeight(parcel$$19.readInt());
        car$$0.setCarPricep(parcel$$19.readString());
        car$$0.setCarTent(parcel$$19.readInt());
        car$$0.setCarDisplacement(parcel$$19.readInt());
        car$$0.setCarModel(parcel$$19.readString());
        return car$$0;
    }

    /**
     * Distance comes first, followed by a marker and the optional coordinate, matching the
     * Position write helper.
     */
    private Position readkz_fura_fura_models_operation_Position(Parcel parcel$$20) {
        Position position$$0 = new Position();
        position$$0.setDistance(parcel$$20.readLong());
        position$$0.setCoordinates(parcel$$20.readInt() == -1 ? null : readkz_fura_fura_models_operation_Coordinate(parcel$$20));
        return position$$0;
    }

    /**
     * Fills the model through its public setters, so their side effects run during reading: the
     * name setters split or rebuild the full name, and many setters call notifyPropertyChanged.
     * The last name is read first and kept in a local so it can be applied a second time after
     * setFio.
     */
    private UserModel readkz_fura_fura_models_auth_UserModel(Parcel parcel$$21) {
        UserModel userModel$$1 = new UserModel();
        String string$$0 = parcel$$21.readString();
        userModel$$1.setLastName(string$$0);
        userModel$$1.setCity(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(parcel$$21));
        userModel$$1.setRating(parcel$$21.readFloat());
        userModel$$1.setPhone2(parcel$$21.readString());
        userModel$$1.setIcon(parcel$$21.readString());
        userModel$$1.setDestination(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_auth_Destination(parcel$$21));
        userModel$$1.setPhone3(parcel$$21.readString());
        // setFio splits the stored full name and replaces the parts set so far. The last name is
        // applied again right after it, and setFirstName and setMiddleName further down apply the
        // stored parts again, so a last name of several words or none comes back as written.
        userModel$$1.setFio(parcel$$21.readString());
        userModel$$1.setLastName(string$$0);
        // This is the photo count from the write side. Any negative value, such as the -1 written
        // for a null list, gives null, and zero gives an empty list.
        int int$$0 = parcel$$21.readInt();
        ArrayList<Photo> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<Photo>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each element carries its own marker, so null entries inside the list survive the
                // round trip.
                list$$0.add(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_auth_Photo(parcel$$21));
            }
        }
        userModel$$1.setPhotos(list$$0);
        userModel$$1.setPhone1(parcel$$21.readString());
        userModel$$1.setCar(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_profile_Car(parcel$$21));
        // The flag was written as 1 or 0, and any value other than 1 reads as false.
        userModel$$1.setLogged(parcel$$21.readInt() == 1);
        userModel$$1.setUserPosition(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_operation_Position(parcel$$21));
        userModel$$1.setCompany(parcel$$21.readString());
        userModel$$1.setId(parcel$$21.readLong());
        userModel$$1.setEmail(parcel$$21.readString());
        userModel$$1.setAvatar(parcel$$21.readString());
        userModel$$1.setRatingCount(parcel$$21.readInt());
        userModel$$1.setLastCoodinate(parcel$$21.readInt() == -1 ? null : readkz_fura_fura_models_operation_Coordinate(parcel$$21));
        userModel$$1.setFirstName(parcel$$21.readString());
        userModel$$1.setDriver(parcel$$21.readInt());
        userModel$$1.setPhone(parcel$$21.readString());
        userModel$$1.setMiddleName(parcel$$21.readString());
        userModel$$1.setPosition(parcel$$21.readString());
        userModel$$1.setStatus(parcel$$21.readInt());
        return userModel$$1;
    }

    /**
     * Writes no null marker of its own. Every caller writes the marker and calls this only with a
     * non-null City.
     */
    private void writekz_fura_fura_models_reference_City(City city$$1, Parcel parcel$$22, int flag$$0) {
        parcel$$22.writeString(city$$1.getAddress());
        parcel$$22.writeLong(city$$1.getRegionId());
        parcel$$22.writeString(city$$1.getName());
        parcel$$22.writeInt(city$$1.getId());
        parcel$$22.writeLong(city$$1.getStatus());
    }

    /**
     * Writes a -1 or 1 marker before each of the four parts, so any of them can be null
     * independently.
     */
    private void writekz_fura_fura_models_auth_Destination(Destination destination$$1, Parcel parcel$$23, int flag$$0) {
        if (destination$$1.getCoordTo() == null) {
            parcel$$23.writeInt(-1);
        } else {
            parcel$$23.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination$$1.getCoordTo(), parcel$$23, flag$$0);
        }
        if (destination$$1.getCoordFrom() == null) {
            parcel$$23.writeInt(-1);
        } else {
            parcel$$23.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination$$1.getCoordFrom(), parcel$$23, flag$$0);
        }
        if (destination$$1.getFrom() == null) {
            parcel$$23.writeInt(-1);
        } else {
            parcel$$23.writeInt(1);
            writekz_fura_fura_models_reference_City(destination$$1.getFrom(), parcel$$23, flag$$0);
        }
        if (destination$$1.getTo() == null) {
            parcel$$23.writeInt(-1);
        } else {
            parcel$$23.writeInt(1);
            writekz_fura_fura_models_reference_City(destination$$1.getTo(), parcel$$23, flag$$0);
        }
    }

    private void writekz_fura_fura_models_operation_Coordinate(Coordinate coordinate$$1, Parcel parcel$$24, int flag$$1) {
        // The Date goes through writeSerializable, which matches the readSerializable and cast on
        // the read side.
        parcel$$24.writeSerializable(coordinate$$1.getDate());
        parcel$$24.writeString(coordinate$$1.getLng());
        parcel$$24.writeLong(coordinate$$1.getDistance());
        parcel$$24.writeString(coordinate$$1.getLat());
    }

    private void writekz_fura_fura_models_auth_Photo(Photo photo$$1, Parcel parcel$$25, int flag$$2) {
        parcel$$25.writeString(photo$$1.getPreview());
        parcel$$25.writeLong(photo$$1.getId());
        parcel$$25.writeString(photo$$1.getFull());
    }

    private void writekz_fura_fura_models_profile_Car(Car car$$1, Parcel parcel$$26, int flag$$3) {
        parcel$$26.writeString(car$$1.getCarMarka());
        parcel$$26.writeInt(car$$1.getYear());
        parcel$$26.writeString(car$$1.getCarTygach());
        parcel$$26.writeInt(car$$1.getCarIsoterm());
        parcel$$26.writeInt(car$$1.getCarRefrig());
        parcel$$26.writeString(car$$1.getCarNumber());
        parcel$$26.writeInt(car$$1.getCarMaxWeight());
        parcel$$26.writeString(car$$1.getCarPricep());
        parcel$$26.writeInt(car$$1.getCarTent());
        parcel$$26.writeInt(car$$1.getCarDisplacement());
        parcel$$26.writeString(car$$1.getCarModel());
    }

    /**
     * Distance is written before the coordinate's marker, the same order the Position read helper
     * expects.
     */
    private void writekz_fura_fura_models_operation_Position(Position position$$1, Parcel parcel$$27, int flag$$4) {
        parcel$$27.writeLong(position$$1.getDistance());
        if (position$$1.getCoordinates() == null) {
            parcel$$27.writeInt(-1);
        } else {
            parcel$$27.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(position$$1.getCoordinates(), parcel$$27, flag$$4);
        }
    }

    /**
     * Reads every value through the model's getters and writes them in the fixed order that the
     * UserModel read helper consumes.
     */
    private void writekz_fura_fura_models_auth_UserModel(UserModel userModel$$3, Parcel parcel$$28, int flag$$5) {
        parcel$$28.writeString(userModel$$3.getLastName());
        if (userModel$$3.getCity() == null) {
            parcel$$28.writeInt(-1);
        } else {
            parcel$$28.writeInt(1);
            writekz_fura_fura_models_reference_City(userModel$$3.getCity(), parcel$$28, flag$$5);
        }
        parcel$$28.writeFloat(userModel$$3.getRating());
        parcel$$28.writeString(userModel$$3.getPhone2());
        parcel$$28.writeString(userModel$$3.getIcon());
        if (userModel$$3.getDestination() == null) {
            parcel$$28.writeInt(-1);
        } else {
            parcel$$28.writeInt(1);
            writekz_fura_fura_models_auth_Destination(userModel$$3.getDestination(), parcel$$28, flag$$5);
        }
        parcel$$28.writeString(userModel$$3.getPhone3());
        // getFio rebuilds the full name from the three parts and caches it, so the value written
        // here always reflects the current parts.
        parcel$$28.writeString(userModel$$3.getFio());
        if (userModel$$3.getPhotos() == null) {
            parcel$$28.writeInt(-1);
        } else {
            // The list size goes before the elements, and the -1 above stands for a null list.
            parcel$$28.writeInt(userModel$$3.getPhotos().size());
            for (Photo photo$$2 : userModel$$3.getPhotos()) {
                if (photo$$2 == null) {
                    parcel$$28.writeInt(-1);
                } else {
                    parcel$$28.writeInt(1);
                    writekz_fura_fura_models_auth_Photo(photo$$2, parcel$$28, flag$$5);
                }
            }
        }
        parcel$$28.writeString(userModel$$3.getPhone1());
        // getCar creates and stores an empty Car when none is set, so this check never sees null.
        // A Car is always written, and that empty Car stays attached to the model being written.
        if (userModel$$3.getCar() == null) {
            parcel$$28.writeInt(-1);
        } else {
            parcel$$28.writeInt(1);
            writekz_fura_fura_models_profile_Car(userModel$$3.getCar(), parcel$$28, flag$$5);
        }
        // The boolean is written as 1 or 0, which the read side compares against 1.
        parcel$$28.writeInt(userModel$$3.isLogged() ? 1 : 0);
        if (userModel$$3.getUserPosition() == null) {
            parcel$$28.writeInt(-1);
        } else {
            parcel$$28.writeInt(1);
            writekz_fura_fura_models_operation_Position(userModel$$3.getUserPosition(), parcel$$28, flag$$5);
        }
        parcel$$28.writeString(userModel$$3.getCompany());
        parcel$$28.writeLong(userModel$$3.getId());
        parcel$$28.writeString(userModel$$3.getEmail());
        parcel$$28.writeString(userModel$$3.getAvatar());
        parcel$$28.writeInt(userModel$$3.getRatingCount());
        if (userModel$$3.getLastCoodinate() == null) {
            parcel$$28.writeInt(-1);
        } else {
            parcel$$28.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(userModel$$3.getLastCoodinate(), parcel$$28, flag$$5);
        }
        parcel$$28.writeString(userModel$$3.getFirstName());
        parcel$$28.writeInt(userModel$$3.getDriver());
        parcel$$28.writeString(userModel$$3.getPhone());
        parcel$$28.writeString(userModel$$3.getMiddleName());
        parcel$$28.writeString(userModel$$3.getPosition());
        parcel$$28.writeInt(userModel$$3.getStatus());
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when a null model was wrapped or read.
     */
    public UserModel getParcel() {
        return userModel$$0;
    }

    /**
     * Writes the outer marker that the Parcel constructor checks before reading any field.
     */
    public void writeToParcel(Parcel parcel$$29, int flags) {
        if (userModel$$0 == null) {
            parcel$$29.writeInt(-1);
        } else {
            parcel$$29.writeInt(1);
            writekz_fura_fura_models_auth_UserModel(userModel$$0, parcel$$29, flags);
        }
    }

    /**
     * createFromParcel hands the Parcel to the wrapper's Parcel constructor, and newArray returns
     * an array of nulls of the requested size.
     */
    public static final class Creator$$3 implements Parcelable.Creator<UserModel$$Parcelable> {
        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserModel$$Parcelable(parcel);
        }

        @Override
        public UserModel$$Parcelable[] newArray(int size) {
            return new UserModel$$Parcelable[size];
        }
    }

}
