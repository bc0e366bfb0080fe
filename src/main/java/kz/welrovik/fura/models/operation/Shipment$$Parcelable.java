/*
 * Parcels a Shipment as an int marker (-1 for null, 1 for present) followed by three ints in the
 * order tent, refrigirator, isoterm. readShipment reads them back in that same order, which
 * differs from the field declaration order, so both methods must change together.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Shipment$$Parcelable implements Parcelable, ParcelWrapper<Shipment> {
    private Shipment shipment;

    public static final Creator$$13 CREATOR = new Creator$$13();

    public static final class Creator$$13 implements Parcelable.Creator<Shipment$$Parcelable> {

        @Override
        public Shipment$$Parcelable createFromParcel(Parcel source) {
            return new Shipment$$Parcelable(source);
        }

        @Override
        public Shipment$$Parcelable[] newArray(int size) {
            return new Shipment$$Parcelable[size];
        }
    }

    public Shipment$$Parcelable(Parcel in) {
        // The marker is read before anything else; for -1 no fields follow and the wrapped
        // shipment stays null.
        this.shipment = in.readInt() == -1 ? null : readShipment(in);
    }

    public Shipment$$Parcelable(Shipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (shipment == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeShipment(shipment, dest, flags);
        }
    }

    /**
     * Example: a shipment with tent 2, refrigirator 0 and isoterm 1 is written as 1, 2, 0, 1 and
     * read back with the same three values.
     */
    private Shipment readShipment(Parcel parcel) {
        Shipment shipment = new Shipment();
        shipment.setTent(parcel.readInt());
        shipment.setRefrigirator(parcel.readInt());
        shipment.setIsoterm(parcel.readInt());
        return shipment;
    }

    private void writeShipment(Shipment shipment, Parcel dest, int flags) {
        dest.writeInt(shipment.getTent());
        dest.writeInt(shipment.getRefrigirator());
        dest.writeInt(shipment.getIsoterm());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Shipment getParcel() {
        return shipment;
    }
}
