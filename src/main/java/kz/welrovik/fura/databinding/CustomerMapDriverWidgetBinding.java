/*
 * Fills the customer_map_driver_widget layout from a UserModel driver and its Car: avatar, name,
 * rating bar and text, car marka, a refrigerator check box and a displacement/weight line. Work is
 * split in two: setDriver and the observable callbacks only record bits in mDirtyFlags under a
 * lock and request a rebind, and executeBindings takes and clears those bits, reads only the
 * affected model values and pushes them into the views. Two observable slots exist: 0 holds the
 * driver, and 1 holds whatever car the last pass read from it. Instances are made by the static
 * inflate and bind methods, and bind checks the root tag first.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;

public class CustomerMapDriverWidgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag; the numbers are their indexes, 8 and 9, in the array
     * built by mapBindings, after the tagged views at 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smsBtn, 8);
        sViewsWithIds.put(R.id.callBtn, 9);
    }
    /**
     * The public buttons receive nothing from the bindings here; they are only exposed for outside
     * use.
     */
    public final Button callBtn;
    public final CircularImageView imageView;
    private final android.support.v7.widget.CardView cardView;
    private final TextView nameText;
    private UserModel mDriver;
    /**
     * Pending bits: 0x1 driver, 0x2 driver.car, 0x4 firstName, 0x8 lastName, 0x10 marka, 0x20
     * displacement, 0x40 max weight, 0x80 invalidateAll. The value -1 means all dirty until the
     * constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final RatingBar ratingBar;
    private final TextView ratingText;
    private final TextView markaText;
    private final CheckBox refrigCheck;
    private final TextView displacementText;
    public final Button smsBtn;

    public CustomerMapDriverWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observed slots: index 0 is the driver and index 1 its car, the same numbers
        // onFieldChange switches on.
        super(bindingComponent, root, 2);
        // Builds an array of 10 views from the hierarchy, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[9];
        this.imageView = (CircularImageView) bindings[1];
        // Tags are cleared after capture on the views found by tag; callBtn and smsBtn, found by
        // id, are left as they are.
        this.imageView.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.ratingText = (TextView) bindings[4];
        this.ratingText.setTag(null);
        this.markaText = (TextView) bindings[5];
        this.markaText.setTag(null);
        this.refrigCheck = (CheckBox) bindings[6];
        this.refrigCheck.setTag(null);
        this.displacementText = (TextView) bindings[7];
        this.displacementText.setTag(null);
        this.smsBtn = (Button) bindings[8];
        // Stores this binding on root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Runs a first full pass with a null driver: the name reads "null null", the rating text
        // "0.0" is hidden, and the check box is unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x80, which is part of every mask in executeBindings, so
            // every view is redone.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Handles BR.driver only; a non-UserModel value throws ClassCastException at the cast,
            // and other ids give false.
            case BR.driver :
                setDriver((UserModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDriver(UserModel Driver) {
        // Slot 0 is moved to the new driver first, so its later field changes are heard by
        // onChangeDriver.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized(this) {
            // Bit 0x1 is in every mask, so every view, car-based ones included, is refreshed for
            // the new driver.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }
    public UserModel getDriver() {
        return mDriver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 comes from setDriver and slot 1 from executeBindings; other slots return false,
        // so no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDriver((UserModel) object, fieldId);
            case 1 :
                return onChangeCarDriver((Car) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        // A true result schedules a rebind; fields not listed here, such as rating and avatar,
        // return false, so those views wait for a new driver, a whole-object change or
        // invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.car) {
            // 0x2 feeds masks 0xf3, 0xe3, 0x83 and 0x93, so a new car redraws marka, refrigerator
            // and displacement but leaves name and rating.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            // Name bits 0x4 and 0x8 occur only in mask 0x8d, which drives nameText alone.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarDriver(Car CarDriver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // The refrigerator value has no field check of its own; its change is shown only
                // after a whole-car change, a new car or driver, or invalidateAll.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.carDisplacement) {
            synchronized(this) {
                // Both 0x20 and 0x40 are in mask 0xe3; either one rewrites displacementText with
                // both values.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.carMarka) {
            synchronized(this) {
                // 0x10 is only in mask 0x93, which drives markaText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.carMaxWeight) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so updates made during this pass set fresh
            // bits for a following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverFirstName = null;
        int mDriverCarMaxWeight = 0;
        kz.welrovik.fura.models.profile.Car mDriverCar = null;
        java.lang.String driverFullName = null;
        java.lang.String driverAvatar = null;
        // Uses one reference for the whole pass even if setDriver replaces mDriver concurrently.
        kz.welrovik.fura.models.auth.UserModel Driver = mDriver;
        java.lang.String driverRatingString = null;
        java.lang.String driverLastName = null;
        boolean carRefrigChecked = false;
        float mDriverRating = 0f;
        int driverCarDisplacement = 0;
        int carRefrig = 0;
        int driverRatingVisibility = 0;
        java.lang.String driverCarMarka = null;

        // 0xff spans every bit that can be set; with none set, no model value is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x8d = 0x80|0x08|0x04|0x01. A null part is appended as "null", so first name "Anna"
            // with no last name shows "Anna null", and no driver shows "null null".
            if ((dirtyFlags & 0x8dL) != 0) {
                if (Driver != null) {
                    // read driver.firstName
                    driverFirstName = Driver.getFirstName();
                    // read driver.lastName
                    driverLastName = Driver.getLastName();
                }
                // read (driver.firstName) + (" ") + (driver.lastName)
                driverFullName = new StringBuilder().append(driverFirstName).append(" ").append(driverLastName).toString();
            }
            // 0x81 = 0x80|0x01, as avatar and rating lack their own bits. Rating 3.0 shows "3.0";
            // rating 0 or no driver gives "0.0", which is then hidden with GONE.
            if ((dirtyFlags & 0x81L) != 0) {
                if (Driver != null) {
                    // read driver.avatar
                    driverAvatar = Driver.getAvatar();
                    // read driver.rating
                    mDriverRating = Driver.getRating();
                }
                // read driver.rating + ""
                driverRatingString = (mDriverRating) + ("");
                // read driver.rating == 0.0
                boolean driverRatingZero = (mDriverRating) == (0f);
                if((dirtyFlags & 0x81L) != 0) {
                    if(driverRatingZero) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read driver.rating == 0.0 ? View.GONE : View.VISIBLE
                driverRatingVisibility = ((driverRatingZero) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xf3 is all low bits but the name bits, so any car-related change reads driver.car
            // again.
            if ((dirtyFlags & 0xf3L) != 0) {
                if (Driver != null) {
                    // read driver.car
                    mDriverCar = Driver.getCar();
                }
                // Points slot 1 at the car just read, so a replaced car is observed instead of the
                // old one; null is registered when there is no driver or car.
                updateRegistration(1, mDriverCar);
                // 0xe3 = 0x80|0x40|0x20|0x02|0x01; displacement and max weight load as a pair and
                // remain 0 without a car.
                if ((dirtyFlags & 0xe3L) != 0 && mDriverCar != null) {
                    // read driver.car.maxWeight
                    mDriverCarMaxWeight = mDriverCar.getCarMaxWeight();
                    // read driver.car.displacement
                    driverCarDisplacement = mDriverCar.getCarDisplacement();
                }
                // A refrig value of exactly 1 checks the box; any other value, or a missing car
                // leaving it 0, unchecks it.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (mDriverCar != null) {
                        // read driver.car.refrig
                        carRefrig = mDriverCar.getCarRefrig();
                    }
                    // read driver.car.refrig == 1
                    boolean carRefrig1 = (carRefrig) == (1);
                    if((dirtyFlags & 0x83L) != 0) {
                        if(carRefrig1) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    carRefrigChecked = carRefrig1;
                }
                // 0x93 = 0x80|0x10|0x02|0x01; with no car, the null marka is still written to
                // markaText.
                if ((dirtyFlags & 0x93L) != 0 && mDriverCar != null) {
                    // read driver.car.marka
                    driverCarMarka = mDriverCar.getCarMarka();
                }
            }
        }
        // The same masks gate the writes, so each view receives only values read in this pass, and
        // any other view keeps its content.
        if ((dirtyFlags & 0x81L) != 0) {
            // The avatar URL may be null when there is no driver; the profile drawable is passed
            // alongside it.
            ImageBindingAdapter.setImageUrl(this.imageView, driverAvatar, getDrawableFromResource(getRoot(), R.drawable.profile));
            RatingBarBindingAdapter.setRating(this.ratingBar, /* driver.rating */ mDriverRating);
            this.ratingText.setVisibility(driverRatingVisibility);
            TextViewBindingAdapter.setText(this.ratingText, driverRatingString);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, driverFullName);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            TextViewBindingAdapter.setText(this.markaText, driverCarMarka);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.refrigCheck, carRefrigChecked);
        }
        if ((dirtyFlags & 0xe3L) != 0) {
            // Both car numbers go in one call as ints, and both are 0 when there is no car.
            TypefaceBindingAdapter.setTonText(this.displacementText, /* driver.car.displacement */ driverCarDisplacement, /* driver.car.maxWeight */ mDriverCarMaxWeight);
        }
    }

    public static CustomerMapDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerMapDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding object for this layout, and the cast expects it to
        // be this class.
        return (CustomerMapDriverWidgetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.customer_map_driver_widget, root, attachToRoot, bindingComponent);
    }
    public static CustomerMapDriverWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerMapDriverWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and binds through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.customer_map_driver_widget, null, false), bindingComponent);
    }
    public static CustomerMapDriverWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerMapDriverWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag; otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/customer_map_driver_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerMapDriverWidgetBinding(bindingComponent, view);
    }
}
