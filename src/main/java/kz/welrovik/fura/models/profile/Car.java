/*
 * Bindable vehicle profile that is sent as JSON through Gson, under the snake_case names in its
 * SerializedName annotations, and passed between screens with Parceler as a bean. Eight fields
 * pair a notifying setter with an atomic one that the matching text watcher calls as the user
 * edits. The refrig, isoterm and tent ints have only plain setters and no bindable getters, so
 * bindings are never told when they change. The watchers are transient, which keeps them out of
 * both JSON and parcels.
 */
package kz.welrovik.fura.models.profile;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.IntegerTextWatcher;
import kz.welrovik.fura.binding.SimpleTextWatcher;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
public class Car extends BaseObservable {
    @SerializedName("car_marka")
    private String carMarka;

    @SerializedName("car_model")
    private String carModel;

    @SerializedName("car_number")
    private String carNumber;

    /**
     * The field is named year but its JSON key is car_year; Gson takes the key from the
     * annotation, so renaming the field does not change the JSON.
     */
    @SerializedName("car_year")
    private int year;

    @SerializedName("car_max_weight")
    private int carMaxWeight;

    @SerializedName("car_displacement")
    private int carDisplacement;

    /**
     * This int and the next two are plain bean properties: they parcel and serialize like the rest
     * but do not notify bindings.
     */
    @SerializedName("car_refrig")
    private int carRefrig;

    @SerializedName("car_isoterm")
    private int carIsoterm;

    @SerializedName("car_tent")
    private int carTent;
    @SerializedName("car_tyagach")
    private String carTygach;
    @SerializedName("car_pricep")
    private String carPricep;

    @Bindable
    public String getCarMarka() {
        return carMarka;
    }

    /**
     * Notifying setter: stores through the atomic setter first, then fires BR.carMarka so bound
     * views reread getCarMarka; programmatic updates use this form to reach the view.
     */
    public void setCarMarka(String carMarka) {
        this.setCarMarkaAtomic(carMarka);
        notifyPropertyChanged(BR.carMarka);
    }

    /**
     * Atomic setter: changes the field only, with no notification, so a bound EditText is not
     * refreshed from this write.
     */
    public void setCarMarkaAtomic(String carMarka) {
        this.carMarka = carMarka;
    }

    @Bindable
    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.setCarModelAtomic(carModel);
        notifyPropertyChanged(BR.carModel);
    }

    public void setCarModelAtomic(String carModel) {
        this.carModel = carModel;
    }

    @Bindable
    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.setCarNumberAtomic(carNumber);
        notifyPropertyChanged(BR.carNumber);
    }

    public void setCarNumberAtomic(String carNumber) {
        this.carNumber = carNumber;
    }

    @Bindable
    public int getYear() {
        return year;
    }

    /**
     * The parameter is carYear, but it lands in the year field and fires BR.year.
     */
    public void setYear(int carYear) {
        this.setYearAtomic(carYear);
        notifyPropertyChanged(BR.year);
    }

    public void setYearAtomic(int year) {

        this.year = year;
    }

    @Bindable
    public int getCarMaxWeight() {
        return carMaxWeight;
    }

    public void setCarMaxWeight(int carMaxWeight) {
        this.setCarMaxWeightAtomic(carMaxWeight);
        notifyPropertyChanged(BR.carMaxWeight);
    }

    public void setCarMaxWeightAtomic(int carMaxWeight) {
        this.carMaxWeight = carMaxWeight;
    }

    @Bindable
    public int getCarDisplacement() {
        return carDisplacement;
    }

    public void setCarDisplacement(int carDisplacement) {
        this.setCarDisplacementAtomic(carDisplacement);
        notifyPropertyChanged(BR.carDisplacement);
    }

    public void setCarDisplacementAtomic(int carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public int getCarRefrig() {
        return carRefrig;
    }

    public void setCarRefrig(int carRefrig) {
        this.carRefrig = carRefrig;
    }

    public int getCarIsoterm() {
        return carIsoterm;
    }

    public void setCarIsoterm(int carIsoterm) {
        this.carIsoterm = carIsoterm;
    }

    public int getCarTent() {
        return carTent;
    }

    public void setCarTent(int carTent) {
        this.carTent = carTent;
    }

    @Bindable
    public String getCarTygach() {
        return carTygach;
    }

    public void setCarTygach(String carTygach) {
        this.setCarTygachAtomic(carTygach);
        notifyPropertyChanged(BR.carTygach);
    }

    public void setCarTygachAtomic(String carTygach) {
        this.carTygach = carTygach;
    }

    @Bindable
    public String getCarPricep() {
        return carPricep;
    }

    public void setCarPricep(String carPricep) {
        this.setCarPricepAtomic(carPricep);
        notifyPropertyChanged(BR.carPricep);
    }

    public void setCarPricepAtomic(String carPricep) {
        this.carPricep = carPricep;
    }

    /**
     * Pushes each edited text into carMarka without notifying, so the typed value stays in the
     * view while the model follows it.
     */
    @Transient
    public transient TextWatcher onCarMarkaChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCarMarkaAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCarModelChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCarModelAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCarNumberChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCarNumberAtomic(newValue);
        }
    };

    /**
     * If onIntegerChanged receives 2015, getYear() then returns 2015, and observers of BR.year are
     * not called.
     */
    @Transient
    public transient TextWatcher onYearChanged = new IntegerTextWatcher() {
        @Override
        public void onIntegerChanged(int newValue) {
            setYearAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCarMaxWeightChanged = new IntegerTextWatcher() {
        @Override
        public void onIntegerChanged(int newValue) {
            setCarMaxWeightAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCarDisplacementChanged = new IntegerTextWatcher() {
        @Override
        public void onIntegerChanged(int newValue) {
            setCarDisplacementAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCarTygachChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCarTygachAtomic(newValue);
        }
    };

    /**
     * Same pattern for the pricep field: the atomic setter keeps model and view in step without a
     * notification round trip.
     */
    @Transient
    public transient TextWatcher onCarPricepChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCarPricepAtomic(newValue);
        }
    };
}
