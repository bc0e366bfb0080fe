/*
 * Reference city shared by Gson, Parceler and data binding. The JSON key region_id fills regionId,
 * and the address is a bindable property that layouts both read and write. Changes made in code go
 * through setAddress, which notifies the binding, while text typed by the user arrives through
 * onAddressChanged.
 */
package kz.welrovik.fura.models.reference;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.SimpleTextWatcher;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Name and address start empty, so an empty name means no city chosen yet.
 */
@Parcel(Parcel.Serialization.BEAN)
public class City extends BaseObservable {
    private int id;
    private String name = "";
    @SerializedName("region_id")
    private long regionId;
    private long status;
    private String address = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    /**
     * Notifies BR.address after storing, so views bound to the address show the new value.
     */
    public void setAddress(String address) {
        setAddressAtomic(address);
        notifyPropertyChanged(BR.address);
    }

    public void setAddressAtomic(String address) {
        this.address = address;
    }

    /**
     * Kept out of both Parceler and Java serialization. Typed text is stored with
     * setAddressAtomic, which does not notify, so an edit is not pushed back into the field being
     * typed in.
     */
    @Transient
    public transient TextWatcher onAddressChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setAddressAtomic(newValue);
        }
    };
}
