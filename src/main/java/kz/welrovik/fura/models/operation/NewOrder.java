/*
 * Holds an order with fields named for JSON through Gson, observable for Android data binding, and
 * serialized by Parceler through its getters and setters. Five properties (createdAt, dateFrom,
 * dateTo, notes, price) are bindable: each public setter stores the value through a matching
 * Atomic method and then calls notifyPropertyChanged with its BR id. The five TextWatcher fields
 * call only the Atomic methods, so text coming from a bound view updates the field without raising
 * a change notification. All other fields use plain getters and setters with no notification.
 */
package kz.welrovik.fura.models.operation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.DateTextWatcher;
import kz.welrovik.fura.binding.SimpleTextWatcher;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.reference.City;

/**
 * BEAN serialization makes Parceler go through getter/setter pairs, which is why the parcel
 * wrapper calls setters rather than touching fields directly.
 */
@org.parceler.Parcel(org.parceler.Parcel.Serialization.BEAN)
public class NewOrder extends BaseObservable {

    /**
     * SerializedName sets the JSON key Gson uses; fields without it are matched by their Java
     * name.
     */
    @SerializedName("user_id")
    private long userId;

    @SerializedName("driver_id")
    private long driverId;

    @SerializedName("created_at")
    private Date createdAt;

    @Bindable
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Public path for the value: stores it, then notifies BR.createdAt so bound views refresh.
     */
    public void setCreatedAt(Date createdAt) {
        setCreatedAtAtomic(createdAt);
        notifyPropertyChanged(BR.createdAt);
    }

    /**
     * Stores the value without notifying; onCreatedAtChanged uses this method so edits coming from
     * a view do not trigger a notification.
     */
    public void setCreatedAtAtomic(Date createdAt) {
        this.createdAt = createdAt;
    }

    @SerializedName("date_from")
    private Date dateFrom;

    @Bindable
    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        setDateFromAtomic(dateFrom);
        notifyPropertyChanged(BR.dateFrom);
    }

    public void setDateFromAtomic(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    @SerializedName("date_to")
    private Date dateTo;

    @Bindable
    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        setDateToAtomic(dateTo);
        notifyPropertyChanged(BR.dateTo);
    }

    public void setDateToAtomic(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * Notes, status and price start as empty strings, not null, while user and driver start as
     * null.
     */
    private String notes = "";
    private UserModel user;
    private UserModel driver;
    private String status = "";
    private String price = "";

    @Bindable
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        setNotesAtomic(notes);
        notifyPropertyChanged(BR.notes);
    }

    public void setNotesAtomic(String notes) {
        this.notes = notes;
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        setPriceAtomic(price);
        notifyPropertyChanged(BR.price);
    }

    public void setPriceAtomic(String price) {
        this.price = price;
    }

    /**
     * The cities here, along with the coordinates, product and shipment below, start as new empty
     * objects, so getters on a freshly built order return non-null values. Reading from a parcel
     * can still set them to null.
     */
    private City from = new City();
    private City to = new City();

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public UserModel getDriver() {
        return driver;
    }

    public void setDriver(UserModel driver) {
        this.driver = driver;
    }

    @SerializedName("from_coord")
    private Coordinate fromCoord = new Coordinate();

    @SerializedName("to_coord")
    private Coordinate toCoord = new Coordinate();

    /**
     * Read from the JSON key "photos". It stays null until set, and a null list is parceled
     * differently from an empty one.
     */
    @SerializedName("photos")
    private List<String> photosBase64;

    private Product product = new Product();
    private Shipment shipment = new Shipment();

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public City getFrom() {
        return from;
    }

    public void setFrom(City from) {
        this.from = from;
    }

    public Coordinate getFromCoord() {
        return fromCoord;
    }

    public void setFromCoord(Coordinate fromCoord) {
        this.fromCoord = fromCoord;
    }

    public City getTo() {
        return to;
    }

    public void setTo(City to) {
        this.to = to;
    }

    public Coordinate getToCoord() {
        return toCoord;
    }

    public void setToCoord(Coordinate toCoord) {
        this.toCoord = toCoord;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<String> getPhotosBase64() {
        return photosBase64;
    }

    public void setPhotosBase64(List<String> photosBase64) {
        this.photosBase64 = photosBase64;
    }

    /**
     * The Parceler Transient annotation and the Java transient modifier keep these watchers out of
     * parceling and serialization, and Gson also skips transient fields by default.
     */
    @org.parceler.Transient
    public transient TextWatcher onCreatedAtChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date newValue) {
            setCreatedAtAtomic(newValue);
        }
    };

    @org.parceler.Transient
    public transient TextWatcher onDateFromChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date newValue) {
            setDateFromAtomic(newValue);
        }
    };

    @org.parceler.Transient
    public transient TextWatcher onDateToChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date newValue) {
            setDateToAtomic(newValue);
        }
    };

    /**
     * Text from the notes view is stored through setNotesAtomic, so setNotes, which notifies, is
     * left to programmatic changes.
     */
    @org.parceler.Transient
    public transient TextWatcher onNotesChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setNotesAtomic(newValue);
        }
    };

    /**
     * Works like onNotesChanged, but for price.
     */
    @org.parceler.Transient
    public transient TextWatcher onPriceChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPriceAtomic(newValue);
        }
    };


}
