/*
 * Order model shared by JSON mapping, Android data binding and parcelling. Gson maps the
 * snake_case keys through @SerializedName, and Lombok supplies the getters and setters that are
 * not written by hand. The parcel wrapper in this package calls those accessors in its own fixed
 * order. The date, notes and price properties have bindable getters, and the TextWatcher fields
 * feed edits from views back into the model through the Atomic setters.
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
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.reference.City;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
@Getter @Setter
public class Order extends BaseObservable {
    private long id;
    /**
     * Product, cities, coordinates, shipment and the price, notes and status strings start
     * non-null, so a freshly built order has empty parts. The other references start null and the
     * numbers start at zero.
     */
    private Product product = new Product();
    @SerializedName("user_id") private long userId;
    private UserModel user;
    @SerializedName("driver_id") private long driverId;
    private UserModel driver;
    @SerializedName("date_from") private Date dateFrom;
    @SerializedName("date_to") private Date dateTo;
    private String price = "";
    private City from = new City();
    private City to = new City();
    @SerializedName("from_coord") private Coordinate fromCoord = new Coordinate();
    @SerializedName("to_coord") private Coordinate toCoord = new Coordinate();
    private String notes = "";
    private String status = "";
    private Shipment shipment = new Shipment();
    private List<Photo> photos;
    @SerializedName("created_at") private Date createdAt;
    private int rating;
    private String review;
    @SerializedName("review_date") private Date reviewDate;
    @SerializedName("rating_c") private int ratingCustomer;
    @SerializedName("review_c") private String reviewCustomer;
    @SerializedName("review_date_c") private Date reviewDateCustomer;
    private String icon;

    // The plain setters notify data binding observers (generated BR ids);
    // the *Atomic setters only update the field.

    @Bindable
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Written by hand, so Lombok does not generate its own setter for this field. The notification
     * is what makes views bound to this date re-read it.
     */
    public void setCreatedAt(Date createdAt) {
        setCreatedAtAtomic(createdAt);
        notifyPropertyChanged(BR.createdAt);
    }

    public void setCreatedAtAtomic(Date created_at) {
        this.createdAt = created_at;
    }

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

    @Bindable
    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date date) {
        setDateToAtomic(date);
        notifyPropertyChanged(BR.dateTo);
    }

    public void setDateToAtomic(Date dateTo) {
        this.dateTo = dateTo;
    }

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


    @Transient
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    public transient TextWatcher onCreatedAtChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date date) {
            // Uses the Atomic setter so an edit reaches the model without a property change that
            // would push the value back into the view being typed in.
            setCreatedAtAtomic(date);
        }
    };

    @Transient
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    public transient TextWatcher onDateFromChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date date) {
            setDateFromAtomic(date);
        }
    };

    @Transient
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    public transient TextWatcher onDateToChanged = new DateTextWatcher() {
        @Override
        public void onDateChanged(Date date) {
            setDateToAtomic(date);
        }
    };

    /**
     * Same pattern for free text: each change to the watched text replaces notes without notifying
     * observers.
     */
    @Transient
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    public transient TextWatcher onNotesChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String value) {
            setNotesAtomic(value);
        }
    };

    @Transient
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    public transient TextWatcher onPriceChanged = new SimpleTextWatcher() {
        // Price is stored exactly as typed, as a string, with no parsing or validation here.
        @Override
        public void onTextChanged(String value) {
            setPriceAtomic(value);
        }
    };

}
