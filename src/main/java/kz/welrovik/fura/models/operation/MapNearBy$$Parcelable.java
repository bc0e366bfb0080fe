/*
 * Turns a MapNearBy (a list of driver UserModels plus one Order) into a flat Android Parcel and
 * rebuilds it from one, so it can cross component boundaries. writeToParcel starts the walk at
 * writeMapNearBy, which descends through writeUserModel, writeOrder and the smaller write helpers.
 * The Parcel constructor mirrors that walk with readMapNearBy and the matching read helpers. Every
 * optional nested object is preceded by an int marker (-1 for null, 1 for present), and every list
 * by its size or -1. The parcel carries no field names, so each read method must consume values in
 * exactly the order and types its write counterpart produced them.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import kz.welrovik.fura.models.auth.Photo;

import org.parceler.ParcelWrapper;

public class MapNearBy$$Parcelable
    implements Parcelable, ParcelWrapper<kz.welrovik.fura.models.operation.MapNearBy>
{
  
  /**
   * The wrapped model. Either constructor sets it and getParcel returns it. It may be null, which
   * writeToParcel encodes as a lone -1.
   */
  private kz.welrovik.fura.models.operation.MapNearBy mapNearBy$$2;
  
  /**
   * Android finds this field by its exact name CREATOR when it rebuilds a wrapper from a parcel,
   * so it has to stay public, static and final.
   */
  public static final Creator$$7 CREATOR = new Creator$$7();
  
  /**
   * Rebuilds the wrapper from data produced by writeToParcel. The parcel's read position must sit
   * on the leading marker int, or every later read is misaligned.
   */
  public MapNearBy$$Parcelable(Parcel parcel$$14)
  {
    kz.welrovik.fura.models.operation.MapNearBy mapNearBy$$2A;
    // -1 marks a null value in the parcel
    if(parcel$$14.readInt() == -1)
    {
      mapNearBy$$2A = null;
    }
    else
    {
      // Any marker other than -1 (writeToParcel writes 1) means a full MapNearBy body follows.
      mapNearBy$$2A = readMapNearBy(parcel$$14);
    }
    mapNearBy$$2 = mapNearBy$$2A;
  }
  
  /**
   * Wraps an existing model for writing. The reference is stored as given, so later changes to the
   * model before writing show up in the parcel.
   */
  public MapNearBy$$Parcelable(kz.welrovik.fura.models.operation.MapNearBy mapNearBy$$4)
  {
    mapNearBy$$2 = mapNearBy$$4;
  }
  
  /**
   * Writes one marker int and, when the model is present, its whole object graph, depth first, in
   * the layout the Parcel constructor reads back.
   */
  public void writeToParcel(Parcel parcel$$12, int flags)
  {
    if(mapNearBy$$2 == null)
    {
      parcel$$12.writeInt(-1);
    }
    else
    {
      parcel$$12.writeInt(1);
      writeMapNearBy(mapNearBy$$2, parcel$$12, flags);
    }
  }
  
  /**
   * Reads the driver list first and the order second, the same sequence writeMapNearBy uses.
   */
  private kz.welrovik.fura.models.operation.MapNearBy readMapNearBy(Parcel parcel$$16)
  {
    ArrayList<kz.welrovik.fura.models.auth.UserModel> list$$3;
    kz.welrovik.fura.models.operation.MapNearBy mapNearBy$$3A;
    Order order$$1A;
    mapNearBy$$3A = new kz.welrovik.fura.models.operation.MapNearBy();
    // A negative length means the driver list itself was null. Otherwise it is the element count:
    // two drivers arrive as 2 followed by two marker/UserModel pairs. A count of 0 yields an empty
    // list, not null.
    int int$$21 =  parcel$$16.readInt();
    if (int$$21 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<kz.welrovik.fura.models.auth.UserModel>();
      for (int int$$21A = 0; int$$21A < int$$21; int$$21A++) {
        kz.welrovik.fura.models.auth.UserModel userModel$$9;
        // Each element carries its own marker, so a null entry inside the list comes back as a
        // null entry at the same index.
        if(parcel$$16.readInt() == -1)
        {
          userModel$$9 = null;
        }
        else
        {
          userModel$$9 = readUserModel(parcel$$16);
        }
        list$$3.add(userModel$$9);
      }
    }
    mapNearBy$$3A.setDrivers(list$$3);
    if(parcel$$16.readInt() == -1)
    {
      order$$1A = null;
    }
    else
    {
      order$$1A = readOrder(parcel$$16);
    }
    mapNearBy$$3A.setOrder(order$$1A);
    return mapNearBy$$3A;
  }
  
  /**
   * Reads a UserModel field by field in the sequence writeUserModel wrote them. A single mismatch
   * in order or type shifts every later read and corrupts the rest of the user, any remaining list
   * elements and the order that follows.
   */
  private kz.welrovik.fura.models.auth.UserModel readUserModel(Parcel parcel$$18)
  {
    kz.welrovik.fura.models.auth.UserModel userModel$$11;
    kz.welrovik.fura.models.auth.Destination destination$$20;
    kz.welrovik.fura.models.reference.City city$$0;
    userModel$$11 = new kz.welrovik.fura.models.auth.UserModel();
    String lastName$$0 = parcel$$18.readString();
    userModel$$11.setLastName(lastName$$0);
    if(parcel$$18.readInt() == -1)
    {
      city$$0 = null;
    }
    else
    {
      city$$0 = readCity(parcel$$18);
    }
    userModel$$11.setCity(city$$0);
    // Rating travels as a float, matching writeFloat on the write side.
    userModel$$11.setRating(parcel$$18.readFloat());
    userModel$$11.setPhone2(parcel$$18.readString());
    userModel$$11.setIcon(parcel$$18.readString());
    if(parcel$$18.readInt() == -1)
    {
      destination$$20 = null;
    }
    else
    {
      destination$$20 = readDestination(parcel$$18);
    }
    userModel$$11.setDestination(destination$$20);
    userModel$$11.setPhone3(parcel$$18.readString());
    userModel$$11.setFio(parcel$$18.readString());
    userModel$$11.setLastName(lastName$$0);
    // Photos use the same length prefix as the driver list: negative for a null list, otherwise
    // the count of marker/Photo pairs that follow.
    int int$$25 =  parcel$$18.readInt();
    ArrayList<kz.welrovik.fura.models.auth.Photo> list$$4 = null;
    if (int$$25 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new ArrayList<kz.welrovik.fura.models.auth.Photo>();
      for (int int$$25A = 0; int$$25A < int$$25; int$$25A++) {
        kz.welrovik.fura.models.auth.Photo photo$$14 = null;
        if(parcel$$18.readInt() == -1)
        {
          photo$$14 = null;
        }
        else
        {
          photo$$14 = readPhoto(parcel$$18);
        }
        list$$4.add(photo$$14);
      }
    }
    userModel$$11.setPhotos(list$$4);
    userModel$$11.setPhone1(parcel$$18.readString());
    kz.welrovik.fura.models.profile.Car car$$1;
    if(parcel$$18.readInt() == -1)
    {
      car$$1 = null;
    }
    else
    {
      car$$1 = readCar(parcel$$18);
    }
    userModel$$11.setCar(car$$1);
    // The logged flag travels as an int. Only 1 gives true, so the 0 written for false, or any
    // other value, reads back as false.
    userModel$$11.setLogged(parcel$$18.readInt() == 1);
    kz.welrovik.fura.models.operation.Position userPosition$$2;
    if(parcel$$18.readInt() == -1)
    {
      userPosition$$2 = null;
    }
    else
    {
      userPosition$$2 = readPosition(parcel$$18);
    }
    userModel$$11.setUserPosition(userPosition$$2);
    userModel$$11.setCompany(parcel$$18.readString());
    // The id is a long here, unlike City's int id. Reading it with the wrong width would misalign
    // every field after it.
    userModel$$11.setId(parcel$$18.readLong());
    userModel$$11.setEmail(parcel$$18.readString());
    userModel$$11.setAvatar(parcel$$18.readString());
    userModel$$11.setRatingCount(parcel$$18.readInt());
    kz.welrovik.fura.models.operation.Coordinate lastCoodinate$$1;
    if(parcel$$18.readInt() == -1)
    {
      lastCoodinate$$1 = null;
    }
    else
    {
      lastCoodinate$$1 = readCoordinate(parcel$$18);
    }
    userModel$$11.setLastCoodinate(lastCoodinate$$1);
    userModel$$11.setFirstName(parcel$$18.readString());
    // This driver value is a plain int, not a boolean, and is restored exactly as written.
    userModel$$11.setDriver(parcel$$18.readInt());
    userModel$$11.setPhone(parcel$$18.readString());
    userModel$$11.setMiddleName(parcel$$18.readString());
    userModel$$11.setPosition(parcel$$18.readString());
    userModel$$11.setStatus(parcel$$18.readInt());
    return userModel$$11;
  }
  
  /**
   * A City has no nested objects and so no markers of its own; the caller writes its presence
   * marker. Its five values are read as string, long, string, int, long, matching writeCity.
   */
  private kz.welrovik.fura.models.reference.City readCity(Parcel parcel$$20)
  {
    kz.welrovik.fura.models.reference.City city$$1;
    city$$1 = new kz.welrovik.fura.models.reference.City();
    city$$1.setAddress(parcel$$20.readString());
    city$$1.setRegionId(parcel$$20.readLong());
    city$$1.setName(parcel$$20.readString());
    city$$1.setId(parcel$$20.readInt());
    city$$1.setStatus(parcel$$20.readLong());
    return city$$1;
  }
  
  /**
   * Four optional parts, each behind its own marker, in writeDestination's order: target
   * coordinate, source coordinate, source city, target city.
   */
  private kz.welrovik.fura.models.auth.Destination readDestination(Parcel parcel$$22)
  {
    kz.welrovik.fura.models.auth.Destination destination$$23;
    kz.welrovik.fura.models.operation.Coordinate coordTo$$2;
    kz.welrovik.fura.models.operation.Coordinate coordFrom$$2;
    kz.welrovik.fura.models.reference.City from$$2;
    kz.welrovik.fura.models.reference.City to$$3;
    destination$$23 = new kz.welrovik.fura.models.auth.Destination();
    if(parcel$$22.readInt() == -1)
    {
      coordTo$$2 = null;
    }
    else
    {
      coordTo$$2 = readCoordinate(parcel$$22);
    }
    destination$$23.setCoordTo(coordTo$$2);
    if(parcel$$22.readInt() == -1)
    {
      coordFrom$$2 = null;
    }
    else
    {
      coordFrom$$2 = readCoordinate(parcel$$22);
    }
    destination$$23.setCoordFrom(coordFrom$$2);
    if(parcel$$22.readInt() == -1)
    {
      from$$2 = null;
    }
    else
    {
      from$$2 = readCity(parcel$$22);
    }
    destination$$23.setFrom(from$$2);
    if(parcel$$22.readInt() == -1)
    {
      to$$3 = null;
    }
    else
    {
      to$$3 = readCity(parcel$$22);
    }
    destination$$23.setTo(to$$3);
    return destination$$23;
  }
  
  /**
   * The date goes through Java serialization and is cast back to Date. A null date written with
   * writeSerializable reads back as null. Latitude and longitude travel as strings, and distance
   * as a long.
   */
  private kz.welrovik.fura.models.operation.Coordinate readCoordinate(Parcel parcel$$24)
  {
    kz.welrovik.fura.models.operation.Coordinate coordinate$$5;
    coordinate$$5 = new kz.welrovik.fura.models.operation.Coordinate();
    coordinate$$5.setDate((Date) parcel$$24.readSerializable());
    coordinate$$5.setLng(parcel$$24.readString());
    coordinate$$5.setDistance(parcel$$24.readLong());
    coordinate$$5.setLat(parcel$$24.readString());
    return coordinate$$5;
  }
  
  /**
   * Photo layout: preview string, id long, full string.
   */
  private kz.welrovik.fura.models.auth.Photo readPhoto(Parcel parcel$$26)
  {
    kz.welrovik.fura.models.auth.Photo photo$$20;
    photo$$20 = new kz.welrovik.fura.models.auth.Photo();
    photo$$20.setPreview(parcel$$26.readString());
    photo$$20.setId(parcel$$26.readLong());
    photo$$20.setFull(parcel$$26.readString());
    return photo$$20;
  }
  
  /**
   * Strings and ints alternate irregularly across the eleven car values, so each read must match
   * writeCar by position. For example, year is the second value and an int.
   */
  private kz.welrovik.fura.models.profile.Car readCar(Parcel parcel$$28)
  {
    kz.welrovik.fura.models.profile.Car car$$5;
    car$$5 = new kz.welrovik.fura.models.profile.Car();
    car$$5.setCarMarka(parcel$$28.readString());
    car$$5.setYear(parcel$$28.readInt());
    car$$5.setCarTygach(parcel$$28.readString());
    car$$5.setCarIsoterm(parcel$$28.readInt());
    car$$5.setCarRefrig(parcel$$28.readInt());
    car$$5.setCarNumber(parcel$$28.readString());
    car$$5.setCarMaxWeight(parcel$$28.readInt());
    car$$5.setCarPricep(parcel$$28.readString());
    car$$5.setCarTent(parcel$$28.readInt());
    car$$5.setCarDisplacement(parcel$$28.readInt());
    car$$5.setCarModel(parcel$$28.readString());
    return car$$5;
  }
  
  /**
   * Distance comes before the coordinate marker, so the long must be read before the marker is
   * checked.
   */
  private kz.welrovik.fura.models.operation.Position readPosition(Parcel parcel$$30)
  {
    kz.welrovik.fura.models.operation.Position position$$2;
    kz.welrovik.fura.models.operation.Coordinate coordinates$$4;
    position$$2 = new kz.welrovik.fura.models.operation.Position();
    position$$2.setDistance(parcel$$30.readLong());
    if(parcel$$30.readInt() == -1)
    {
      coordinates$$4 = null;
    }
    else
    {
      coordinates$$4 = readCoordinate(parcel$$30);
    }
    position$$2.setCoordinates(coordinates$$4);
    return position$$2;
  }
  
  /**
   * Rebuilds an Order in writeOrder's sequence. Its driver and user are full UserModels read by
   * readUserModel. A user object that appears both in the driver list and inside the order was
   * written twice, so it comes back as two separate objects, not one shared reference.
   */
  private kz.welrovik.fura.models.operation.Order readOrder(Parcel parcel$$32)
  {
    kz.welrovik.fura.models.operation.Order order$$4;
    kz.welrovik.fura.models.reference.City from$$3;
    kz.welrovik.fura.models.operation.Coordinate toCoord$$5;
    kz.welrovik.fura.models.operation.Product product$$10;
    kz.welrovik.fura.models.operation.Shipment shipment$$10;
    kz.welrovik.fura.models.operation.Coordinate coordinate$$11;
    kz.welrovik.fura.models.auth.UserModel driver$$7;
    kz.welrovik.fura.models.reference.City to$$5;
    kz.welrovik.fura.models.auth.UserModel user$$9;
    order$$4 = new kz.welrovik.fura.models.operation.Order();
    order$$4.setNotes(parcel$$32.readString());
    order$$4.setIcon(parcel$$32.readString());
    order$$4.setRating(parcel$$32.readInt());
    // The order's photo list uses the same scheme as the others: -1 for a null list, otherwise the
    // count of marker/Photo pairs.
    int int$$34 =  parcel$$32.readInt();
    ArrayList<Photo> list$$11 = null;
    if (int$$34 < 0) {
      list$$11 = null;
    } else {
      list$$11 = new ArrayList<Photo>();
      for (int int$$34A = 0; int$$34A < int$$34; int$$34A++) {
        Photo photo$$25 = null;
        if(parcel$$32.readInt() == -1)
        {
          photo$$25 = null;
        }
        else
        {
          photo$$25 = readPhoto(parcel$$32);
        }
        list$$11.add(photo$$25);
      }
    }
    order$$4.setPhotos(list$$11);
    // Five Date fields in an Order (created, review, customer review, from and to) are each
    // restored through readSerializable and a cast.
    order$$4.setCreatedAt((Date) parcel$$32.readSerializable());
    order$$4.setRatingCustomer(parcel$$32.readInt());
    order$$4.setReviewDate((Date) parcel$$32.readSerializable());
    order$$4.setPrice(parcel$$32.readString());
    order$$4.setReview(parcel$$32.readString());
    if(parcel$$32.readInt() == -1)
    {
      from$$3 = null;
    }
    else
    {
      from$$3 = readCity(parcel$$32);
    }
    order$$4.setFrom(from$$3);
    // The order id sits between the source city and the target coordinate in the stream, not at
    // its start.
    order$$4.setId(parcel$$32.readLong());
    if(parcel$$32.readInt() == -1)
    {
      toCoord$$5 = null;
    }
    else
    {
      toCoord$$5 = readCoordinate(parcel$$32);
    }
    order$$4.setToCoord(toCoord$$5);
    order$$4.setReviewDateCustomer((Date) parcel$$32.readSerializable());
    if(parcel$$32.readInt() == -1)
    {
      product$$10 = null;
    }
    else
    {
      product$$10 = readProduct(parcel$$32);
    }
    order$$4.setProduct(product$$10);
    if(parcel$$32.readInt() == -1)
    {
      shipment$$10 = null;
    }
    else
    {
      shipment$$10 = readShipment(parcel$$32);
    }
    order$$4.setShipment(shipment$$10);
    if(parcel$$32.readInt() == -1)
    {
      coordinate$$11 = null;
    }
    else
    {
      coordinate$$11 = readCoordinate(parcel$$32);
    }
    order$$4.setFromCoord(coordinate$$11);
    order$$4.setDateFrom((Date) parcel$$32.readSerializable());
    // The user and driver ids are plain longs, restored independently of the optional user and
    // driver objects. The shown code makes no check that they agree.
    order$$4.setUserId(parcel$$32.readLong());
    order$$4.setDriverId(parcel$$32.readLong());
    if(parcel$$32.readInt() == -1)
    {
      driver$$7 = null;
    }
    else
    {
      driver$$7 = readUserModel(parcel$$32);
    }
    order$$4.setDriver(driver$$7);
    order$$4.setDateTo((Date) parcel$$32.readSerializable());
    if(parcel$$32.readInt() == -1)
    {
      to$$5 = null;
    }
    else
    {
      to$$5 = readCity(parcel$$32);
    }
    order$$4.setTo(to$$5);
    order$$4.setReviewCustomer(parcel$$32.readString());
    if(parcel$$32.readInt() == -1)
    {
      user$$9 = null;
    }
    else
    {
      user$$9 = readUserModel(parcel$$32);
    }
    order$$4.setUser(user$$9);
    order$$4.setStatus(parcel$$32.readString());
    return order$$4;
  }
  
  /**
   * Product layout: name string, then weight and value as ints.
   */
  private kz.welrovik.fura.models.operation.Product readProduct(Parcel parcel$$34)
  {
    kz.welrovik.fura.models.operation.Product product$$11;
    product$$11 = new kz.welrovik.fura.models.operation.Product();
    product$$11.setName(parcel$$34.readString());
    product$$11.setWeight(parcel$$34.readInt());
    product$$11.setValue(parcel$$34.readInt());
    return product$$11;
  }
  
  /**
   * Shipment layout: three ints, in the order tent, refrigerator, isoterm.
   */
  private kz.welrovik.fura.models.operation.Shipment readShipment(Parcel parcel$$36)
  {
    kz.welrovik.fura.models.operation.Shipment shipment$$12;
    shipment$$12 = new kz.welrovik.fura.models.operation.Shipment();
    shipment$$12.setTent(parcel$$36.readInt());
    shipment$$12.setRefrigirator(parcel$$36.readInt());
    shipment$$12.setIsoterm(parcel$$36.readInt());
    return shipment$$12;
  }
  
  /**
   * Writes the driver list as -1 when it is null. Otherwise it writes the size, then a marker and
   * body per element. For a list [A, null] the stream is 2, 1, A's fields, -1.
   */
  private void writeMapNearBy(kz.welrovik.fura.models.operation.MapNearBy mapNearBy$$6, Parcel parcel$$38, int flags$$1)
  {
    // The getter is called several times here, so a list that changes between the size write and
    // the iteration would desynchronise the count from the elements written.
    if(mapNearBy$$6.getDrivers() == null)
    {
      parcel$$38.writeInt(-1);
    }
    else
    {
      parcel$$38.writeInt(mapNearBy$$6.getDrivers().size());
      java.util.Iterator i$$17 = mapNearBy$$6.getDrivers().iterator();
      while(i$$17.hasNext() == true)
      {
        kz.welrovik.fura.models.auth.UserModel driver$$11 = (kz.welrovik.fura.models.auth.UserModel) i$$17.next();
        if(driver$$11 == null)
        {
          parcel$$38.writeInt(-1);
        }
        else
        {
          parcel$$38.writeInt(1);
          writeUserModel(driver$$11, parcel$$38, flags$$1);
        }
      }
    }
    // The order marker is written after the last driver, which is where readMapNearBy expects it.
    if(mapNearBy$$6.getOrder() == null)
    {
      parcel$$38.writeInt(-1);
    }
    else
    {
      parcel$$38.writeInt(1);
      writeOrder(mapNearBy$$6.getOrder(), parcel$$38, flags$$1);
    }
  }
  
  /**
   * Defines the UserModel layout that readUserModel consumes. Adding or moving a field means
   * changing both methods at the same position.
   */
  private void writeUserModel(kz.welrovik.fura.models.auth.UserModel userModel$$13, Parcel parcel$$40, int flags$$3)
  {
    parcel$$40.writeString(userModel$$13.getLastName());
    if(userModel$$13.getCity() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(1);
      writeCity(userModel$$13.getCity(), parcel$$40, flags$$3);
    }
    parcel$$40.writeFloat(userModel$$13.getRating());
    parcel$$40.writeString(userModel$$13.getPhone2());
    parcel$$40.writeString(userModel$$13.getIcon());
    if(userModel$$13.getDestination() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(1);
      writeDestination(userModel$$13.getDestination(), parcel$$40, flags$$3);
    }
    parcel$$40.writeString(userModel$$13.getPhone3());
    parcel$$40.writeString(userModel$$13.getFio());
    // -1 marks a null photo list; otherwise the size is written first so the reader knows how many
    // marker/Photo pairs to consume.
    if(userModel$$13.getPhotos() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(userModel$$13.getPhotos().size());
      java.util.Iterator i$$20 = userModel$$13.getPhotos().iterator();
      while(i$$20.hasNext() == true)
      {
        kz.welrovik.fura.models.auth.Photo photo$$29 = (kz.welrovik.fura.models.auth.Photo) i$$20.next();
        if(photo$$29 == null)
        {
          parcel$$40.writeInt(-1);
        }
        else
        {
          parcel$$40.writeInt(1);
          writePhoto(photo$$29, parcel$$40, flags$$3);
        }
      }
    }
    parcel$$40.writeString(userModel$$13.getPhone1());
    if(userModel$$13.getCar() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(1);
      writeCar(userModel$$13.getCar(), parcel$$40, flags$$3);
    }
    // The boolean is encoded as 1 or 0 because readUserModel tests for exactly 1.
    parcel$$40.writeInt(userModel$$13.isLogged() ? 1 : 0);
    if(userModel$$13.getUserPosition() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(1);
      writePosition(userModel$$13.getUserPosition(), parcel$$40, flags$$3);
    }
    parcel$$40.writeString(userModel$$13.getCompany());
    parcel$$40.writeLong(userModel$$13.getId());
    parcel$$40.writeString(userModel$$13.getEmail());
    parcel$$40.writeString(userModel$$13.getAvatar());
    parcel$$40.writeInt(userModel$$13.getRatingCount());
    if(userModel$$13.getLastCoodinate() == null)
    {
      parcel$$40.writeInt(-1);
    }
    else
    {
      parcel$$40.writeInt(1);
      writeCoordinate(userModel$$13.getLastCoodinate(), parcel$$40, flags$$3);
    }
    parcel$$40.writeString(userModel$$13.getFirstName());
    parcel$$40.writeInt(userModel$$13.getDriver());
    parcel$$40.writeString(userModel$$13.getPhone());
    parcel$$40.writeString(userModel$$13.getMiddleName());
    parcel$$40.writeString(userModel$$13.getPosition());
    parcel$$40.writeInt(userModel$$13.getStatus());
  }
  
  /**
   * Writes no presence marker; each caller writes one before calling, because a City is always
   * optional where it appears.
   */
  private void writeCity(kz.welrovik.fura.models.reference.City city$$3, Parcel parcel$$42, int flags$$5)
  {
    parcel$$42.writeString(city$$3.getAddress());
    parcel$$42.writeLong(city$$3.getRegionId());
    parcel$$42.writeString(city$$3.getName());
    parcel$$42.writeInt(city$$3.getId());
    parcel$$42.writeLong(city$$3.getStatus());
  }
  
  /**
   * Each of the four parts is optional and gets its own -1 or 1 marker, in the order
   * readDestination expects.
   */
  private void writeDestination(kz.welrovik.fura.models.auth.Destination destination$$25, Parcel parcel$$44, int flags$$7)
  {
    if(destination$$25.getCoordTo() == null)
    {
      parcel$$44.writeInt(-1);
    }
    else
    {
      parcel$$44.writeInt(1);
      writeCoordinate(destination$$25.getCoordTo(), parcel$$44, flags$$7);
    }
    if(destination$$25.getCoordFrom() == null)
    {
      parcel$$44.writeInt(-1);
    }
    else
    {
      parcel$$44.writeInt(1);
      writeCoordinate(destination$$25.getCoordFrom(), parcel$$44, flags$$7);
    }
    if(destination$$25.getFrom() == null)
    {
      parcel$$44.writeInt(-1);
    }
    else
    {
      parcel$$44.writeInt(1);
      writeCity(destination$$25.getFrom(), parcel$$44, flags$$7);
    }
    if(destination$$25.getTo() == null)
    {
      parcel$$44.writeInt(-1);
    }
    else
    {
      parcel$$44.writeInt(1);
      writeCity(destination$$25.getTo(), parcel$$44, flags$$7);
    }
  }
  
  /**
   * writeSerializable accepts a null date. The strings and the long are written in the same order
   * readCoordinate reads them.
   */
  private void writeCoordinate(kz.welrovik.fura.models.operation.Coordinate coordinate$$7, Parcel parcel$$46, int flags$$9)
  {
    parcel$$46.writeSerializable(coordinate$$7.getDate());
    parcel$$46.writeString(coordinate$$7.getLng());
    parcel$$46.writeLong(coordinate$$7.getDistance());
    parcel$$46.writeString(coordinate$$7.getLat());
  }
  
  /**
   * Photo layout mirrored by readPhoto: preview, id, full.
   */
  private void writePhoto(kz.welrovik.fura.models.auth.Photo photo$$32, Parcel parcel$$48, int flags$$11)
  {
    parcel$$48.writeString(photo$$32.getPreview());
    parcel$$48.writeLong(photo$$32.getId());
    parcel$$48.writeString(photo$$32.getFull());
  }
  
  /**
   * Eleven car values, in the exact positions and types readCar expects.
   */
  private void writeCar(kz.welrovik.fura.models.profile.Car car$$7, Parcel parcel$$50, int flags$$13)
  {
    parcel$$50.writeString(car$$7.getCarMarka());
    parcel$$50.writeInt(car$$7.getYear());
    parcel$$50.writeString(car$$7.getCarTygach());
    parcel$$50.writeInt(car$$7.getCarIsoterm());
    parcel$$50.writeInt(car$$7.getCarRefrig());
    parcel$$50.writeString(car$$7.getCarNumber());
    parcel$$50.writeInt(car$$7.getCarMaxWeight());
    parcel$$50.writeString(car$$7.getCarPricep());
    parcel$$50.writeInt(car$$7.getCarTent());
    parcel$$50.writeInt(car$$7.getCarDisplacement());
    parcel$$50.writeString(car$$7.getCarModel());
  }
  
  /**
   * The distance goes first, then the coordinate behind its own marker.
   */
  private void writePosition(kz.welrovik.fura.models.operation.Position position$$4, Parcel parcel$$52, int flags$$15)
  {
    parcel$$52.writeLong(position$$4.getDistance());
    if(position$$4.getCoordinates() == null)
    {
      parcel$$52.writeInt(-1);
    }
    else
    {
      parcel$$52.writeInt(1);
      writeCoordinate(position$$4.getCoordinates(), parcel$$52, flags$$15);
    }
  }
  
  /**
   * Defines the Order layout that readOrder consumes. The nested driver and user are written out
   * in full through writeUserModel, not as references.
   */
  private void writeOrder(kz.welrovik.fura.models.operation.Order order$$6, Parcel parcel$$54, int flags$$17)
  {
    parcel$$54.writeString(order$$6.getNotes());
    parcel$$54.writeString(order$$6.getIcon());
    parcel$$54.writeInt(order$$6.getRating());
    if(order$$6.getPhotos() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      // The size comes before the elements, and each element gets its own null marker.
      parcel$$54.writeInt(order$$6.getPhotos().size());
      java.util.Iterator i$$23 = order$$6.getPhotos().iterator();
      while(i$$23.hasNext() == true)
      {
        kz.welrovik.fura.models.auth.Photo photo$$33 = (kz.welrovik.fura.models.auth.Photo) i$$23.next();
        if(photo$$33 == null)
        {
          parcel$$54.writeInt(-1);
        }
        else
        {
          parcel$$54.writeInt(1);
          writePhoto(photo$$33, parcel$$54, flags$$17);
        }
      }
    }
    parcel$$54.writeSerializable(order$$6.getCreatedAt());
    parcel$$54.writeInt(order$$6.getRatingCustomer());
    parcel$$54.writeSerializable(order$$6.getReviewDate());
    parcel$$54.writeString(order$$6.getPrice());
    parcel$$54.writeString(order$$6.getReview());
    if(order$$6.getFrom() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeCity(order$$6.getFrom(), parcel$$54, flags$$17);
    }
    parcel$$54.writeLong(order$$6.getId());
    if(order$$6.getToCoord() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeCoordinate(order$$6.getToCoord(), parcel$$54, flags$$17);
    }
    parcel$$54.writeSerializable(order$$6.getReviewDateCustomer());
    if(order$$6.getProduct() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeProduct(order$$6.getProduct(), parcel$$54, flags$$17);
    }
    if(order$$6.getShipment() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeShipment(order$$6.getShipment(), parcel$$54, flags$$17);
    }
    if(order$$6.getFromCoord() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeCoordinate(order$$6.getFromCoord(), parcel$$54, flags$$17);
    }
    parcel$$54.writeSerializable(order$$6.getDateFrom());
    parcel$$54.writeLong(order$$6.getUserId());
    parcel$$54.writeLong(order$$6.getDriverId());
    // The driver and user objects each get a marker, so either may be null independently of the
    // driver and user ids written just above.
    if(order$$6.getDriver() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeUserModel(order$$6.getDriver(), parcel$$54, flags$$17);
    }
    parcel$$54.writeSerializable(order$$6.getDateTo());
    if(order$$6.getTo() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeCity(order$$6.getTo(), parcel$$54, flags$$17);
    }
    parcel$$54.writeString(order$$6.getReviewCustomer());
    if(order$$6.getUser() == null)
    {
      parcel$$54.writeInt(-1);
    }
    else
    {
      parcel$$54.writeInt(1);
      writeUserModel(order$$6.getUser(), parcel$$54, flags$$17);
    }
    parcel$$54.writeString(order$$6.getStatus());
  }
  
  /**
   * Product layout mirrored by readProduct: name, weight, value.
   */
  private void writeProduct(kz.welrovik.fura.models.operation.Product product$$8, Parcel parcel$$56, int flags$$19)
  {
    parcel$$56.writeString(product$$8.getName());
    parcel$$56.writeInt(product$$8.getWeight());
    parcel$$56.writeInt(product$$8.getValue());
  }
  
  /**
   * Shipment layout mirrored by readShipment: tent, refrigerator, isoterm.
   */
  private void writeShipment(kz.welrovik.fura.models.operation.Shipment shipment$$8, Parcel parcel$$58, int flags$$21)
  {
    parcel$$58.writeInt(shipment$$8.getTent());
    parcel$$58.writeInt(shipment$$8.getRefrigirator());
    parcel$$58.writeInt(shipment$$8.getIsoterm());
  }
  
  /**
   * Returns 0 because the flattened data holds no file descriptors or other special objects.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Returns the wrapped model. It is null when null was wrapped or when the parcel carried a -1
   * marker.
   */
  public kz.welrovik.fura.models.operation.MapNearBy getParcel()
  {
    return mapNearBy$$2;
  }
  
  /**
   * The factory that Android calls through CREATOR to rebuild wrappers and to size arrays of them.
   */
  public static final class Creator$$7
      implements Parcelable.Creator<kz.welrovik.fura.models.operation.MapNearBy$$Parcelable>
  {
    
    public kz.welrovik.fura.models.operation.MapNearBy$$Parcelable createFromParcel(Parcel parcel)
    {
      // Delegates to the parcel constructor, which does all the decoding.
      return new kz.welrovik.fura.models.operation.MapNearBy$$Parcelable(parcel);
    }
    
    public kz.welrovik.fura.models.operation.MapNearBy$$Parcelable[] newArray(int size)
    {
      // Returns an array of the requested size with every slot null; Android fills it.
      return new kz.welrovik.fura.models.operation.MapNearBy$$Parcelable[size];
    }
  }
}
