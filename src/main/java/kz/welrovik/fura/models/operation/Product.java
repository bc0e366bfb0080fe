/*
 * Bindable product row with a name, weight and value, passed between screens through Parceler's
 * bean serialization. Each field has a notifying setter for code updates and an atomic setter that
 * the text watchers call while the user types, so typed input reaches the model without bindings
 * being told. The three watchers are marked transient for both Java and Parceler, so they stay out
 * of the parcel.
 */
package kz.welrovik.fura.models.operation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.IntegerTextWatcher;
import kz.welrovik.fura.binding.SimpleTextWatcher;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
public class Product extends BaseObservable {
    /**
     * Defaults to an empty string, so a fresh product binds and parcels a non-null name, while
     * weight and value start at 0.
     */
    private String name = "";
    private int weight;
    private int value;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.setNameAtomic(name);
        notifyPropertyChanged(BR.name);
    }

    public void setNameAtomic(String name) {
        this.name = name;
    }

    @Bindable
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        setValueAtomic(value);
        notifyPropertyChanged(BR.value);
    }

    public void setValueAtomic(int value) {
        this.value = value;
    }

    @Bindable
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        setWeightAtomic(weight);
        notifyPropertyChanged(BR.weight);
    }

    public void setWeightAtomic(int weight) {
        this.weight = weight;
    }

    @Transient
    public transient TextWatcher onNameChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setNameAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onValueChanged = new IntegerTextWatcher() {
        @Override
        public void onIntegerChanged(int newValue) {
            setValueAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onWeightChanged = new IntegerTextWatcher() {
        @Override
        public void onIntegerChanged(int newValue) {
            setWeightAtomic(newValue);
        }
    };
}
