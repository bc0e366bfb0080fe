/*
 * Plain Parceler bean holding three integer values; unlike the other models, its setters do not
 * notify bindings and none of its getters is bindable.
 */
package kz.welrovik.fura.models.operation;

import android.databinding.BaseObservable;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Shipment extends BaseObservable {
    /**
     * All three default to 0 until set.
     */
    private int refrigirator, tent, isoterm;

    public int getRefrigirator() {
        return refrigirator;
    }

    public void setRefrigirator(int refrigirator) {
        this.refrigirator = refrigirator;
    }

    public int getTent() {
        return tent;
    }

    public void setTent(int tent) {
        this.tent = tent;
    }

    public int getIsoterm() {
        return isoterm;
    }

    public void setIsoterm(int isoterm) {
        this.isoterm = isoterm;
    }
}
