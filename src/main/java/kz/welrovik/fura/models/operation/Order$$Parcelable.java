/*
 * Flattens an Order and everything reachable from it into an Android Parcel and rebuilds it from
 * one. This includes photos, cities, coordinates, product, shipment, and both users with their
 * car, destination and position. writeToParcel walks the object graph through the write helpers.
 * The Parcel constructor, reached through CREATOR, walks it back through the read helpers in
 * exactly the same field order. The parcel carries no field names, so any change to the order or
 * types on one side must be mirrored on the other. Each nullable object is preceded by an int
 * marker, -1 for null and 1 for present, and each list by its size or -1.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Order$$Parcelable
    implements Parcelable, ParcelWrapper<kz.welrovik.fura.models.operation.Order>
{

    /**
     * The wrapped order, possibly null; writeToParcel encodes null as a lone -1, and getParcel
     * hands back whatever is held here.
     */
    private kz.welrovik.fura.models.operation.Order order$$0;
    /**
     * Android locates the unmarshalling factory through a public static field named CREATOR, so
     * this name and these modifiers must stay as they are.
     */
    public final static Creator$$9 CREATOR = new Creator$$9();

    /**
     * Rebuilds the order from a parcel positioned at the marker writeToParcel wrote, consuming
     * exactly the values writeToParcel produced for it.
     */
    public Order$$Parcelable(Parcel parcel$$0) {
        kz.welrovik.fura.models.operation.Order order$$1;
        // Only -1 means null; the writer puts 1 otherwise, but any other value would also be
        // treated as present.
        if (parcel$$0.readInt() == -1) {
            order$$1 = null;
        } else {
            order$$1 = readkz_fura_fura_models_operation_Order(parcel$$0);
        }
        order$$0 = order$$1;
    }

    /**
     * Keeps a reference to the given order rather than a copy, so later changes to that order show
     * up in what writeToParcel writes.
     */
    public Order$$Parcelable(Order order$$2) {
        order$$0 = order$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null order costs a single int, and the reading constructor stops after seeing -1.
        if (order$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writekz_fura_fura_models_operation_Order(order$$0, parcel$$1, flags);
        }
    }

    /**
     * Reads values in the sequence the matching write method emits them, not in field declaration
     * order: notes, icon, rating, photos, createdAt and so on down to status. Values go in through
     * the setters, so the bindable ones raise property-change notifications on this fresh object.
     */
    private kz.welrovik.fura.models.operation.Order readkz_fura_fura_models_operation_Order(Parcel parcel$$2) {
        // A new Order starts with non-null product, cities, coordinates and shipment. Each is
        // overwritten below from the parcel, so a null written on one side comes back null rather
        // than as the default object.
        Order order$$3 = new Order();
        order$$3.setNotes(parcel$$2.readString());
        order$$3.setIcon(parcel$$2.readString());
        order$$3.setRating(parcel$$2.readInt());
        java.util.ArrayList<kz.welrovik.fura.models.auth.Photo> list$$0;
        // Size prefix of the photo list: -1 restores a null list, 0 an empty one, and n is
        // followed by n marked photos.
        int count$$0 = parcel$$2.readInt();
        if (count$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<kz.welrovik.fura.models.auth.Photo>();
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                kz.welrovik.fura.models.auth.Photo photo$$0;
                // Each element carries its own marker, so a null entry inside the list survives
                // the round trip as a null entry.
                if (parcel$$2.readInt() == -1) {
                    photo$$0 = null;
                } else {
                    photo$$0 = readkz_fura_fura_models_auth_Photo(parcel$$2);
                }
                list$$0 .add( photo$$0);
            }
        }
        order$$3.setPhotos(list$$0);
        // Dates travel as serialized objects, so a null date needs no separate marker and reads
        // back as null. The cast assumes the writer put a Date at this position.
        order$$3.setCreatedAt((java.util.Date) parcel$$2 .readSerializable());
        order$$3.setRatingCustomer(parcel$$2.readInt());
        order$$3.setReviewDate((java.util.Date) parcel$$2 .readSerializable());
        order$$3.setPrice(parcel$$2.readString());
        order$$3.setReview(parcel$$2.readString());
        kz.welrovik.fura.models.reference.City city$$0;
        if (parcel$$2.readInt() == -1) {
            city$$0 = null;
        } else {
            city$$0 = readkz_fura_fura_models_reference_City(parcel$$2);
        }
        order$$3.setFrom(city$$0);
        // Ids are longs on both sides; reading one with a different width would misalign every
        // value that follows.
        order$$3.setId(parcel$$2.readLong());
        kz.welrovik.fura.models.operation.Coordinate coordinate$$0;
        if (parcel$$2.readInt() == -1) {
            coordinate$$0 = null;
        } else {
            coordinate$$0 = readkz_fura_fura_models_operation_Coordinate(parcel$$2);
        }
        // The destination coordinate comes before the origin coordinate, fromCoord, further down,
        // because that is the order the writer uses.
        order$$3.setToCoord(coordinate$$0);
        order$$3.setReviewDateCustomer((java.util.Date) parcel$$2 .readSerializable());
        kz.welrovik.fura.models.operation.Product product$$0;
        if (parcel$$2.readInt() == -1) {
            product$$0 = null;
        } else {
            product$$0 = readkz_fura_fura_models_operation_Product(parcel$$2);
        }
        order$$3.setProduct(product$$0);
        kz.welrovik.fura.models.operation.Shipment shipment$$0;
        if (parcel$$2.readInt() == -1) {
            shipment$$0 = null;
        } else {
            shipment$$0 = readkz_fura_fura_models_operation_Shipment(parcel$$2);
        }
        order$$3.setShipment(shipment$$0);
        kz.welrovik.fura.models.operation.Coordinate coordinate$$1;
        if (parcel$$2.readInt() == -1) {
            coordinate$$1 = null;
        } else {
            coordinate$$1 = readkz_fura_fura_models_operation_Coordinate(parcel$$2);
        }
        order$$3.setFromCoord(coordinate$$1);
        order$$3.setDateFrom((java.util.Date) parcel$$2 .readSerializable());
        order$$3.setUserId(parcel$$2.readLong());
        order$$3.setDriverId(parcel$$2.readLong());
        // Driver and user are full UserModel graphs with their own nested city, destination,
        // photos, car, position and coordinate, all written inline here.
        kz.welrovik.fura.models.auth.UserModel userModel$$0;
        if (parcel$$2.readInt() == -1) {
            userModel$$0 = null;
        } else {
            userModel$$0 = readkz_fura_fura_models_auth_UserModel(parcel$$2);
        }
        order$$3.setDriver(userModel$$0);
        order$$3.setDateTo((java.util.Date) parcel$$2 .readSerializable());
        kz.welrovik.fura.models.reference.City city$$1;
        if (parcel$$2.readInt() == -1) {
            city$$1 = null;
        } else {
            city$$1 = readkz_fura_fura_models_reference_City(parcel$$2);
        }
        order$$3.setTo(city$$1);
        order$$3.setReviewCustomer(parcel$$2.readString());
        kz.welrovik.fura.models.auth.UserModel userModel$$1;
        if (parcel$$2.readInt() == -1) {
            userModel$$1 = null;
        } else {
            userModel$$1 = readkz_fura_fura_models_auth_UserModel(parcel$$2);
        }
        order$$3.setUser(userModel$$1);
        order$$3.setStatus(parcel$$2.readString());
        return order$$3;
    }

    /**
     * Photo layout is preview, id, full, with no marker of its own, because the caller has already
     * read the marker.
     */
    private kz.welrovik.fura.models.auth.Photo readkz_fura_fura_models_auth_Photo(Parcel parcel$$3) {
        kz.welrovik.fura.models.auth.Photo photo$$1 = new kz.welrovik.fura.models.auth.Photo();
        photo$$1.setPreview(parcel$$3.readString());
        photo$$1.setId(parcel$$3.readLong());
        photo$$1.setFull(parcel$$3.readString());
        return photo$$1;
    }

    /**
     * City layout is address, regionId as a long, name, id as an int, and status as a long. That
     * mix of int and long widths must match the City writer exactly.
     */
    private kz.welrovik.fura.models.reference.City readkz_fura_fura_models_reference_City(Parcel parcel$$4) {
        kz.welrovik.fura.models.reference.City city$$2 = new kz.welrovik.fura.models.reference.City();
        city$$2.setAddress(parcel$$4.readString());
        city$$2.setRegionId(parcel$$4.readLong());
        city$$2.setName(parcel$$4.readString());
        city$$2.setId(parcel$$4.readInt());
        city$$2.setStatus(parcel$$4.readLong());
        return city$$2;
    }

    /**
     * Coordinate layout is date (serialized), lng, distance as a long, then lat. lat and lng are
     * carried as strings, not numbers.
     */
    private kz.welrovik.fura.models.operation.Coordinate readkz_fura_fura_models_operation_Coordinate(Parcel parcel$$5) {
        kz.welrovik.fura.models.operation.Coordinate coordinate$$2 = new kz.welrovik.fura.models.operation.Coordinate();
        coordinate$$2.setDate((java.util.Date) parcel$$5 .readSerializable());
        coordinate$$2.setLng(parcel$$5.readString());
        coordinate$$2.setDistance(parcel$$5.readLong());
        coordinate$$2.setLat(parcel$$5.readString());
        return coordinate$$2;
    }

    /**
     * Product layout is name, then the two ints weight and value in that order.
     */
    private kz.welrovik.fura.models.operation.Product readkz_fura_fura_models_operation_Product(Parcel parcel$$6) {
        kz.welrovik.fura.models.operation.Product product$$1 = new kz.welrovik.fura.models.operation.Product();
        product$$1.setName(parcel$$6.readString());
        product$$1.setWeight(parcel$$6.readInt());
        product$$1.setValue(parcel$$6.readInt());
        return product$$1;
    }

    /**
     * Shipment layout is three ints, tent, refrigirator and isoterm, told apart only by their
     * position.
     */
    private kz.welrovik.fura.models.operation.Shipment readkz_fura_fura_models_operation_Shipment(Parcel parcel$$7) {
        kz.welrovik.fura.models.operation.Shipment shipment$$1 = new kz.welrovik.fura.models.operation.Shipment();
        shipment$$1.setTent(parcel$$7.readInt());
        shipment$$1.setRefrigirator(parcel$$7.readInt());
        shipment$$1.setIsoterm(parcel$$7.readInt());
        return shipment$$1;
    }

    /**
     * Rebuilds a user in the same field order as the UserModel writer. It is reached for both the
     * order's driver and its user.
     */
    private kz.welrovik.fura.models.auth.UserModel readkz_fura_fura_models_auth_UserModel(Parcel parcel$$8) {
        kz.welrovik.fura.models.auth.UserModel userModel$$2 = new kz.welrovik.fura.models.auth.UserModel();
        String lastName$$0 = parcel$$8.readString();
        userModel$$2.setLastName(lastName$$0);
        kz.welrovik.fura.models.reference.City city$$3;
        if (parcel$$8.readInt() == -1) {
            city$$3 = null;
        } else {
            city$$3 = readkz_fura_fura_models_reference_City(parcel$$8);
        }
        userModel$$2.setCity(city$$3);
        userModel$$2.setRating(parcel$$8.readFloat());
        userModel$$2.setPhone2(parcel$$8.readString());
        userModel$$2.setIcon(parcel$$8.readString());
        kz.welrovik.fura.models.auth.Destination destination$$0;
        if (parcel$$8.readInt() == -1) {
            destination$$0 = null;
        } else {
            destination$$0 = readkz_fura_fura_models_auth_Destination(parcel$$8);
        }
        userModel$$2.setDestination(destination$$0);
        userModel$$2.setPhone3(parcel$$8.readString());
        userModel$$2.setFio(parcel$$8.readString());
        userModel$$2.setLastName(lastName$$0);
        java.util.ArrayList<kz.welrovik.fura.models.auth.Photo> list$$1;
        // Same size-prefixed, per-element-marked encoding as the order's own photo list.
        int count$$1 = parcel$$8.readInt();
        if (count$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<kz.welrovik.fura.models.auth.Photo>();
            for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                kz.welrovik.fura.models.auth.Photo photo$$1;
                if (parcel$$8.readInt() == -1) {
                    photo$$1 = null;
                } else {
                    photo$$1 = readkz_fura_fura_models_auth_Photo(parcel$$8);
                }
                list$$1 .add( photo$$1);
            }
        }
        userModel$$2.setPhotos(list$$1);
        userModel$$2.setPhone1(parcel$$8.readString());
        kz.welrovik.fura.models.profile.Car car$$0;
        if (parcel$$8.readInt() == -1) {
            car$$0 = null;
        } else {
            car$$0 = readkz_fura_fura_models_profile_Car(parcel$$8);
        }
        userModel$$2.setCar(car$$0);
        // The logged flag travels as an int; only 1 gives true, so 0 or any other value reads back
        // as false.
        userModel$$2.setLogged((parcel$$8 .readInt() == 1));
        kz.welrovik.fura.models.operation.Position position$$0;
        if (parcel$$8.readInt() == -1) {
            position$$0 = null;
        } else {
            position$$0 = readkz_fura_fura_models_operation_Position(parcel$$8);
        }
        userModel$$2.setUserPosition(position$$0);
        userModel$$2.setCompany(parcel$$8.readString());
        userModel$$2.setId(parcel$$8.readLong());
        userModel$$2.setEmail(parcel$$8.readString());
        userModel$$2.setAvatar(parcel$$8.readString());
        userModel$$2.setRatingCount(parcel$$8.readInt());
        kz.welrovik.fura.models.operation.Coordinate coordinate$$3;
        if (parcel$$8.readInt() == -1) {
            coordinate$$3 = null;
        } else {
            coordinate$$3 = readkz_fura_fura_models_operation_Coordinate(parcel$$8);
        }
        userModel$$2.setLastCoodinate(coordinate$$3);
        userModel$$2.setFirstName(parcel$$8.readString());
        userModel$$2.setDriver(parcel$$8.readInt());
        userModel$$2.setPhone(parcel$$8.readString());
        userModel$$2.setMiddleName(parcel$$8.readString());
        userModel$$2.setPosition(parcel$$8.readString());
        userModel$$2.setStatus(parcel$$8.readInt());
        return userModel$$2;
    }

    /**
     * Destination layout is four optional parts, coordTo, coordFrom, from and to, each behind its
     * own marker.
     */
    private kz.welrovik.fura.models.auth.Destination readkz_fura_fura_models_auth_Destination(Parcel parcel$$9) {
        kz.welrovik.fura.models.auth.Destination destination$$1 = new kz.welrovik.fura.models.auth.Destination();
        kz.welrovik.fura.models.operation.Coordinate coordinate$$4;
        if (parcel$$9.readInt() == -1) {
            coordinate$$4 = null;
        } else {
            coordinate$$4 = readkz_fura_fura_models_operation_Coordinate(parcel$$9);
        }
        destination$$1.setCoordTo(coordinate$$4);
        kz.welrovik.fura.models.operation.Coordinate coordinate$$5;
        if (parcel$$9.readInt() == -1) {
            coordinate$$5 = null;
        } else {
            coordinate$$5 = readkz_fura_fura_models_operation_Coordinate(parcel$$9);
        }
        destination$$1.setCoordFrom(coordinate$$5);
        kz.welrovik.fura.models.reference.City city$$4;
        if (parcel$$9.readInt() == -1) {
            city$$4 = null;
        } else {
            city$$4 = readkz_fura_fura_models_reference_City(parcel$$9);
        }
        destination$$1.setFrom(city$$4);
        kz.welrovik.fura.models.reference.City city$$5;
        if (parcel$$9.readInt() == -1) {
            city$$5 = null;
        } else {
            city$$5 = readkz_fura_fura_models_reference_City(parcel$$9);
        }
        destination$$1.setTo(city$$5);
        return destination$$1;
    }

    /**
     * Car layout is eleven values in a fixed mix of strings and ints. Swapping two entries of the
     * same type would still read without error but put values into the wrong fields.
     */
    private kz.welrovik.fura.models.profile.Car readkz_fura_fura_models_profile_Car(Parcel parcel$$10) {
        kz.welrovik.fura.models.profile.Car car$$1 = new kz.welrovik.fura.models.profile.Car();
        car$$1.setCarMarka(parcel$$10.readString());
        car$$1.setYear(parcel$$10.readInt());
        car$$1.setCarTygach(parcel$$10.readString());
        car$$1.setCarIsoterm(parcel$$10.readInt());
        car$$1.setCarRefrig(parcel$$10.readInt());
        car$$1.setCarNumber(parcel$$10.readString());
        car$$1.setCarMaxWeight(parcel$$10.readInt());
        car$$1.setCarPricep(parcel$$10.readString());
        car$$1.setCarTent(parcel$$10.readInt());
        car$$1.setCarDisplacement(parcel$$10.readInt());
        car$$1.setCarModel(parcel$$10.readString());
        return car$$1;
    }

    /**
     * Position layout is distance as a long, then an optional coordinate behind a marker.
     */
    private kz.welrovik.fura.models.operation.Position readkz_fura_fura_models_operation_Position(Parcel parcel$$11) {
        kz.welrovik.fura.models.operation.Position position$$1 = new kz.welrovik.fura.models.operation.Position();
        position$$1.setDistance(parcel$$11.readLong());
        kz.welrovik.fura.models.operation.Coordinate coordinate$$6;
        if (parcel$$11.readInt() == -1) {
            coordinate$$6 = null;
        } else {
            coordinate$$6 = readkz_fura_fura_models_operation_Coordinate(parcel$$11);
        }
        position$$1.setCoordinates(coordinate$$6);
        return position$$1;
    }

    /**
     * Writes the order fields in the sequence the reader expects. Each optional nested object
     * becomes 1 followed by its body, or -1 alone, and the reader mirrors this field by field.
     */
    private void writekz_fura_fura_models_operation_Order(kz.welrovik.fura.models.operation.Order order$$5, Parcel parcel$$13, int flags$$4) {
        parcel$$13.writeString(order$$5.getNotes());
        parcel$$13.writeString(order$$5.getIcon());
        parcel$$13.writeInt(order$$5.getRating());
        // A null list writes -1 in place of the size. Otherwise the size is written before the
        // loop so the reader knows how many markers follow; for example, two photos with the
        // second null give 2, 1, the photo body, -1.
        if (order$$5.getPhotos() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(order$$5.getPhotos().size());
            for (kz.welrovik.fura.models.auth.Photo photo$$3 : order$$5.getPhotos()) {
                if (photo$$3 == null) {
                    parcel$$13.writeInt(-1);
                } else {
                    parcel$$13.writeInt(1);
                    writekz_fura_fura_models_auth_Photo(photo$$3, parcel$$13, flags$$4);
                }
            }
        }
        // writeSerializable accepts null, which is why dates are written without a presence
        // marker.
        parcel$$13.writeSerializable(order$$5.getCreatedAt());
        parcel$$13.writeInt(order$$5.getRatingCustomer());
        parcel$$13.writeSerializable(order$$5.getReviewDate());
        parcel$$13.writeString(order$$5.getPrice());
        parcel$$13.writeString(order$$5.getReview());
        if (order$$5.getFrom() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_reference_City(order$$5.getFrom(), parcel$$13, flags$$4);
        }
        parcel$$13.writeLong(order$$5.getId());
        if (order$$5.getToCoord() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(order$$5.getToCoord(), parcel$$13, flags$$4);
        }
        parcel$$13.writeSerializable(order$$5.getReviewDateCustomer());
        if (order$$5.getProduct() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_operation_Product(order$$5.getProduct(), parcel$$13, flags$$4);
        }
        if (order$$5.getShipment() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_operation_Shipment(order$$5.getShipment(), parcel$$13, flags$$4);
        }
        if (order$$5.getFromCoord() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(order$$5.getFromCoord(), parcel$$13, flags$$4);
        }
        parcel$$13.writeSerializable(order$$5.getDateFrom());
        parcel$$13.writeLong(order$$5.getUserId());
        parcel$$13.writeLong(order$$5.getDriverId());
        // Driver and user go through the same helper. Only their position in the stream decides
        // which one the reader passes to setDriver and which to setUser.
        if (order$$5.getDriver() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_auth_UserModel(order$$5.getDriver(), parcel$$13, flags$$4);
        }
        parcel$$13.writeSerializable(order$$5.getDateTo());
        if (order$$5.getTo() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_reference_City(order$$5.getTo(), parcel$$13, flags$$4);
        }
        parcel$$13.writeString(order$$5.getReviewCustomer());
        if (order$$5.getUser() == null) {
            parcel$$13.writeInt(-1);
        } else {
            parcel$$13.writeInt(1);
            writekz_fura_fura_models_auth_UserModel(order$$5.getUser(), parcel$$13, flags$$4);
        }
        // Status is the final value for an order, and the reader's last read matches it.
        parcel$$13.writeString(order$$5.getStatus());
    }

    /**
     * The flags argument is passed down through every helper, but none of the writes here use it.
     */
    private void writekz_fura_fura_models_auth_Photo(kz.welrovik.fura.models.auth.Photo photo$$4, Parcel parcel$$14, int flags$$5) {
        parcel$$14.writeString(photo$$4.getPreview());
        parcel$$14.writeLong(photo$$4.getId());
        parcel$$14.writeString(photo$$4.getFull());
    }

    private void writekz_fura_fura_models_reference_City(kz.welrovik.fura.models.reference.City city$$6, Parcel parcel$$15, int flags$$6) {
        parcel$$15.writeString(city$$6.getAddress());
        parcel$$15.writeLong(city$$6.getRegionId());
        parcel$$15.writeString(city$$6.getName());
        parcel$$15.writeInt(city$$6.getId());
        parcel$$15.writeLong(city$$6.getStatus());
    }

    private void writekz_fura_fura_models_operation_Coordinate(kz.welrovik.fura.models.operation.Coordinate coordinate$$7, Parcel parcel$$16, int flags$$7) {
        parcel$$16.writeSerializable(coordinate$$7.getDate());
        parcel$$16.writeString(coordinate$$7.getLng());
        parcel$$16.writeLong(coordinate$$7.getDistance());
        parcel$$16.writeString(coordinate$$7.getLat());
    }

    private void writekz_fura_fura_models_operation_Product(kz.welrovik.fura.models.operation.Product product$$2, Parcel parcel$$17, int flags$$8) {
        parcel$$17.writeString(product$$2.getName());
        parcel$$17.writeInt(product$$2.getWeight());
        parcel$$17.writeInt(product$$2.getValue());
    }

    private void writekz_fura_fura_models_operation_Shipment(kz.welrovik.fura.models.operation.Shipment shipment$$2, Parcel parcel$$18, int flags$$9) {
        parcel$$18.writeInt(shipment$$2.getTent());
        parcel$$18.writeInt(shipment$$2.getRefrigirator());
        parcel$$18.writeInt(shipment$$2.getIsoterm());
    }

    /**
     * Nested objects here (city, destination, car, position, last coordinate) each get a marker.
     * Strings and primitives do not, since writeString itself handles a null string.
     */
    private void writekz_fura_fura_models_auth_UserModel(kz.welrovik.fura.models.auth.UserModel userModel$$3, Parcel parcel$$19, int flags$$10) {
        parcel$$19.writeString(userModel$$3.getLastName());
        if (userModel$$3.getCity() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            writekz_fura_fura_models_reference_City(userModel$$3.getCity(), parcel$$19, flags$$10);
        }
        parcel$$19.writeFloat(userModel$$3.getRating());
        parcel$$19.writeString(userModel$$3.getPhone2());
        parcel$$19.writeString(userModel$$3.getIcon());
        if (userModel$$3.getDestination() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            writekz_fura_fura_models_auth_Destination(userModel$$3.getDestination(), parcel$$19, flags$$10);
        }
        parcel$$19.writeString(userModel$$3.getPhone3());
        parcel$$19.writeString(userModel$$3.getFio());
        if (userModel$$3.getPhotos() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(userModel$$3.getPhotos().size());
            for (kz.welrovik.fura.models.auth.Photo photo$$5 : userModel$$3.getPhotos()) {
                if (photo$$5 == null) {
                    parcel$$19.writeInt(-1);
                } else {
                    parcel$$19.writeInt(1);
                    writekz_fura_fura_models_auth_Photo(photo$$5, parcel$$19, flags$$10);
                }
            }
        }
        parcel$$19.writeString(userModel$$3.getPhone1());
        if (userModel$$3.getCar() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            writekz_fura_fura_models_profile_Car(userModel$$3.getCar(), parcel$$19, flags$$10);
        }
        // The boolean becomes 1 or 0, matching the reader's comparison against 1.
        parcel$$19 .writeInt(userModel$$3.isLogged()?1 :0);
        if (userModel$$3.getUserPosition() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            writekz_fura_fura_models_operation_Position(userModel$$3.getUserPosition(), parcel$$19, flags$$10);
        }
        parcel$$19.writeString(userModel$$3.getCompany());
        parcel$$19.writeLong(userModel$$3.getId());
        parcel$$19.writeString(userModel$$3.getEmail());
        parcel$$19.writeString(userModel$$3.getAvatar());
        parcel$$19.writeInt(userModel$$3.getRatingCount());
        if (userModel$$3.getLastCoodinate() == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(userModel$$3.getLastCoodinate(), parcel$$19, flags$$10);
        }
        parcel$$19.writeString(userModel$$3.getFirstName());
        // This driver value is an int on the user, separate from the order's driver object.
        parcel$$19.writeInt(userModel$$3.getDriver());
        parcel$$19.writeString(userModel$$3.getPhone());
        parcel$$19.writeString(userModel$$3.getMiddleName());
        parcel$$19.writeString(userModel$$3.getPosition());
        parcel$$19.writeInt(userModel$$3.getStatus());
    }

    private void writekz_fura_fura_models_auth_Destination(kz.welrovik.fura.models.auth.Destination destination$$2, Parcel parcel$$20, int flags$$11) {
        if (destination$$2.getCoordTo() == null) {
            parcel$$20.writeInt(-1);
        } else {
            parcel$$20.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination$$2.getCoordTo(), parcel$$20, flags$$11);
        }
        if (destination$$2.getCoordFrom() == null) {
            parcel$$20.writeInt(-1);
        } else {
            parcel$$20.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(destination$$2.getCoordFrom(), parcel$$20, flags$$11);
        }
        if (destination$$2.getFrom() == null) {
            parcel$$20.writeInt(-1);
        } else {
            parcel$$20.writeInt(1);
            writekz_fura_fura_models_reference_City(destination$$2.getFrom(), parcel$$20, flags$$11);
        }
        if (destination$$2.getTo() == null) {
            parcel$$20.writeInt(-1);
        } else {
            parcel$$20.writeInt(1);
            writekz_fura_fura_models_reference_City(destination$$2.getTo(), parcel$$20, flags$$11);
        }
    }

    private void writekz_fura_fura_models_profile_Car(kz.welrovik.fura.models.profile.Car car$$2, Parcel parcel$$21, int flags$$12) {
        parcel$$21.writeString(car$$2.getCarMarka());
        parcel$$21.writeInt(car$$2.getYear());
        parcel$$21.writeString(car$$2.getCarTygach());
        parcel$$21.writeInt(car$$2.getCarIsoterm());
        parcel$$21.writeInt(car$$2.getCarRefrig());
        parcel$$21.writeString(car$$2.getCarNumber());
        parcel$$21.writeInt(car$$2.getCarMaxWeight());
        parcel$$21.writeString(car$$2.getCarPricep());
        parcel$$21.writeInt(car$$2.getCarTent());
        parcel$$21.writeInt(car$$2.getCarDisplacement());
        parcel$$21.writeString(car$$2.getCarModel());
    }

    private void writekz_fura_fura_models_operation_Position(kz.welrovik.fura.models.operation.Position position$$2, Parcel parcel$$22, int flags$$13) {
        parcel$$22.writeLong(position$$2.getDistance());
        if (position$$2.getCoordinates() == null) {
            parcel$$22.writeInt(-1);
        } else {
            parcel$$22.writeInt(1);
            writekz_fura_fura_models_operation_Coordinate(position$$2.getCoordinates(), parcel$$22, flags$$13);
        }
    }

    /**
     * Nothing in the parcel is a file descriptor, so the content bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public kz.welrovik.fura.models.operation.Order getParcel() {
        return order$$0;
    }

    /**
     * Factory that turns a parcel back into a wrapper and allocates typed wrapper arrays.
     */
    public static final class Creator$$9
        implements Parcelable.Creator<Order$$Parcelable>
    {


        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel$$23) {
            // Delegates to the Parcel constructor, which reads the order starting at the parcel's
            // current position.
            return new Order$$Parcelable(parcel$$23);
        }

        @Override
        public Order$$Parcelable[] newArray(int size) {
            // Every element of the new array starts as null.
            return new Order$$Parcelable[size] ;
        }
    }
}
