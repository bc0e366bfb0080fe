/*
 * Fills the driver_widget layout's views from a UserModel and the Car it returns. setDriver, or a
 * change reported on the observed driver or its car, sets bits in mDirtyFlags while holding the
 * object lock and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the model values they cover, and writes the results into the name, rating, car text,
 * refrigerator check box and max-weight views. The car being observed is whatever getCar returned
 * on the last pass, so observation follows the driver's current car. The static inflate and bind
 * methods build an instance from the layout or from a view with the matching tag.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;

public class DriverWidgetBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the imageView id to slot 8 of the array that mapBindings returns; that is how the
     * constructor reaches the one view no binding writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 8);
    }
    private final android.support.v7.widget.CardView cardView;
    /**
     * No binding pass in this class writes to this view.
     */
    public final com.mikhaellopez.circularimageview.CircularImageView imageView;
    private final android.widget.TextView lastNameView;
    private final android.widget.RatingBar ratingBar;
    private final android.widget.TextView ratingView;
    private final android.widget.TextView carMarkaView;
    private final android.widget.TextView carDisplacementView;
    private final android.widget.TextView carMaxWeightView;
    private final android.widget.CheckBox refrigCheckBox;
    /**
     * The driver last passed to setDriver. It may be null, and then every read in executeBindings
     * falls back to null, 0 or false.
     */
    private UserModel mDriver;

    public DriverWidgetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed slots, 0 for the driver and 1 for its car, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 9 views. Slots 0 to 7 have their tags cleared once taken, while slot 8 comes
        // through sViewsWithIds and keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (com.mikhaellopez.circularimageview.CircularImageView) bindings[8];
        this.lastNameView = (android.widget.TextView) bindings[1];
        this.lastNameView.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.ratingView = (android.widget.TextView) bindings[3];
        this.ratingView.setTag(null);
        this.carMarkaView = (android.widget.TextView) bindings[4];
        this.carMarkaView.setTag(null);
        this.carDisplacementView = (android.widget.TextView) bindings[5];
        this.carDisplacementView.setTag(null);
        this.carMaxWeightView = (android.widget.TextView) bindings[6];
        this.carMaxWeightView.setTag(null);
        this.refrigCheckBox = (android.widget.CheckBox) bindings[7];
        this.refrigCheckBox.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the driver, or empty values, before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask tested in executeBindings (0xff, 0x8d, 0x81, 0xf3
                // and the rest), so on its own it recomputes every view. Assigning instead of
                // OR-ing therefore loses nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this object's flags; true while any bit is waiting for the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.driver is accepted; any other id returns false and stores nothing.
        switch (variableId) {
            case BR.driver :
                setDriver((UserModel) variable);
                return true;
        }
        return false;
    }

    public void setDriver(UserModel Driver) {
        // Moves observation in slot 0 to the new driver, so property changes on it reach
        // onChangeDriver.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized(this) {
            // Every mask tested in executeBindings includes bit 0, so a new driver refreshes every
            // bound view.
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
        // Slot 0 is the driver registered by setDriver and slot 1 is the car registered during
        // executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDriver((UserModel) object, fieldId);
            case 1 :
                return onChangeCarDriver((Car) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id on the driver into a dirty bit, and true means the change touches this
     * layout. A whole-object change sets bit 0, which redoes everything. firstName and lastName
     * both fall inside mask 0x8d, so either one re-evaluates the choice of name. car sets bit 1,
     * which only the car masks contain.
     */
    private boolean onChangeDriver(UserModel Driver, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.car: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same translation for the observed car. A whole-car change sets bit 1, the same bit a
     * driver.car change uses. carMarka, carDisplacement and carMaxWeight set bits 4, 5 and 6,
     * which reach only masks 0x93, 0xa3 and 0xc3 respectively. Any other id returns false and sets
     * nothing.
     */
    private boolean onChangeCarDriver(Car CarDriver, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.carMarka: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.carDisplacement: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.carMaxWeight: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setter that runs during the
        // pass sets fresh bits and causes another pass, so its change is not lost. Bits above 7
        // are set only on this local copy, to remember which side of a null check was taken.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int CarMaxWeightDriverCarInt0 = 0;
        boolean CarRefrigDriverCarInt0EqualsBooleanValue1 = false;
        java.lang.String JavaLangStringInUseFirstNameInFirstNameInLastName = null;
        java.lang.String DriverLastName = null;
        boolean DriverLastNameNull = false;
        java.lang.String CarMarkaDriverCar = null;
        java.lang.String DriverFirstName = null;
        float DriverRatingFloat = 0f;
        java.lang.String DriverRatingFloatString = null;
        java.lang.String CarDisplacementDriverCarIntStringKbm = null;
        int CarDisplacementDriverCarInt = 0;
        Car DriverCar = null;
        java.lang.String CarMarkaDriverCarUseEmptyCarMarkaDriverCar = null;
        boolean DriverCarNotNull = false;
        int CarRefrigDriverCarInt0 = 0;
        java.lang.String CarDisplacementDriverCarIntStringKbmUseEmptyCarDisplacementDriverCarIntStringKbm = null;
        int CarRefrigCarMaxWeightVISIBLEViewGONE = 0;
        boolean CarRefrigDriverCarInt0EqualsBooleanValue1True01Fals = false;
        // Reads the field once, so the whole pass works on one driver even if setDriver runs in
        // the meantime.
        UserModel Driver = mDriver;

        // Only the first eight bits can arrive from outside; every higher bit is derived from them
        // below.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x8dL) != 0) {

                    if (Driver != null) {
                        // read Driver.lastName
                        DriverLastName = Driver.getLastName();
                    }


                    // read Driver.lastName == null
                    DriverLastNameNull = (DriverLastName) == (null);
                    // Records which side of the name choice is needed. Bit 9 is set when lastName
                    // is null, so firstName is read further down; otherwise bit 8 is set and
                    // firstName is never read.
                    if((dirtyFlags & 0x8dL) != 0) {
                        if(DriverLastNameNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            // Rating has no bit of its own, so only a new driver or a full invalidate re-reads it.
            // For example, a rating of 4.5f sets the bar to 4.5 and the text to "4.5"; with no
            // driver it stays 0f and shows "0.0".
            if ((dirtyFlags & 0x81L) != 0) {

                    if (Driver != null) {
                        // read Driver.rating
                        DriverRatingFloat = Driver.getRating();
                    }


                    // read String.valueOf(Driver.rating)
                    DriverRatingFloatString = java.lang.String.valueOf(DriverRatingFloat);
            }
            // Masks 0xc3 and 0xb3, and the ones nested in 0xb3, are all subsets of 0xf3, so
            // DriverCar is always read before they use it.
            if ((dirtyFlags & 0xf3L) != 0) {

                    if (Driver != null) {
                        // read Driver.car
                        DriverCar = Driver.getCar();
                    }
                    // Points slot 1 at the car just read, so later changes to that car's fields
                    // reach onChangeCarDriver.
                    updateRegistration(1, DriverCar);

                if ((dirtyFlags & 0xc3L) != 0) {

                    // With no car the weight stays 0 and is still passed to setTonText.
                    if (DriverCar != null) {
                        // read Driver.car.carMaxWeight
                        CarMaxWeightDriverCarInt0 = DriverCar.getCarMaxWeight();
                    }
                }
                // 0x93, 0xa3 and 0x83 are subsets of 0xb3, so DriverCarNotNull is always computed
                // before the ternaries further down read it.
                if((dirtyFlags & 0xb3L) != 0) {
                    // read Driver.car != null
                    DriverCarNotNull = DriverCar != null;
                    // Each pair of bits picks what a later step needs. Bits 11, 13 and 17 mean
                    // carMarka, carDisplacement and carRefrig will be read. Their partners mean
                    // the empty or false fallback is used and the car is not touched.
                    if((dirtyFlags & 0x93L) != 0) {
                        if(DriverCarNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xa3L) != 0) {
                        if(DriverCarNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x83L) != 0) {
                        if(DriverCarNotNull) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x83L) != 0) {
                        // read Driver.car != null ? View.VISIBLE : View.GONE
                        CarRefrigCarMaxWeightVISIBLEViewGONE = DriverCarNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
                }
            }
        }

        // Bit 9 was set only when lastName was null, so firstName is fetched only when it will be
        // shown.
        if ((dirtyFlags & 0x200L) != 0) {

                if (Driver != null) {
                    // read Driver.firstName
                    DriverFirstName = Driver.getFirstName();
                }
        }
        // The refrigerator counts as present only when carRefrig is exactly 1; 0, 2 or any other
        // value leaves the box unchecked.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (DriverCar != null) {
                    // read Driver.car.carRefrig
                    CarRefrigDriverCarInt0 = DriverCar.getCarRefrig();
                }


                // read Driver.car.carRefrig == 1
                CarRefrigDriverCarInt0EqualsBooleanValue1 = (CarRefrigDriverCarInt0) == (1);
                if((dirtyFlags & 0x20000L) != 0) {
                    if(CarRefrigDriverCarInt0EqualsBooleanValue1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (DriverCar != null) {
                    // read Driver.car.carMarka
                    CarMarkaDriverCar = DriverCar.getCarMarka();
                }
        }
        // Bit 13 means a car exists, so the displacement is read and the R.string.kbm text, looked
        // up through the root view, is appended to the integer. For example, 12 becomes "12"
        // followed by that string.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (DriverCar != null) {
                    // read Driver.car.carDisplacement
                    CarDisplacementDriverCarInt = DriverCar.getCarDisplacement();
                }

                // read Driver.car.carDisplacement + @string/kbm
                CarDisplacementDriverCarIntStringKbm = CarDisplacementDriverCarInt + getRoot().getResources().getString(R.string.kbm);
        }

        if ((dirtyFlags & 0x8dL) != 0) {
                // read Driver.lastName == null ? Driver.firstName : Driver.lastName
                JavaLangStringInUseFirstNameInFirstNameInLastName = DriverLastNameNull ? DriverFirstName : DriverLastName;
        }
        if ((dirtyFlags & 0x93L) != 0) {
                // read Driver.car != null ? Driver.car.carMarka : ""
                CarMarkaDriverCarUseEmptyCarMarkaDriverCar = DriverCarNotNull ? CarMarkaDriverCar : "";
        }
        if ((dirtyFlags & 0xa3L) != 0) {
                // read Driver.car != null ? Driver.car.carDisplacement + @string/kbm : ""
                CarDisplacementDriverCarIntStringKbmUseEmptyCarDisplacementDriverCarIntStringKbm = DriverCarNotNull ? CarDisplacementDriverCarIntStringKbm : "";
        }
        if ((dirtyFlags & 0x83L) != 0) {
                // read Driver.car != null ? Driver.car.carRefrig == 1 : false
                CarRefrigDriverCarInt0EqualsBooleanValue1True01Fals = DriverCarNotNull ? CarRefrigDriverCarInt0EqualsBooleanValue1 : false;
        }

        // A view is written only when its mask overlaps this pass's bits, so an unrelated change
        // leaves the other views alone.
        if ((dirtyFlags & 0x8dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameView, JavaLangStringInUseFirstNameInFirstNameInLastName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, DriverRatingFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, DriverRatingFloatString);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carMarkaView, CarMarkaDriverCarUseEmptyCarMarkaDriverCar);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carDisplacementView, CarDisplacementDriverCarIntStringKbmUseEmptyCarDisplacementDriverCarIntStringKbm);
        }
        // Visibility and the check box change together on a new driver, a new car or an
        // invalidate. A carMaxWeight change alone skips this and updates only the weight below.
        if ((dirtyFlags & 0x83L) != 0) {

            this.carMaxWeightView.setVisibility(CarRefrigCarMaxWeightVISIBLEViewGONE);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.refrigCheckBox, CarRefrigDriverCarInt0EqualsBooleanValue1True01Fals);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // Hands the raw weight, 0 when there is no car, to TypefaceBindingAdapter.setTonText.
            kz.welrovik.fura.binding.TypefaceBindingAdapter.setTonText(this.carMaxWeightView, CarMaxWeightDriverCarInt0);
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    public static DriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates R.layout.driver_widget into root, attaching it only if attachToRoot is true;
        // the cast relies on that layout mapping to this class.
        return (DriverWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.driver_widget, root, attachToRoot,
                bindingComponent);
    }

    public static DriverWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DriverWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated unattached and then checked by bind.
        return bind(inflater.inflate(R.layout.driver_widget, null, false), bindingComponent);
    }

    public static DriverWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DriverWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and the RuntimeException names
        // the wrong tag; a null tag fails too.
        if (!"layout/driver_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DriverWidgetBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with bit 7
     * before any pass. It is read and written only while holding this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driver
        flag 1 (0x2L): driver.car
        flags 2-3 (0x4L, 0x8L): driver name fields
        flag 4 (0x10L): driver.car.carMarka
        flag 5 (0x20L): driver.car.carDisplacement
        flag 6 (0x40L): driver.car.carMaxWeight
        flag 7 (0x80L): null
        flags 8-9 (0x100L, 0x200L): driver.lastName == null ? driver.firstName : driver.lastName
        flags 10-11 (0x400L, 0x800L): driver.car != null ? driver.car.carMarka : ""
        flags 12-13 (0x1000L, 0x2000L): driver.car != null ? driver.car.carDisplacement + @string/kbm : ""
        flags 14-15 (0x4000L, 0x8000L): driver.car.carRefrig == 1
        flags 16-19 (0x10000L - 0x80000L): driver.car != null for carRefrig and carMaxWeight visibility
    flag mapping end*/
}
