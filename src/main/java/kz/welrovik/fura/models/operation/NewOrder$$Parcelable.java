/*
 * Converts a NewOrder and every object it holds into an Android Parcel and rebuilds it on the
 * other side, through the ParcelWrapper interface from the Parceler library. The object
 * constructor only stores the order; writeToParcel later walks the object graph with one write
 * helper per type. The Parcel constructor, reached through CREATOR, walks it again with matching
 * read helpers. Each read helper must consume values in exactly the order and with exactly the
 * types its write helper produced. Adding, removing or reordering a field on one side without the
 * other misaligns every value read after it.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;

import org.parceler.ParcelWrapper;

// Parceler wrapper; a leading -1 marks a null object or list.
public class NewOrder$$Parcelable implements Parcelable, ParcelWrapper<NewOrder> {

    /**
     * Keeps a reference to the given order; nothing is written until writeToParcel runs, so
     * changes made to the order before that point still end up in the parcel.
     */
    public NewOrder$$Parcelable(NewOrder newOrder) {
        this.newOrder = newOrder;
    }

    /**
     * May be null; a null order is written as a single -1 and read back as null.
     */
    private NewOrder newOrder;

    /**
     * Reached through CREATOR.createFromParcel. It reads the leading flag that writeToParcel
     * wrote: -1 leaves the order null, and any other value (the writer uses 1) reads the full
     * order.
     */
    public NewOrder$$Parcelable(Parcel in) {
        this.newOrder = in.readInt() == -1 ? null : readkz_fura_fura_models_operation_NewOrder(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null order only the -1 marker is written, so the reader stops after that one int.
        if (newOrder == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writekz_fura_fura_models_operation_NewOrder(newOrder, dest, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints, longs, floats, strings and serializable
        // dates, with no file descriptors.
        return 0;
    }

    @Override
    public NewOrder getParcel() {
        // Returns the wrapped instance itself, which may be null.
        return newOrder;
    }

    /**
     * Android finds this static field by its name, CREATOR, when it unparcels this class.
     */
    public static final Creator$$8 CREATOR = new Creator$$8();

    /**
     * Mirrors writekz_fura_fura_models_operation_NewOrder field for field. Values go in through
     * the public setters, so setNotes, setPrice and the date setters also raise property-change
     * notifications on the new object. A -1 marker sets a field to null even where NewOrder starts
     * it as a new object: for example, a parcel carrying -1 for product yields a null product
     * rather than an empty Product.
     */
    private NewOrder readkz_fura_fura_models_operation_NewOrder(Parcel parcel) {
        kz.welrovik.fura.models.operation.NewOrder order
            = new kz.welrovik.fura.models.operation.NewOrder();
        order.setProduct(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Product(parcel));
        order.setNotes(parcel.readString());
        order.setShipment(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Shipment(parcel));
        // The count is -1 for a null list, 0 for an empty list, or the number of strings that
        // follow, for example 3 followed by three strings. A negative count skips the loop, so the
        // null list is never touched.
        int photoCount = parcel.readInt();
        ArrayList<String> photos = photoCount < 0 ? null : new ArrayList<String>();
        for (int i = 0; i < photoCount; i++) {
            photos.add(parcel.readString());
        }
        order.setPhotosBase64(photos);
        order.setFromCoord(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        // readSerializable returns a Serializable, so the result is cast back to Date. A null date
        // written through writeSerializable comes back as null.
        order.setDateFrom((java.util.Date) parcel.readSerializable());
        order.setUserId(parcel.readLong());
        order.setCreatedAt((java.util.Date) parcel.readSerializable());
        order.setDriverId(parcel.readLong());
        // Driver and user go through the same UserModel reader. Each call builds a new object, so
        // one user written twice comes back as two separate instances.
        order.setDriver(parcel.readInt() == -1 ? null : readkz_fura_fura_models_auth_UserModel(
            parcel));
        order.setPrice(parcel.readString());
        order.setDateTo((java.util.Date) parcel.readSerializable());
        order.setFrom(parcel.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(
            parcel));
        order.setId(parcel.readLong());
        order.setTo(parcel.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(
            parcel));
        order.setToCoord(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        order.setUser(parcel.readInt() == -1 ? null : readkz_fura_fura_models_auth_UserModel(
            parcel));
        order.setStatus(parcel.readString());
        return order;
    }

    /**
     * Reads name, weight and value, the order used by writekz_fura_fura_models_operation_Product.
     */
    private Product readkz_fura_fura_models_operation_Product(Parcel parcel) {
        kz.welrovik.fura.models.operation.Product product
            = new kz.welrovik.fura.models.operation.Product();
        product.setName(parcel.readString());
        product.setWeight(parcel.readInt());
        product.setValue(parcel.readInt());
        return product;
    }

    /**
     * Reads the three int fields in the order used by writekz_fura_fura_models_operation_Shipment.
     */
    private Shipment readkz_fura_fura_models_operation_Shipment(Parcel parcel) {
        kz.welrovik.fura.models.operation.Shipment shipment
            = new kz.welrovik.fura.models.operation.Shipment();
        shipment.setTent(parcel.readInt());
        shipment.setRefrigirator(parcel.readInt());
        shipment.setIsoterm(parcel.readInt());
        return shipment;
    }

    /**
     * This reader is shared by the order's two coordinates, the user's last coordinate,
     * Destination and Position. Its layout is date, lng, distance, lat, and any change affects
     * every one of those callers.
     */
    private Coordinate readkz_fura_fura_models_operation_Coordinate(Parcel parcel) {
        kz.welrovik.fura.models.operation.Coordinate coordinate
            = new kz.welrovik.fura.models.operation.Coordinate();
        coordinate.setDate((java.util.Date) parcel.readSerializable());
        coordinate.setLng(parcel.readString());
        coordinate.setDistance(parcel.readLong());
        coordinate.setLat(parcel.readString());
        return coordinate;
    }

    /**
     * Follows writekz_fura_fura_models_auth_UserModel step by step. Optional nested objects (city,
     * destination, car, user position, last coordinate) each begin with a -1 or 1 marker, while
     * strings and numbers are read directly.
     */
    private UserModel readkz_fura_fura_models_auth_UserModel(Parcel parcel) {
        kz.welrovik.fura.models.auth.UserModel userModel = new kz.welrovik.fura.models.auth.UserModel();
        String lastName = parcel.readString();
        userModel.setLastName(lastName);
        userModel.setCity(parcel.readInt() == -1 ? null : readkz_fura_fura_models_reference_City(
            parcel));
        userModel.setRating(parcel.readFloat());
        userModel.setPhone2(parcel.readString());
        userModel.setIcon(parcel.readString());
        userModel.setDestination(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_auth_Destination(parcel));
        userModel.setPhone3(parcel.readString());
        userModel.setFio(parcel.readString());
        userModel.setLastName(lastName);
        // Unlike the order's string list, each photo has its own marker, so null entries survive.
        // For example, [photoA, null] is written as 2, 1, photoA's fields, -1, and is read back as
        // a two-element list whose second element is null.
        int photoCount = parcel.readInt();
        ArrayList<Photo> photos = photoCount < 0 ? null : new ArrayList<Photo>();
        for (int i = 0; i < photoCount; i++) {
            photos.add(parcel.readInt() == -1 ? null : readkz_fura_fura_models_auth_Photo(parcel));
        }
        userModel.setPhotos(photos);
        userModel.setPhone1(parcel.readString());
        userModel.setCar(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_profile_Car(parcel));
        // Logged is stored as 1 or 0; any value other than 1 reads as false.
        userModel.setLogged(parcel.readInt() == 1);
        userModel.setUserPosition(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Position(parcel));
        userModel.setCompany(parcel.readString());
        userModel.setId(parcel.readLong());
        userModel.setEmail(parcel.readString());
        userModel.setAvatar(parcel.readString());
        userModel.setRatingCount(parcel.readInt());
        userModel.setLastCoodinate(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        userModel.setFirstName(parcel.readString());
        userModel.setDriver(parcel.readInt());
        userModel.setPhone(parcel.readString());
        userModel.setMiddleName(parcel.readString());
        userModel.setPosition(parcel.readString());
        userModel.setStatus(parcel.readInt());
        return userModel;
    }

    /**
     * The id is an int while regionId and status are longs. These types must match
     * writekz_fura_fura_models_reference_City exactly, because a long takes more room in the
     * parcel than an int, and a mismatch would shift every value read after it.
     */
    private City readkz_fura_fura_models_reference_City(Parcel parcel) {
        kz.welrovik.fura.models.reference.City city = new kz.welrovik.fura.models.reference.City();
        city.setAddress(parcel.readString());
        city.setRegionId(parcel.readLong());
        city.setName(parcel.readString());
        city.setId(parcel.readInt());
        city.setStatus(parcel.readLong());
        return city;
    }

    /**
     * Reads four optional parts, each behind its own -1 or 1 marker: target coordinate, source
     * coordinate, source city, target city.
     */
    private Destination readkz_fura_fura_models_auth_Destination(Parcel parcel) {
        kz.welrovik.fura.models.auth.Destination destination = new kz.welrovik.fura.models.auth.Destination();
        destination.setCoordTo(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        destination.setCoordFrom(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        destination.setFrom(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_reference_City(parcel));
        destination.setTo(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_reference_City(parcel));
        return destination;
    }

    /**
     * Reads preview, id and full, the order used by writekz_fura_fura_models_auth_Photo.
     */
    private Photo readkz_fura_fura_models_auth_Photo(Parcel parcel) {
        kz.welrovik.fura.models.auth.Photo photo = new kz.welrovik.fura.models.auth.Photo();
        photo.setPreview(parcel.readString());
        photo.setId(parcel.readLong());
        photo.setFull(parcel.readString());
        return photo;
    }

    /**
     * Eleven fields alternating between strings and ints; the sequence must match
     * writekz_fura_fura_models_profile_Car.
     */
    private Car readkz_fura_fura_models_profile_Car(Parcel parcel) {
        kz.welrovik.fura.models.profile.Car car = new kz.welrovik.fura.models.profile.Car();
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
     * Reads the distance first, then an optional coordinate behind a marker.
     */
    private Position readkz_fura_fura_models_operation_Position(Parcel parcel) {
        kz.welrovik.fura.models.operation.Position position = new kz.welrovik.fura.models.operation.Position();
        position.setDistance(parcel.readLong());
        position.setCoordinates(parcel.readInt() == -1 ? null
            : readkz_fura_fura_models_operation_Coordinate(parcel));
        return position;
    }

    /**
     * Writes each nullable nested object as -1, or as 1 followed by its fields. Strings go
     * straight through writeString, which accepts null, so they need no marker. Primitive ids are
     * written as they are.
     */
    private void writekz_fura_fura_models_operation_NewOrder(
        kz.welrovik.fura.models.operation.NewOrder order, Parcel parcel, int flags) {
        if (order.getProduct() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Product(order.getProduct(), parcel, flags);
        }
        parcel.writeString(order.getNotes());
        if (order.getShipment() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Shipment(order.getShipment(), parcel, flags);
        }
        // For the list, the marker doubles as the size: -1 for null, otherwise the element count.
        // The strings carry no per-element marker because writeString already handles null.
        if (order.getPhotosBase64() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(order.getPhotosBase64().size());
            for (String photo : order.getPhotosBase64()) {
                parcel.writeString(photo);
            }
        }
        if (order.getFromCoord() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(order.getFromCoord(), parcel, flags);
        }
        // Dates are written with Java serialization through writeSerializable, matching the
        // readSerializable calls in the reader.
        parcel.writeSerializable(order.getDateFrom());
        parcel.writeLong(order.getUserId());
        parcel.writeSerializable(order.getCreatedAt());
        parcel.writeLong(order.getDriverId());
        if (order.getDriver() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_auth_UserModel(order.getDriver(), parcel, flags);
        }
        parcel.writeString(order.getPrice());
        parcel.writeSerializable(order.getDateTo());
        if (order.getFrom() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_reference_City(order.getFrom(), parcel, flags);
        }
        parcel.writeLong(order.getId());
        if (order.getTo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_reference_City(order.getTo(), parcel, flags);
        }
        if (order.getToCoord() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(order.getToCoord(), parcel, flags);
        }
        if (order.getUser() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_auth_UserModel(order.getUser(), parcel, flags);
        }
        parcel.writeString(order.getStatus());
    }

    private void writekz_fura_fura_models_operation_Product(
        kz.welrovik.fura.models.operation.Product product, Parcel parcel, int flags) {
        parcel.writeString(product.getName());
        parcel.writeInt(product.getWeight());
        parcel.writeInt(product.getValue());
    }

    private void writekz_fura_fura_models_operation_Shipment(
        kz.welrovik.fura.models.operation.Shipment shipment, Parcel parcel, int flags) {
        parcel.writeInt(shipment.getTent());
        parcel.writeInt(shipment.getRefrigirator());
        parcel.writeInt(shipment.getIsoterm());
    }

    private void writekz_fura_fura_models_operation_Coordinate(
        kz.welrovik.fura.models.operation.Coordinate coordinate, Parcel parcel, int flags) {
        parcel.writeSerializable(coordinate.getDate());
        parcel.writeString(coordinate.getLng());
        parcel.writeLong(coordinate.getDistance());
        parcel.writeString(coordinate.getLat());
    }

    /**
     * The field order here defines the layout that readkz_fura_fura_models_auth_UserModel expects.
     * The last name is written once, at the start.
     */
    private void writekz_fura_fura_models_auth_UserModel(
        kz.welrovik.fura.models.auth.UserModel userModel, Parcel parcel, int flags) {
        parcel.writeString(userModel.getLastName());
        if (userModel.getCity() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_reference_City(userModel.getCity(), parcel, flags);
        }
        parcel.writeFloat(userModel.getRating());
        parcel.writeString(userModel.getPhone2());
        parcel.writeString(userModel.getIcon());
        if (userModel.getDestination() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_auth_Destination(userModel.getDestination(), parcel, flags);
        }
        parcel.writeString(userModel.getPhone3());
        parcel.writeString(userModel.getFio());
        // Writes the list size, then a -1 or 1 marker before each photo so that null elements can
        // be told apart from real ones.
        if (userModel.getPhotos() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(userModel.getPhotos().size());
            for (Photo photo : userModel.getPhotos()) {
                if (photo == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writekz_fura_fura_models_auth_Photo(photo, parcel, flags);
                }
            }
        }
        parcel.writeString(userModel.getPhone1());
        if (userModel.getCar() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_profile_Car(userModel.getCar(), parcel, flags);
        }
        // The boolean is encoded as 1 or 0, because the reader checks for 1.
        parcel.writeInt(userModel.isLogged() ? 1 : 0);
        if (userModel.getUserPosition() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Position(userModel.getUserPosition(), parcel, flags);
        }
        parcel.writeString(userModel.getCompany());
        parcel.writeLong(userModel.getId());
        parcel.writeString(userModel.getEmail());
        parcel.writeString(userModel.getAvatar());
        parcel.writeInt(userModel.getRatingCount());
        if (userModel.getLastCoodinate() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(userModel.getLastCoodinate(), parcel,
                flags);
        }
        parcel.writeString(userModel.getFirstName());
        parcel.writeInt(userModel.getDriver());
        parcel.writeString(userModel.getPhone());
        parcel.writeString(userModel.getMiddleName());
        parcel.writeString(userModel.getPosition());
        parcel.writeInt(userModel.getStatus());
    }

    /**
     * Writes address, regionId, name, id and status in the order and widths the City reader
     * expects.
     */
    private void writekz_fura_fura_models_reference_City(
        kz.welrovik.fura.models.reference.City city, Parcel parcel, int flags) {
        parcel.writeString(city.getAddress());
        parcel.writeLong(city.getRegionId());
        parcel.writeString(city.getName());
        parcel.writeInt(city.getId());
        parcel.writeLong(city.getStatus());
    }

    /**
     * Each of the four parts is optional and gets its own marker, in the same order the
     * Destination reader uses.
     */
    private void writekz_fura_fura_models_auth_Destination(
        kz.welrovik.fura.models.auth.Destination destination, Parcel parcel, int flags) {
        if (destination.getCoordTo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination.getCoordTo(), parcel, flags);
        }
        if (destination.getCoordFrom() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination.getCoordFrom(), parcel,
                flags);
        }
        if (destination.getFrom() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_reference_City(destination.getFrom(), parcel, flags);
        }
        if (destination.getTo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_reference_City(destination.getTo(), parcel, flags);
        }
    }

    private void writekz_fura_fura_models_auth_Photo(kz.welrovik.fura.models.auth.Photo photo, Parcel parcel, int flags) {
        parcel.writeString(photo.getPreview());
        parcel.writeLong(photo.getId());
        parcel.writeString(photo.getFull());
    }

    private void writekz_fura_fura_models_profile_Car(kz.welrovik.fura.models.profile.Car car, Parcel parcel, int flags) {
        parcel.writeString(car.getCarMarka());
        parcel.writeInt(car.getYear());
        parcel.writeString(car.getCarTygach());
        parcel.writeInt(car.getCarIsoterm());
        parcel.writeInt(car.getCarRefrig());
        parcel.writeString(car.getCarNumber());
        parcel.writeInt(car.getCarMaxWeight());
        parcel.writeString(car.getCarPricep());
        parcel.writeInt(car.getCarTent());
        parcel.writeInt(car.getCarDisplacement());
        parcel.writeString(car.getCarModel());
    }

    /**
     * Writes the distance, then the optional coordinate behind a marker.
     */
    private void writekz_fura_fura_models_operation_Position(
        kz.welrovik.fura.models.operation.Position position, Parcel parcel, int flags) {
        parcel.writeLong(position.getDistance());
        if (position.getCoordinates() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(position.getCoordinates(), parcel,
                flags);
        }
    }

    /**
     * Android uses this creator to rebuild wrappers: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an empty array of wrappers.
     */
    public static final class Creator$$8
        implements android.os.Parcelable.Creator<NewOrder$$Parcelable> {

        @Override
        public NewOrder$$Parcelable createFromParcel(Parcel in) {
            return new NewOrder$$Parcelable(in);
        }

        @Override
        public NewOrder$$Parcelable[] newArray(int size) {
            return new NewOrder$$Parcelable[size];
        }
    }
}
