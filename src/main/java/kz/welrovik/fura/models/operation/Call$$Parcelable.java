/*
 * Flattens a Call, together with every object reachable from it, into an Android Parcel and
 * rebuilds it from one, so a Call can be passed through Parcelable-based channels under Parceler's
 * ParcelWrapper contract. Each writeX method has a readX partner that consumes the same primitives
 * in the same order, because a Parcel carries no field names, only a flat stream of values. Each
 * nullable nested object is preceded by an int marker, -1 for null and 1 for present, and each
 * list is preceded by its size, or -1 for null. Writing starts at writeToParcel and recurses Call
 * → UserModel and Order → City, Destination, Coordinate, Photo, Car, Position, Product and
 * Shipment; reading starts at the Parcel constructor and follows the same tree.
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
 * Acts both as the Parcelable that Android serializes and as the ParcelWrapper that hands back the
 * plain Call through getParcel.
 */
public class Call$$Parcelable implements Parcelable, ParcelWrapper<Call> {
    /**
     * Android's Parcelable contract looks up a public static field with exactly this name to
     * rebuild instances, so it must keep this name and stay public static.
     */
    public static final Creator$$4 CREATOR = new Creator$$4();

    /**
     * The wrapped object; it may be null, and a null is preserved across a write and read because
     * of the leading -1 marker.
     */
    private Call call;

    /**
     * Reads the leading presence marker first; only a value other than -1 leads on to readCall, so
     * the marker must come before any field of the Call.
     */
    public Call$$Parcelable(Parcel parcel$$0) {
        call = parcel$$0.readInt() == -1 ? null : readCall(parcel$$0);
    }

    /**
     * Keeps the given reference as is, so later changes to that Call before writing show up in the
     * parcel.
     */
    public Call$$Parcelable(Call call$$2) {
        call = call$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Example: a null call writes only the single int -1, and the Parcel constructor then
        // reads that -1 and sets call to null without reading further.
        if (call == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writeCall(call, parcel$$3, flags);
        }
    }

    /**
     * Field order here is the wire format: callTo, date, orderId, callFrom, from, id, to, type,
     * order. Adding, removing or reordering a field requires the same change in readCall, or every
     * later read would land on the wrong value.
     */
    private void writeCall(Call call$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeLong(call$$1.getCallTo());
        parcel$$4.writeSerializable(call$$1.getDate());
        parcel$$4.writeLong(call$$1.getOrderId());
        parcel$$4.writeLong(call$$1.getCallFrom());
        // For a Call whose from is null and to is set, the stream holds ..., callFrom, -1, id, 1,
        // then the full UserModel fields of to, so the marker is the only thing telling the reader
        // whether a nested block follows.
        if (call$$1.getFrom() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeUserModel(call$$1.getFrom(), parcel$$4, flags);
        }
        parcel$$4.writeLong(call$$1.getId());
        if (call$$1.getTo() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeUserModel(call$$1.getTo(), parcel$$4, flags);
        }
        parcel$$4.writeString(call$$1.getType());
        if (call$$1.getOrder() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeOrder(call$$1.getOrder(), parcel$$4, flags);
        }
    }

    /**
     * Writes about two dozen UserModel fields in a fixed order that readUserModel repeats; nested
     * City, Destination, Car, Position and Coordinate objects each get their own presence marker.
     */
    private void writeUserModel(UserModel userModel$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(userModel$$1.getLastName());
        if (userModel$$1.getCity() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCity(userModel$$1.getCity(), parcel$$4, flags);
        }
        parcel$$4.writeFloat(userModel$$1.getRating());
        parcel$$4.writeString(userModel$$1.getPhone2());
        parcel$$4.writeString(userModel$$1.getIcon());
        if (userModel$$1.getDestination() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeDestination(userModel$$1.getDestination(), parcel$$4, flags);
        }
        parcel$$4.writeString(userModel$$1.getPhone3());
        parcel$$4.writeString(userModel$$1.getFio());
        // The list size doubles as the null marker: -1 means no list, 0 means an empty list, and
        // each of the size entries then carries its own -1 or 1 marker so null elements survive
        // too.
        if (userModel$$1.getPhotos() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(userModel$$1.getPhotos().size());
            for (Photo photo : userModel$$1.getPhotos()) {
                if (photo == null) {
                    parcel$$4.writeInt(-1);
                } else {
                    parcel$$4.writeInt(1);
                    writePhoto(photo, parcel$$4, flags);
                }
            }
        }
        parcel$$4.writeString(userModel$$1.getPhone1());
        if (userModel$$1.getCar() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCar(userModel$$1.getCar(), parcel$$4, flags);
        }
        // A boolean has no native Parcel slot here, so it goes out as 1 or 0; readUserModel treats
        // only 1 as true.
        parcel$$4.writeInt(userModel$$1.isLogged() ? 1 : 0);
        if (userModel$$1.getUserPosition() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writePosition(userModel$$1.getUserPosition(), parcel$$4, flags);
        }
        parcel$$4.writeString(userModel$$1.getCompany());
        parcel$$4.writeLong(userModel$$1.getId());
        parcel$$4.writeString(userModel$$1.getEmail());
        parcel$$4.writeString(userModel$$1.getAvatar());
        parcel$$4.writeInt(userModel$$1.getRatingCount());
        if (userModel$$1.getLastCoodinate() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(userModel$$1.getLastCoodinate(), parcel$$4, flags);
        }
        parcel$$4.writeString(userModel$$1.getFirstName());
        // getDriver returns an int here and is read back with readInt, unlike Order's driver,
        // which is a full UserModel.
        parcel$$4.writeInt(userModel$$1.getDriver());
        parcel$$4.writeString(userModel$$1.getPhone());
        parcel$$4.writeString(userModel$$1.getMiddleName());
        parcel$$4.writeString(userModel$$1.getPosition());
        parcel$$4.writeInt(userModel$$1.getStatus());
    }

    /**
     * The widths matter: id is written as an int but regionId and status as longs, and readCity
     * must use the same readInt and readLong calls or the stream shifts.
     */
    private void writeCity(City city$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(city$$1.getAddress());
        parcel$$4.writeLong(city$$1.getRegionId());
        parcel$$4.writeString(city$$1.getName());
        parcel$$4.writeInt(city$$1.getId());
        parcel$$4.writeLong(city$$1.getStatus());
    }

    /**
     * Writes coordTo, coordFrom, from and to in that order, each behind its own marker;
     * readDestination reads them in the same order.
     */
    private void writeDestination(Destination destination$$1, Parcel parcel$$4, int flags) {
        if (destination$$1.getCoordTo() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(destination$$1.getCoordTo(), parcel$$4, flags);
        }
        if (destination$$1.getCoordFrom() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(destination$$1.getCoordFrom(), parcel$$4, flags);
        }
        if (destination$$1.getFrom() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCity(destination$$1.getFrom(), parcel$$4, flags);
        }
        if (destination$$1.getTo() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCity(destination$$1.getTo(), parcel$$4, flags);
        }
    }

    /**
     * The date goes through writeSerializable, which handles a null Date itself, so no separate
     * marker is written for it; lat and lng are strings, distance a long.
     */
    private void writeCoordinate(Coordinate coordinate$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeSerializable(coordinate$$1.getDate());
        parcel$$4.writeString(coordinate$$1.getLng());
        parcel$$4.writeLong(coordinate$$1.getDistance());
        parcel$$4.writeString(coordinate$$1.getLat());
    }

    /**
     * Three fields, preview, id and full, used for photos of both users and orders.
     */
    private void writePhoto(Photo photo$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(photo$$1.getPreview());
        parcel$$4.writeLong(photo$$1.getId());
        parcel$$4.writeString(photo$$1.getFull());
    }

    /**
     * Eleven fields in a fixed order, mixing strings and ints; readCar must match every type and
     * position exactly.
     */
    private void writeCar(Car car$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(car$$1.getCarMarka());
        parcel$$4.writeInt(car$$1.getYear());
        parcel$$4.writeString(car$$1.getCarTygach());
        parcel$$4.writeInt(car$$1.getCarIsoterm());
        parcel$$4.writeInt(car$$1.getCarRefrig());
        parcel$$4.writeString(car$$1.getCarNumber());
        parcel$$4.writeInt(car$$1.getCarMaxWeight());
        parcel$$4.writeString(car$$1.getCarPricep());
        parcel$$4.writeInt(car$$1.getCarTent());
        parcel$$4.writeInt(car$$1.getCarDisplacement());
        parcel$$4.writeString(car$$1.getCarModel());
    }

    /**
     * The distance comes before the optional coordinate, and readPosition reads them in that same
     * order.
     */
    private void writePosition(Position position$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeLong(position$$1.getDistance());
        if (position$$1.getCoordinates() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(position$$1.getCoordinates(), parcel$$4, flags);
        }
    }

    /**
     * An Order can contain two full UserModels, driver and user, as well as cities, coordinates, a
     * product and a shipment, so one Call can expand into up to four UserModel blocks, counting
     * from, to and the order's driver and user. None of these nested types leads back to Call or
     * Order, so the recursion always ends.
     */
    private void writeOrder(Order order$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(order$$1.getNotes());
        parcel$$4.writeString(order$$1.getIcon());
        parcel$$4.writeInt(order$$1.getRating());
        if (order$$1.getPhotos() == null) {
            parcel$$4.writeInt(-1);
        } else {
            // Same size-then-elements layout as the user photo list, with -1 standing for a null
            // list.
            parcel$$4.writeInt(order$$1.getPhotos().size());
            for (Photo photo$$6 : order$$1.getPhotos()) {
                if (photo$$6 == null) {
                    parcel$$4.writeInt(-1);
                } else {
                    parcel$$4.writeInt(1);
                    writePhoto(photo$$6, parcel$$4, flags);
                }
            }
        }
        // Each Date field of the order, createdAt, reviewDate, reviewDateCustomer, dateFrom and
        // dateTo, is written with writeSerializable and read back with a cast to Date.
        parcel$$4.writeSerializable(order$$1.getCreatedAt());
        parcel$$4.writeInt(order$$1.getRatingCustomer());
        parcel$$4.writeSerializable(order$$1.getReviewDate());
        parcel$$4.writeString(order$$1.getPrice());
        parcel$$4.writeString(order$$1.getReview());
        if (order$$1.getFrom() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCity(order$$1.getFrom(), parcel$$4, flags);
        }
        parcel$$4.writeLong(order$$1.getId());
        if (order$$1.getToCoord() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(order$$1.getToCoord(), parcel$$4, flags);
        }
        parcel$$4.writeSerializable(order$$1.getReviewDateCustomer());
        if (order$$1.getProduct() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeProduct(order$$1.getProduct(), parcel$$4, flags);
        }
        if (order$$1.getShipment() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeShipment(order$$1.getShipment(), parcel$$4, flags);
        }
        if (order$$1.getFromCoord() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCoordinate(order$$1.getFromCoord(), parcel$$4, flags);
        }
        parcel$$4.writeSerializable(order$$1.getDateFrom());
        parcel$$4.writeLong(order$$1.getUserId());
        parcel$$4.writeLong(order$$1.getDriverId());
        if (order$$1.getDriver() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeUserModel(order$$1.getDriver(), parcel$$4, flags);
        }
        parcel$$4.writeSerializable(order$$1.getDateTo());
        if (order$$1.getTo() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeCity(order$$1.getTo(), parcel$$4, flags);
        }
        parcel$$4.writeString(order$$1.getReviewCustomer());
        if (order$$1.getUser() == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeUserModel(order$$1.getUser(), parcel$$4, flags);
        }
        parcel$$4.writeString(order$$1.getStatus());
    }

    /**
     * Writes name, then weight and value as ints, matching readProduct.
     */
    private void writeProduct(Product product$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeString(product$$1.getName());
        parcel$$4.writeInt(product$$1.getWeight());
        parcel$$4.writeInt(product$$1.getValue());
    }

    /**
     * Writes three int flags in the order tent, refrigirator, isoterm, which readShipment repeats.
     */
    private void writeShipment(Shipment shipment$$1, Parcel parcel$$4, int flags) {
        parcel$$4.writeInt(shipment$$1.getTent());
        parcel$$4.writeInt(shipment$$1.getRefrigirator());
        parcel$$4.writeInt(shipment$$1.getIsoterm());
    }

    /**
     * Returns 0 because nothing written holds file descriptors; every field is a primitive, string
     * or Serializable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Call getParcel() {
        return call;
    }

    /**
     * Mirrors writeCall field for field; each nested read uses the marker inline, so readInt runs
     * first and consumes the marker before the nested reader starts.
     */
    private Call readCall(Parcel parcel$$2) {
        Call call$$3 = new Call();
        call$$3.setCallTo(parcel$$2.readLong());
        call$$3.setDate((Date) parcel$$2.readSerializable());
        call$$3.setOrderId(parcel$$2.readLong());
        call$$3.setCallFrom(parcel$$2.readLong());
        // Any marker value other than -1 counts as present; the writer only ever emits -1 or 1
        // here.
        call$$3.setFrom(parcel$$2.readInt() == -1 ? null : readUserModel(parcel$$2));
        call$$3.setId(parcel$$2.readLong());
        call$$3.setTo(parcel$$2.readInt() == -1 ? null : readUserModel(parcel$$2));
        call$$3.setType(parcel$$2.readString());
        call$$3.setOrder(parcel$$2.readInt() == -1 ? null : readOrder(parcel$$2));
        return call$$3;
    }

    /**
     * Reads in the exact order of writeUserModel; the last name is held in a local first and set
     * from it.
     */
    private UserModel readUserModel(Parcel parcel$$2) {
        UserModel userModel$$4 = new UserModel();
        String string$$0 = parcel$$2.readString();
        userModel$$4.setLastName(string$$0);
        userModel$$4.setCity(parcel$$2.readInt() == -1 ? null : readCity(parcel$$2));
        userModel$$4.setRating(parcel$$2.readFloat());
        userModel$$4.setPhone2(parcel$$2.readString());
        userModel$$4.setIcon(parcel$$2.readString());
        userModel$$4.setDestination(parcel$$2.readInt() == -1 ? null : readDestination(parcel$$2));
        userModel$$4.setPhone3(parcel$$2.readString());
        userModel$$4.setFio(parcel$$2.readString());
        userModel$$4.setLastName(string$$0);
        // A negative count yields a null list and 0 an empty ArrayList; for example, a count of 2
        // followed by markers 1 and -1 gives a list of one Photo and one null.
        int int$$1 = parcel$$2.readInt();
        ArrayList<Photo> list$$1;
        if (int$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<Photo>();
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                list$$1.add(parcel$$2.readInt() == -1 ? null : readPhoto(parcel$$2));
            }
        }
        userModel$$4.setPhotos(list$$1);
        userModel$$4.setPhone1(parcel$$2.readString());
        userModel$$4.setCar(parcel$$2.readInt() == -1 ? null : readCar(parcel$$2));
        // Only the value 1 maps to true, matching the 1 or 0 that writeUserModel emits.
        userModel$$4.setLogged(parcel$$2.readInt() == 1);
        userModel$$4.setUserPosition(parcel$$2.readInt() == -1 ? null : readPosition(parcel$$2));
        userModel$$4.setCompany(parcel$$2.readString());
        userModel$$4.setId(parcel$$2.readLong());
        userModel$$4.setEmail(parcel$$2.readString());
        userModel$$4.setAvatar(parcel$$2.readString());
        userModel$$4.setRatingCount(parcel$$2.readInt());
        userModel$$4.setLastCoodinate(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        userModel$$4.setFirstName(parcel$$2.readString());
        userModel$$4.setDriver(parcel$$2.readInt());
        userModel$$4.setPhone(parcel$$2.readString());
        userModel$$4.setMiddleName(parcel$$2.readString());
        userModel$$4.setPosition(parcel$$2.readString());
        userModel$$4.setStatus(parcel$$2.readInt());
        return userModel$$4;
    }

    /**
     * Uses readInt for id and readLong for regionId and status, the same widths writeCity used.
     */
    private City readCity(Parcel parcel$$2) {
        City city$$2 = new City();
        city$$2.setAddress(parcel$$2.readString());
        city$$2.setRegionId(parcel$$2.readLong());
        city$$2.setName(parcel$$2.readString());
        city$$2.setId(parcel$$2.readInt());
        city$$2.setStatus(parcel$$2.readLong());
        return city$$2;
    }

    /**
     * Reads coordTo, coordFrom, from, to, each only when its marker is not -1.
     */
    private Destination readDestination(Parcel parcel$$2) {
        Destination destination$$2 = new Destination();
        destination$$2.setCoordTo(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        destination$$2.setCoordFrom(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        destination$$2.setFrom(parcel$$2.readInt() == -1 ? null : readCity(parcel$$2));
        destination$$2.setTo(parcel$$2.readInt() == -1 ? null : readCity(parcel$$2));
        return destination$$2;
    }

    /**
     * The cast restores the Date written by writeSerializable; a null Date comes back as null.
     */
    private Coordinate readCoordinate(Parcel parcel$$2) {
        Coordinate coordinate$$2 = new Coordinate();
        coordinate$$2.setDate((Date) parcel$$2.readSerializable());
        coordinate$$2.setLng(parcel$$2.readString());
        coordinate$$2.setDistance(parcel$$2.readLong());
        coordinate$$2.setLat(parcel$$2.readString());
        return coordinate$$2;
    }

    /**
     * Reads preview, id, full, the order writePhoto used.
     */
    private Photo readPhoto(Parcel parcel$$2) {
        Photo photo$$7 = new Photo();
        photo$$7.setPreview(parcel$$2.readString());
        photo$$7.setId(parcel$$2.readLong());
        photo$$7.setFull(parcel$$2.readString());
        return photo$$7;
    }

    /**
     * Reads the eleven car fields in writeCar's order.
     */
    private Car readCar(Parcel parcel$$2) {
        Car car$$2 = new Car();
        car$$2.setCarMarka(parcel$$2.readString());
        car$$2.setYear(parcel$$2.readInt());
        car$$2.setCarTygach(parcel$$2.readString());
        car$$2.setCarIsoterm(parcel$$2.readInt());
        car$$2.setCarRefrig(parcel$$2.readInt());
        car$$2.setCarNumber(parcel$$2.readString());
        car$$2.setCarMaxWeight(parcel$$2.readInt());
        car$$2.setCarPricep(parcel$$2.readString());
        car$$2.setCarTent(parcel$$2.readInt());
        car$$2.setCarDisplacement(parcel$$2.readInt());
        car$$2.setCarModel(parcel$$2.readString());
        return car$$2;
    }

    /**
     * Reads the distance before the coordinate marker, as writePosition wrote them.
     */
    private Position readPosition(Parcel parcel$$2) {
        Position position$$2 = new Position();
        position$$2.setDistance(parcel$$2.readLong());
        position$$2.setCoordinates(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        return position$$2;
    }

    /**
     * Mirrors writeOrder; both nested UserModels, driver and user, are rebuilt through
     * readUserModel, so any change to the UserModel layout affects calls and orders alike.
     */
    private Order readOrder(Parcel parcel$$2) {
        Order order$$2 = new Order();
        order$$2.setNotes(parcel$$2.readString());
        order$$2.setIcon(parcel$$2.readString());
        order$$2.setRating(parcel$$2.readInt());
        // Same list decoding as in readUserModel: a negative count means null, otherwise that many
        // elements, each with its own marker.
        int int$$3 = parcel$$2.readInt();
        ArrayList<Photo> list$$3;
        if (int$$3 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<Photo>();
            for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                list$$3.add(parcel$$2.readInt() == -1 ? null : readPhoto(parcel$$2));
            }
        }
        order$$2.setPhotos(list$$3);
        order$$2.setCreatedAt((Date) parcel$$2.readSerializable());
        order$$2.setRatingCustomer(parcel$$2.readInt());
        order$$2.setReviewDate((Date) parcel$$2.readSerializable());
        order$$2.setPrice(parcel$$2.readString());
        order$$2.setReview(parcel$$2.readString());
        order$$2.setFrom(parcel$$2.readInt() == -1 ? null : readCity(parcel$$2));
        order$$2.setId(parcel$$2.readLong());
        order$$2.setToCoord(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        order$$2.setReviewDateCustomer((Date) parcel$$2.readSerializable());
        order$$2.setProduct(parcel$$2.readInt() == -1 ? null : readProduct(parcel$$2));
        order$$2.setShipment(parcel$$2.readInt() == -1 ? null : readShipment(parcel$$2));
        order$$2.setFromCoord(parcel$$2.readInt() == -1 ? null : readCoordinate(parcel$$2));
        order$$2.setDateFrom((Date) parcel$$2.readSerializable());
        order$$2.setUserId(parcel$$2.readLong());
        order$$2.setDriverId(parcel$$2.readLong());
        // The driver id comes before the driver object in the stream, so the two can disagree only
        // if they differed when written.
        order$$2.setDriver(parcel$$2.readInt() == -1 ? null : readUserModel(parcel$$2));
        order$$2.setDateTo((Date) parcel$$2.readSerializable());
        order$$2.setTo(parcel$$2.readInt() == -1 ? null : readCity(parcel$$2));
        order$$2.setReviewCustomer(parcel$$2.readString());
        order$$2.setUser(parcel$$2.readInt() == -1 ? null : readUserModel(parcel$$2));
        order$$2.setStatus(parcel$$2.readString());
        return order$$2;
    }

    /**
     * Reads name, weight, value as written by writeProduct.
     */
    private Product readProduct(Parcel parcel$$2) {
        Product product$$2 = new Product();
        product$$2.setName(parcel$$2.readString());
        product$$2.setWeight(parcel$$2.readInt());
        product$$2.setValue(parcel$$2.readInt());
        return product$$2;
    }

    /**
     * Reads tent, refrigirator, isoterm in writeShipment's order.
     */
    private Shipment readShipment(Parcel parcel$$2) {
        Shipment shipment$$2 = new Shipment();
        shipment$$2.setTent(parcel$$2.readInt());
        shipment$$2.setRefrigirator(parcel$$2.readInt());
        shipment$$2.setIsoterm(parcel$$2.readInt());
        return shipment$$2;
    }

    /**
     * The factory Android calls through CREATOR, both to rebuild a single wrapper from a Parcel
     * and to allocate arrays of wrappers.
     */
    public static final class Creator$$4 implements Parcelable.Creator<Call$$Parcelable> {
        @Override
        public Call$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Hands the Parcel to the reading constructor, which starts at the top-level presence
            // marker.
            return new Call$$Parcelable(parcel$$5);
        }

        @Override
        public Call$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it
            // afterward.
            return new Call$$Parcelable[size];
        }
    }
}
