/*
 * Shows a UserModel driver and the Car it holds in the customer_driver_widget layout: avatar, full
 * name, rating bar and rating text, car marka, a refrigerator check box and a displacement/weight
 * text. Setters and change callbacks only set bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits, reads only the model values
 * whose bits are set, and writes them into the matching views. The driver is observed in slot 0
 * and its current car in slot 1, and the car slot is re-registered whenever the car is read again.
 * Instances come from the static inflate and bind methods, and bind refuses a root whose tag names
 * a different layout.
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

public class CustomerDriverWidgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are found by id, not by binding tag; 8 and 9 are their indexes in the array
     * from mapBindings, after the eight tagged views the constructor reads from indexes 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smsBtn, 8);
        sViewsWithIds.put(R.id.callBtn, 9);
    }
    /**
     * No binding expression writes to the two public buttons; they are only exposed to outside
     * code.
     */
    public final Button callBtn;
    public final CircularImageView imageView;
    private final android.support.v7.widget.CardView cardView;
    private final TextView nameText;
    private UserModel mDriver;
    /**
     * Pending-work bits: 0x1 driver set or wholly changed, 0x2 driver.car, 0x4 firstName, 0x8
     * lastName, 0x10 car marka, 0x20 car displacement, 0x40 car max weight, 0x80 full
     * invalidation. The initial -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final RatingBar ratingBar;
    private final TextView ratingText;
    private final TextView markaText;
    private final CheckBox refrigCheck;
    private final TextView displacementText;
    public final Button smsBtn;

    public CustomerDriverWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots: 0 for the driver and 1 for its car, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 10 views under root into one array, indexed as in the casts below and the
        // static id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[9];
        this.imageView = (CircularImageView) bindings[1];
        // Each tagged view has its tag cleared once it is captured; callBtn and smsBtn are found
        // by id and keep their tags.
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
        // Links root back to this binding, so DataBindingUtil can later return this object for
        // that view.
        setRootTag(root);
        // Schedules a first full pass while mDriver is still null, so the views start as "null
        // null" for the name, rating 0 with the text "0.0" hidden, and the check box unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x80 is in every mask tested in executeBindings, so the
            // next pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken the bits and reset them to 0.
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
            // Only BR.driver is handled; a value of another type fails the cast with
            // ClassCastException, and any other id returns false.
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
        // Moves the slot 0 listener to the new driver before storing it, so later property changes
        // on that driver reach onChangeDriver.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized(this) {
            // 0x1 is in every mask, so a new driver refreshes every view, including the car-based
            // ones.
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
        // Slot 0 is registered in setDriver and slot 1 in executeBindings; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDriver((UserModel) object, fieldId);
            case 1 :
                return onChangeCarDriver((Car) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        // Returning true makes the base class schedule a rebind; a change to any other field,
        // rating or avatar included, returns false, so those views refresh only on a new driver, a
        // whole-object change or invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.car) {
            // 0x2 is in masks 0xf3, 0xe3, 0x83 and 0x93, so replacing the car refreshes marka,
            // refrigerator and displacement but not name or rating.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            // 0x4 and 0x8 appear only in mask 0x8d, so a name change rebuilds nameText alone.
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
                // No field check exists for the refrigerator value, so a change to it shows only
                // after a whole-car change, a new car or driver, or invalidateAll.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.carDisplacement) {
            synchronized(this) {
                // 0x20 and 0x40 both lie in mask 0xe3, so either change rewrites displacementText
                // with both numbers.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.carMarka) {
            synchronized(this) {
                // 0x10 lies only in mask 0x93, so a marka change touches markaText alone.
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
            // Reads and clears in one locked step; a change made during the rest of this pass sets
            // new bits and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverFirstName = null;
        int mDriverCarMaxWeight = 0;
        kz.welrovik.fura.models.profile.Car mDriverCar = null;
        java.lang.String driverFullName = null;
        java.lang.String driverAvatar = null;
        // One local reference, so the whole pass reads from the same driver even if setDriver runs
        // meanwhile.
        kz.welrovik.fura.models.auth.UserModel Driver = mDriver;
        java.lang.String driverRatingString = null;
        java.lang.String driverLastName = null;
        boolean carRefrigChecked = false;
        float mDriverRating = 0f;
        int driverCarDisplacement = 0;
        int carRefrig = 0;
        int driverRatingVisibility = 0;
        java.lang.String driverCarMarka = null;

        // 0xff covers every bit that setters and callbacks can set; with none set, nothing is read
        // here.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x8d = 0x80|0x08|0x04|0x01. StringBuilder appends the text "null" for a missing
            // part: no driver gives "null null", and first name "Ivan" with a null last name gives
            // "Ivan null".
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
            // 0x81 = 0x80|0x01: avatar and rating have no bits of their own. A rating of 4.5 gives
            // the text "4.5", shown; a rating of 0, or no driver, gives "0.0" with the text set to
            // GONE.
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
            // 0xf3 is every low bit except the two name bits, so the car is read again for any
            // car-related change.
            if ((dirtyFlags & 0xf3L) != 0) {
                if (Driver != null) {
                    // read driver.car
                    mDriverCar = Driver.getCar();
                }
                // Re-registers slot 1 on the car just read, so listening follows driver.car when
                // the car object is replaced; with no driver or no car, null is registered.
                updateRegistration(1, mDriverCar);
                // 0xe3 = 0x80|0x40|0x20|0x02|0x01; both numbers load together and stay 0 when
                // there is no car.
                if ((dirtyFlags & 0xe3L) != 0 && mDriverCar != null) {
                    // read driver.car.maxWeight
                    mDriverCarMaxWeight = mDriverCar.getCarMaxWeight();
                    // read driver.car.displacement
                    driverCarDisplacement = mDriverCar.getCarDisplacement();
                }
                // Only a value of exactly 1 checks the box; 0, 2 or a missing car leave it
                // unchecked.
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
                // 0x93 = 0x80|0x10|0x02|0x01; with no car, marka stays null and that null is
                // written to markaText.
                if ((dirtyFlags & 0x93L) != 0 && mDriverCar != null) {
                    // read driver.car.marka
                    driverCarMarka = mDriverCar.getCarMarka();
                }
            }
        }
        // This phase repeats the read masks, so each view gets only values computed in this pass,
        // and views whose mask misses keep their old content.
        if ((dirtyFlags & 0x81L) != 0) {
            // Passes the avatar URL, which is null when there is no driver, along with the profile
            // drawable.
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
            // Displacement and max weight are passed together as ints; both are 0 when there is no
            // car.
            TypefaceBindingAdapter.setTonText(this.displacementText, /* driver.car.displacement */ driverCarDisplacement, /* driver.car.maxWeight */ mDriverCarMaxWeight);
        }
    }

    public static CustomerDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout; the cast relies on the layout
        // mapping to this class.
        return (CustomerDriverWidgetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.customer_driver_widget, root, attachToRoot, bindingComponent);
    }
    public static CustomerDriverWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerDriverWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.customer_driver_widget, null, false), bindingComponent);
    }
    public static CustomerDriverWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerDriverWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // that includes the tag found.
        if (!"layout/customer_driver_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerDriverWidgetBinding(bindingComponent, view);
    }
}
