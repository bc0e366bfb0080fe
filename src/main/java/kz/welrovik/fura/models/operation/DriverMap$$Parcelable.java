/*
 * Flattens a DriverMap into an Android Parcel and rebuilds it, using the org.parceler
 * ParcelWrapper contract. The data covers the model's coordinate trail and its whole nested Order
 * graph: cities, coordinates, product, shipment, and the user and driver models with their photos,
 * car, destination and position. writeToParcel and the Parcel constructor share one layout. Each
 * writeX method emits its fields in a fixed order, and its readX twin consumes them in that same
 * order. Nullable nested objects carry a leading int marker (-1 for null, 1 for present), and
 * lists carry their size or -1. The static CREATOR lets the platform call the Parcel constructor,
 * and getParcel hands back the rebuilt DriverMap.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;

import org.parceler.ParcelWrapper;

/**
 * Parcelable implementation of {@link kz.welrovik.fura.models.operation.DriverMap}
 */
public class DriverMap$$Parcelable implements Parcelable, ParcelWrapper<DriverMap> {

    /**
     * The wrapped model. It may be null, in which case only the -1 marker is written and the
     * Parcel constructor restores null.
     */
    private DriverMap driverMap;

    public DriverMap$$Parcelable(Parcel in) {
        // Reads the top-level marker written by writeToParcel. Any value other than -1 counts as
        // present, so the reader depends on the writer using exactly -1 for null.
        driverMap = in.readInt() == -1 ? null : readDriverMap(in);
    }

    /**
     * Wraps an existing model for writing. The reference is only stored, so whatever state the
     * model has when writeToParcel runs is what gets written.
     */
    public DriverMap$$Parcelable(DriverMap driverMap) {
        this.driverMap = driverMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The leading int lets the reading constructor tell a null model apart from a present one
        // before any field data follows.
        if(driverMap == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeDriverMap(driverMap, dest, flags);
        }
    }

    /**
     * Mirrors writeDriverMap step for step: the coordinate list, then orderId, then the order.
     * Parcel data has no field names, so every read must match the type and position of its write.
     * Reading an int where a long was written would shift every later field.
     */
    private DriverMap readDriverMap(Parcel in) {
        DriverMap object = new DriverMap();
        int driverCoordinatesSize = in.readInt();
        ArrayList<Coordinate> driverCoordinates;
        // A negative size means the writer saw a null list, so null is restored. A size of 0
        // yields an empty ArrayList, which keeps null and empty distinct across the round trip.
        if(driverCoordinatesSize < 0) {
            driverCoordinates = null;
        }
        else {
            driverCoordinates = new ArrayList<>();
            for(int driverCoordinatesIndex = 0; driverCoordinatesIndex < driverCoordinatesSize; driverCoordinatesIndex += 1) {
                Coordinate value;
                // Each element carries its own marker, so null entries survive. Example: a list
                // [c, null] is written as 2, 1, c's four fields, -1. It reads back as a
                // two-element list whose second entry is null.
                value = in.readInt() == -1 ? null : readCoordinate(in);
                driverCoordinates.add(value);
            }
        }
        object.setDriverCoordinates(driverCoordinates);
        object.setOrderId(in.readLong());
        Order order;
        order = in.readInt() == -1 ? null : readOrder(in);
        object.setOrder(order);
        return object;
    }

    /**
     * Reads four fields in the order writeCoordinate wrote them: date as a Serializable, lng as a
     * string, distance as a long, lat as a string. Each call builds a new object, so one
     * Coordinate referenced from several places before writing comes back as separate copies.
     */
    private Coordinate readCoordinate(Parcel in) {
        Coordinate object = new Coordinate();
        object.setDate((Date) in.readSerializable());
        object.setLng(in.readString());
        object.setDistance(in.readLong());
        object.setLat(in.readString());
        return object;
    }

    /**
     * Reads the layout written by writeOrder. Nested City, Coordinate, Product, Shipment and
     * UserModel values each read their presence marker first and call the matching reader only
     * when the marker is not -1.
     */
    private Order readOrder(Parcel in) {
        Order object = new Order();
        object.setNotes(in.readString());
        object.setIcon(in.readString());
        object.setRating(in.readInt());
        int photosSize = in.readInt();
        ArrayList<Photo> photos;
        if(photosSize < 0) {
            photos = null;
        }
        else {
            photos = new ArrayList<>();
            for(int photosIndex = 0; photosIndex < photosSize; photosIndex += 1) {
                Photo value;
                value = in.readInt() == -1 ? null : readPhoto(in);
                photos.add(value);
            }
        }
        object.setPhotos(photos);
        object.setCreatedAt((Date) in.readSerializable());
        object.setRatingCustomer(in.readInt());
        object.setReviewDate((Date) in.readSerializable());
        object.setPrice(in.readString());
        object.setReview(in.readString());
        City from;
        from = in.readInt() == -1 ? null : readCity(in);
        object.setFrom(from);
        object.setId(in.readLong());
        Coordinate toCoord;
        toCoord = in.readInt() == -1 ? null : readCoordinate(in);
        object.setToCoord(toCoord);
        object.setReviewDateCustomer((Date) in.readSerializable());
        Product product;
        product = in.readInt() == -1 ? null : readProduct(in);
        object.setProduct(product);
        Shipment shipment;
        shipment = in.readInt() == -1 ? null : readShipment(in);
        object.setShipment(shipment);
        Coordinate fromCoord;
        fromCoord = in.readInt() == -1 ? null : readCoordinate(in);
        object.setFromCoord(fromCoord);
        object.setDateFrom((Date) in.readSerializable());
        object.setUserId(in.readLong());
        object.setDriverId(in.readLong());
        UserModel driver;
        // Driver and user are both full UserModel records read with the same helper. Each brings
        // its own nested city, destination, photos, car, position and last coordinate.
        driver = in.readInt() == -1 ? null : readUserModel(in);
        object.setDriver(driver);
        object.setDateTo((Date) in.readSerializable());
        City to;
        to = in.readInt() == -1 ? null : readCity(in);
        object.setTo(to);
        object.setReviewCustomer(in.readString());
        UserModel user;
        user = in.readInt() == -1 ? null : readUserModel(in);
        object.setUser(user);
        object.setStatus(in.readString());
        return object;
    }

    private Photo readPhoto(Parcel in) {
        Photo object = new Photo();
        object.setPreview(in.readString());
        object.setId(in.readLong());
        object.setFull(in.readString());
        return object;
    }

    /**
     * id is read as an int while regionId and status are read as longs, matching writeCity.
     * Changing a field type on one side only would misalign every field after it.
     */
    private City readCity(Parcel in) {
        City object = new City();
        object.setAddress(in.readString());
        object.setRegionId(in.readLong());
        object.setName(in.readString());
        object.setId(in.readInt());
        object.setStatus(in.readLong());
        return object;
    }

    private Product readProduct(Parcel in) {
        Product object = new Product();
        object.setName(in.readString());
        object.setWeight(in.readInt());
        object.setValue(in.readInt());
        return object;
    }

    private Shipment readShipment(Parcel in) {
        Shipment object = new Shipment();
        object.setTent(in.readInt());
        object.setRefrigirator(in.readInt());
        object.setIsoterm(in.readInt());
        return object;
    }

    /**
     * Consumes the UserModel layout produced by writeUserModel, including nested city,
     * destination, photo list, car, position and last coordinate, each behind its own marker.
     */
    private UserModel readUserModel(Parcel in) {
        UserModel object = new UserModel();
        String lastName = in.readString();
        object.setLastName(lastName);
        City city;
        city = in.readInt() == -1 ? null : readCity(in);
        object.setCity(city);
        object.setRating(in.readFloat());
        object.setPhone2(in.readString());
        object.setIcon(in.readString());
        Destination destination;
        destination = in.readInt() == -1 ? null : readDestination(in);
        object.setDestination(destination);
        object.setPhone3(in.readString());
        object.setFio(in.readString());
        object.setLastName(lastName);
        int photosSize = in.readInt();
        ArrayList<Photo> photos;
        if(photosSize < 0) {
            photos = null;
        }
        else {
            photos = new ArrayList<>();
            for(int photosIndex = 0; photosIndex < photosSize; photosIndex += 1) {
                Photo value;
                value = in.readInt() == -1 ? null : readPhoto(in);
                photos.add(value);
            }
        }
        object.setPhotos(photos);
        object.setPhone1(in.readString());
        Car car;
        car = in.readInt() == -1 ? null : readCar(in);
        object.setCar(car);
        // The logged flag travels as an int: writeUserModel stores 1 for true and 0 for false, and
        // only exactly 1 reads back as true.
        object.setLogged(in.readInt() == 1);
        Position userPosition;
        userPosition = in.readInt() == -1 ? null : readPosition(in);
        object.setUserPosition(userPosition);
        object.setCompany(in.readString());
        object.setId(in.readLong());
        object.setEmail(in.readString());
        object.setAvatar(in.readString());
        object.setRatingCount(in.readInt());
        Coordinate lastCoordinate;
        lastCoordinate = in.readInt() == -1 ? null : readCoordinate(in);
        object.setLastCoodinate(lastCoordinate);
        object.setFirstName(in.readString());
        // This driver value is a plain int on UserModel, read in the slot where writeUserModel put
        // getDriver().
        object.setDriver(in.readInt());
        object.setPhone(in.readString());
        object.setMiddleName(in.readString());
        object.setPosition(in.readString());
        object.setStatus(in.readInt());
        return object;
    }

    /**
     * Reads two coordinates and then two cities, each preceded by its own marker, in the order
     * writeDestination uses: coordTo, coordFrom, from, to.
     */
    private Destination readDestination(Parcel in) {
        Destination object = new Destination();
        Coordinate coordTo;
        coordTo = in.readInt() == -1 ? null : readCoordinate(in);
        object.setCoordTo(coordTo);
        Coordinate coordFrom;
        coordFrom = in.readInt() == -1 ? null : readCoordinate(in);
        object.setCoordFrom(coordFrom);
        City from;
        from = in.readInt() == -1 ? null : readCity(in);
        object.setFrom(from);
        City to;
        to = in.readInt() == -1 ? null : readCity(in);
        object.setTo(to);
        return object;
    }

    /**
     * Reads eleven scalar fields in the exact order writeCar writes them. Strings and ints are
     * interleaved, so reordering on one side would read a string slot as an int or the reverse.
     */
    private Car readCar(Parcel in) {
        Car object = new Car();
        object.setCarMarka(in.readString());
        object.setYear(in.readInt());
        object.setCarTygach(in.readString());
        object.setCarIsoterm(in.readInt());
        object.setCarRefrig(in.readInt());
        object.setCarNumber(in.readString());
        object.setCarMaxWeight(in.readInt());
        object.setCarPricep(in.readString());
        object.setCarTent(in.readInt());
        object.setCarDisplacement(in.readInt());
        object.setCarModel(in.readString());
        return object;
    }

    /**
     * distance comes before the coordinates marker, matching writePosition.
     */
    private Position readPosition(Parcel in) {
        Position object = new Position();
        object.setDistance(in.readLong());
        Coordinate coordinates;
        coordinates = in.readInt() == -1 ? null : readCoordinate(in);
        object.setCoordinates(coordinates);
        return object;
    }

    /**
     * Writes the coordinate list as its size followed by one marker-plus-fields entry per element,
     * or -1 alone when the list is null. An empty list writes 0 and no elements.
     */
    private void writeDriverMap(DriverMap object, Parcel dest, int flags) {
        if(object.getDriverCoordinates() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(object.getDriverCoordinates().size());
            for(Coordinate value : object.getDriverCoordinates()) {
                if(value == null) {
                    dest.writeInt(-1);
                }
                else {
                    dest.writeInt(1);
                    writeCoordinate(value, dest, flags);
                }
            }
        }
        // orderId is written on its own, ahead of the order object, so it is kept even when the
        // order itself is null.
        dest.writeLong(object.getOrderId());
        if(object.getOrder() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeOrder(object.getOrder(), dest, flags);
        }
    }

    /**
     * Writes no presence marker itself. Every caller writes the 1 before calling and handles null
     * with -1, so this method is only reached for non-null coordinates.
     */
    private void writeCoordinate(Coordinate object, Parcel dest, int flags) {
        dest.writeSerializable(object.getDate());
        dest.writeString(object.getLng());
        dest.writeLong(object.getDistance());
        dest.writeString(object.getLat());
    }

    /**
     * Writes Order fields in the sequence readOrder expects. Dates go through writeSerializable,
     * strings and scalars are written directly, and nested objects sit behind a -1/1 marker.
     */
    private void writeOrder(Order object, Parcel dest, int flags) {
        dest.writeString(object.getNotes());
        dest.writeString(object.getIcon());
        dest.writeInt(object.getRating());
        if(object.getPhotos() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(object.getPhotos().size());
            // Every photo gets its own marker so null list entries round-trip, as in the
            // coordinate list.
            for(Photo value : object.getPhotos()) {
                if(value == null) {
                    dest.writeInt(-1);
                }
                else {
                    dest.writeInt(1);
                    writePhoto(value, dest, flags);
                }
            }
        }
        dest.writeSerializable(object.getCreatedAt());
        dest.writeInt(object.getRatingCustomer());
        dest.writeSerializable(object.getReviewDate());
        dest.writeString(object.getPrice());
        dest.writeString(object.getReview());
        if(object.getFrom() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCity(object.getFrom(), dest, flags);
        }
        dest.writeLong(object.getId());
        if(object.getToCoord() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getToCoord(), dest, flags);
        }
        dest.writeSerializable(object.getReviewDateCustomer());
        if(object.getProduct() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeProduct(object.getProduct(), dest, flags);
        }
        if(object.getShipment() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeShipment(object.getShipment(), dest, flags);
        }
        if(object.getFromCoord() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getFromCoord(), dest, flags);
        }
        dest.writeSerializable(object.getDateFrom());
        dest.writeLong(object.getUserId());
        dest.writeLong(object.getDriverId());
        // Driver and user are each written in full even when they refer to the same object, so
        // both copies take space in the parcel and come back as distinct instances.
        if(object.getDriver() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeUserModel(object.getDriver(), dest, flags);
        }
        dest.writeSerializable(object.getDateTo());
        if(object.getTo() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCity(object.getTo(), dest, flags);
        }
        dest.writeString(object.getReviewCustomer());
        if(object.getUser() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeUserModel(object.getUser(), dest, flags);
        }
        dest.writeString(object.getStatus());
    }

    /**
     * Field order preview, id, full must stay in step with readPhoto.
     */
    private void writePhoto(Photo object, Parcel dest, int flags) {
        dest.writeString(object.getPreview());
        dest.writeLong(object.getId());
        dest.writeString(object.getFull());
    }

    /**
     * Writes the same five fields readCity reads, with id as an int and regionId and status as
     * longs.
     */
    private void writeCity(City object, Parcel dest, int flags) {
        dest.writeString(object.getAddress());
        dest.writeLong(object.getRegionId());
        dest.writeString(object.getName());
        dest.writeInt(object.getId());
        dest.writeLong(object.getStatus());
    }

    private void writeProduct(Product object, Parcel dest, int flags) {
        dest.writeString(object.getName());
        dest.writeInt(object.getWeight());
        dest.writeInt(object.getValue());
    }

    /**
     * Three int fields with no nested data and no marker; writeOrder supplies the marker.
     */
    private void writeShipment(Shipment object, Parcel dest, int flags) {
        dest.writeInt(object.getTent());
        dest.writeInt(object.getRefrigirator());
        dest.writeInt(object.getIsoterm());
    }

    /**
     * Writes the layout readUserModel consumes. It serves both the order's driver and its user, so
     * changes here affect both slots.
     */
    private void writeUserModel(UserModel object, Parcel dest, int flags) {
        dest.writeString(object.getLastName());
        if(object.getCity() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCity(object.getCity(), dest, flags);
        }
        dest.writeFloat(object.getRating());
        dest.writeString(object.getPhone2());
        dest.writeString(object.getIcon());
        if(object.getDestination() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeDestination(object.getDestination(), dest, flags);
        }
        dest.writeString(object.getPhone3());
        dest.writeString(object.getFio());
        if(object.getPhotos() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(object.getPhotos().size());
            for(Photo value : object.getPhotos()) {
                if(value == null) {
                    dest.writeInt(-1);
                }
                else {
                    dest.writeInt(1);
                    writePhoto(value, dest, flags);
                }
            }
        }
        dest.writeString(object.getPhone1());
        if(object.getCar() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCar(object.getCar(), dest, flags);
        }
        // The boolean is encoded as 1 or 0 because the reader compares against 1.
        dest.writeInt(object.isLogged() ? 1 : 0);
        if(object.getUserPosition() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writePosition(object.getUserPosition(), dest, flags);
        }
        dest.writeString(object.getCompany());
        dest.writeLong(object.getId());
        dest.writeString(object.getEmail());
        dest.writeString(object.getAvatar());
        dest.writeInt(object.getRatingCount());
        // The getter name getLastCoodinate is used as it stands. The reader stores the value
        // through setLastCoodinate at the same position.
        if(object.getLastCoodinate() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getLastCoodinate(), dest, flags);
        }
        dest.writeString(object.getFirstName());
        dest.writeInt(object.getDriver());
        dest.writeString(object.getPhone());
        dest.writeString(object.getMiddleName());
        dest.writeString(object.getPosition());
        dest.writeInt(object.getStatus());
    }

    /**
     * Four marker-guarded members are written in the order coordTo, coordFrom, from, to, which
     * readDestination follows.
     */
    private void writeDestination(Destination object, Parcel dest, int flags) {
        if(object.getCoordTo() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getCoordTo(), dest, flags);
        }
        if(object.getCoordFrom() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getCoordFrom(), dest, flags);
        }
        if(object.getFrom() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCity(object.getFrom(), dest, flags);
        }
        if(object.getTo() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCity(object.getTo(), dest, flags);
        }
    }

    private void writeCar(Car object, Parcel dest, int flags) {
        dest.writeString(object.getCarMarka());
        dest.writeInt(object.getYear());
        dest.writeString(object.getCarTygach());
        dest.writeInt(object.getCarIsoterm());
        dest.writeInt(object.getCarRefrig());
        dest.writeString(object.getCarNumber());
        dest.writeInt(object.getCarMaxWeight());
        dest.writeString(object.getCarPricep());
        dest.writeInt(object.getCarTent());
        dest.writeInt(object.getCarDisplacement());
        dest.writeString(object.getCarModel());
    }

    /**
     * distance is written first, then the marker and coordinate, matching readPosition.
     */
    private void writePosition(Position object, Parcel dest, int flags) {
        dest.writeLong(object.getDistance());
        if(object.getCoordinates() == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(1);
            writeCoordinate(object.getCoordinates(), dest, flags);
        }
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so the Parcelable contents bitmask is 0.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling. The Parcelable contract
     * requires it to be public static final.
     */
    public static final Creator$$6 CREATOR = new Creator$$6();

    public static final class Creator$$6 implements Creator<DriverMap$$Parcelable> {

        @Override
        public DriverMap$$Parcelable createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the top-level marker and then the
            // whole model.
            return new DriverMap$$Parcelable(source);
        }

        @Override
        public DriverMap$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects for
            // typed array unmarshalling.
            return new DriverMap$$Parcelable[size];
        }
    }

    @Override
    public DriverMap getParcel() {
        // Returns the wrapped model. It is null if null was passed in or if the parcel held the -1
        // marker.
        return driverMap;
    }
}
