/*
 * Writes a Product into an Android Parcel and rebuilds it. An int marker comes first, -1 for null
 * and 1 otherwise, then name, weight and value in that order; the reader must consume fields in
 * exactly the write order or later values shift.
 */
package kz.welrovik.fura.models.operation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {
    private Product product;

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator$$11 CREATOR = new Creator$$11();

    public static final class Creator$$11 implements Parcelable.Creator<Product$$Parcelable> {
        @Override
        public Product$$Parcelable createFromParcel(Parcel source) {
            return new Product$$Parcelable(source);
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    }

    public Product$$Parcelable(Parcel in) {
        // Any marker other than -1 is taken as present, so a null product comes back as null and
        // nothing else is read.
        this.product = in.readInt() == -1 ? null : readProduct(in);
    }

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (product == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeProduct(product, dest, flags);
        }
    }

    private Product readProduct(Parcel parcel) {
        Product product = new Product();
        product.setName(parcel.readString());
        product.setWeight(parcel.readInt());
        product.setValue(parcel.readInt());
        return product;
    }

    private void writeProduct(Product product, Parcel dest, int flags) {
        dest.writeString(product.getName());
        dest.writeInt(product.getWeight());
        dest.writeInt(product.getValue());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public Product getParcel() {
        return product;
    }
}
