/*
 * Copies a UserModel into a profile card: name, rating, review count, avatar, car details and the
 * two route city names. Observable changes on the user, its car and the destination's two cities
 * set bits in mDirtyFlags through onFieldChange. executeBindings then takes and clears those bits
 * under the object's lock and refreshes only the views whose mask matches. setUser watches the
 * user in observer slot 3, and executeBindings watches the car and the to/from cities in slots 0,
 * 1 and 2. The bit numbers set in the change handlers must stay in step with the masks tested in
 * executeBindings.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;

import me.relex.circleindicator.CircleIndicator;

public class ProfileWidgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id are mapped to slots 18–21 of the bindings array; the other bound
     * views are found by their binding tags in slots 0–17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_container, 18);
        sViewsWithIds.put(R.id.banner, 19);
        sViewsWithIds.put(R.id.banner_indicator, 20);
        sViewsWithIds.put(R.id.profileWidget, 21);
    }

    public final ViewPager banner;
    public final FrameLayout bannerContainer;
    public final CircleIndicator bannerIndicator;
    public final CircularImageView imageView;
    /**
     * Each mboundViewN holds slot N of the bindings array; slot 4 is the public reviews field and
     * slot 17 is imageView, so those numbers are absent here.
     */
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView1;
    private final CheckBox mboundView10;
    private final CheckBox mboundView11;
    private final CheckBox mboundView12;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final RatingBar mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final CardView profileWidget;
    public final TextView reviews;
    /**
     * May be null; executeBindings then falls back to null strings, zero numbers and hidden rating
     * and review views.
     */
    private UserModel mUser;

    /**
     * Bits 0x1 car, 0x2 to-city, 0x4 from-city, 0x8 user, 0x10 brand, 0x20 number, 0x40 year, 0x80
     * displacement, 0x100 max weight, 0x200 last name, 0x400 first name, 0x800 full refresh.
     * Starting at -1 makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1;

    public ProfileWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observer slots, 0 to 3, used with updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // 22 slots cover indexes 0–21: the tagged views plus the four id views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.banner = (ViewPager) bindings[19];
        this.bannerContainer = (FrameLayout) bindings[18];
        this.bannerIndicator = (CircleIndicator) bindings[20];
        this.imageView = (CircularImageView) bindings[17];
        // Clears the binding tag mapBindings used to locate the view, leaving the view's tag free;
        // views found by id, such as banner, get no such call.
        this.imageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (RatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.profileWidget = (CardView) bindings[21];
        this.reviews = (TextView) bindings[4];
        this.reviews.setTag(null);
        // Ties this binding to the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, a bit every mask in executeBindings contains, so the next pass
                // refreshes every view. Assigning rather than OR-ing drops pending field bits,
                // which that pass covers anyway.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x800 from invalidateAll and the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false so a caller can tell the variable
        // belongs to no binding here.
        switch(variableId) {
            case BR.user :
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUser(UserModel User) {
        // Moves observer slot 3 to the new user, which may be null, before storing it, so change
        // events from a previous user stop reaching onChangeUser.
        updateRegistration(3, User);
        this.mUser = User;
        synchronized(this) {
            // 0x8 is part of every view mask, so replacing the user refreshes all bound views on
            // the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public UserModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 car, 1 to-city, 2 from-city, 3
        // user. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCarUser((Car) object, fieldId);
            case 1 :
                return onChangeToDestinatio((City) object, fieldId);
            case 2 :
                return onChangeFromDestinat((City) object, fieldId);
            case 3 :
                return onChangeUser((UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each car property sets a single bit that matches only its own view's mask, e.g. carNumber
     * sets 0x20 and only mboundView6 is rewritten (mask 0x829). BR._all sets 0x1, which every car
     * mask contains. The three checkboxes use mask 0x809, so they refresh only through 0x1, 0x8 or
     * 0x800.
     */
    private boolean onChangeCarUser(Car CarUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.carDisplacement: {
                // car displacement
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.carMarka: {
                // car brand
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.carMaxWeight: {
                // car max weight
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.carNumber: {
                // car number
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.year: {
                // car year
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change is handled; 0x2 falls within masks 0x80e and 0x80a, so the
     * destination is re-read and the to-city text mboundView16 is rewritten.
     */
    private boolean onChangeToDestinatio(City ToDestinationUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Like the to-city handler, but 0x4 drives masks 0x80e and 0x80c and the from-city text
     * mboundView15.
     */
    private boolean onChangeFromDestinat(City FromDestinationUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * BR.car sets 0x1 so executeBindings re-reads the car and re-registers slot 0 on it; firstName
     * and lastName set 0x400 and 0x200, which only the name mask 0xe08 contains. Other user
     * properties return false here and refresh only through BR._all, setUser or invalidateAll.
     */
    private boolean onChangeUser(UserModel User, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.car: {
                // car
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UserFirstName = null;
        int DestinationVisibility = 0;
        java.lang.String UserLastName = null;
        boolean CarUserCarRefrigInteger2 = false;
        int CarUserCarRefrig = 0;
        java.lang.String CarUserCarNumber = null;
        java.lang.String UserLastNameUserFirstName = null;
        int UserRatingCount = 0;
        boolean CarUserCarTentInteger2 = false;
        java.lang.String UserAvatar = null;
        java.lang.String StringUserRating = null;
        Car CarUser = null;
        int ReviewsVisibility = 0;
        java.lang.String CarUserCarMarka = null;
        Destination UserDestination = null;
        boolean UserDestinationJavaLangObjectNull = false;
        boolean CarUserCarIsotermInteger2 = false;
        int CarUserCarIsoterm = 0;
        City FromDestinationUser = null;
        java.lang.String FromDestinationUserName = null;
        City ToDestinationUser = null;
        java.lang.String ToDestinationUserName = null;
        int CarUserCarMaxWeight = 0;
        int RatingVisibility = 0;
        UserModel User = null;
        float UserRating = 0.0f;
        int CarUserCarDisplacement = 0;
        java.lang.String StringUserRatingCountAndroidStringReviewsUserRatingCount = null;
        java.lang.String StringCarUserCarDisplacementAndroidStringKbm = null;
        int CarUserCarTent = 0;
        java.lang.String FromDestinationUserNameText = null;
        java.lang.String ToDestinationUserNameText = null;
        int CarUserYear = 0;
        java.lang.String CarUserYearJavaLangString = null;

        User = mUser;
        // 0xfff spans all twelve change bits; with none set, every value below keeps its default
        // and the view updates are skipped.
        if (((dirtyFlags & 0xfffL) != 0)) {

                // 0xe08 combines first name, last name, user and full refresh.
                if (((dirtyFlags & 0xe08L) != 0)) {
                        if (User != null) {
                            UserFirstName = User.getFirstName();
                            UserLastName = User.getLastName();
                        }


                        // read User.lastName + " " + User.firstName
                        UserLastNameUserFirstName = (UserLastName) + (" ");
                        UserLastNameUserFirstName = (UserLastNameUserFirstName) + (UserFirstName);
                }
                // 0x9f9 is the user bit, the full-refresh bit and every car bit, so any
                // car-related change re-reads User.getCar().
                if (((dirtyFlags & 0x9f9L) != 0)) {
                        if (User != null) {
                            // read User.car
                            CarUser = User.getCar();
                        }
                        // Re-registers slot 0 on the current car, or on null, each time this block
                        // runs, so a car swapped in through BR.car is observed from now on.
                        updateRegistration(0, CarUser);

                        if (((dirtyFlags & 0x829L) != 0)) {
                            if (CarUser != null) {
                                CarUserCarNumber = CarUser.getCarNumber();
                            }
                        }
                        // 0x809 holds only car, user and full refresh, because no per-property
                        // events exist for these three values.
                        if (((dirtyFlags & 0x809L) != 0)) {
                            if (CarUser != null) {
                                CarUserCarRefrig = CarUser.getCarRefrig();
                                CarUserCarTent = CarUser.getCarTent();
                                CarUserCarIsoterm = CarUser.getCarIsoterm();
                            }


                            // read User.car.carRefrig == 1
                            CarUserCarRefrigInteger2 = (CarUserCarRefrig) == (1);
                            // read User.car.carTent == 1
                            CarUserCarTentInteger2 = (CarUserCarTent) == (1);
                            // read User.car.carIsoterm == 1
                            CarUserCarIsotermInteger2 = (CarUserCarIsoterm) == (1);
                        // The bits set here and below sit above 0xfff and record which branch each
                        // condition took during this pass.
                        if((dirtyFlags & 0x809L) != 0) {
                            // Only the value 1 counts as true: carRefrig 1 checks mboundView10,
                            // while 0 or 2 leave it unchecked. Tent and isoterm follow the same
                            // rule.
                            if(CarUserCarRefrigInteger2) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        if((dirtyFlags & 0x809L) != 0) {
                            if(CarUserCarTentInteger2) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0x809L) != 0) {
                            if(CarUserCarIsotermInteger2) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                    }
                        if (((dirtyFlags & 0x819L) != 0)) {
                            if (CarUser != null) {
                                CarUserCarMarka = CarUser.getCarMarka();
                            }
                        }
                        if (((dirtyFlags & 0x909L) != 0)) {
                            if (CarUser != null) {
                                CarUserCarMaxWeight = CarUser.getCarMaxWeight();
                            }
                        }
                        // With a null car the displacement stays 0, so the text becomes "0"
                        // followed by the R.string.kbm text; 20 gives "20" plus that text.
                        if (((dirtyFlags & 0x889L) != 0)) {
                            if (CarUser != null) {
                                CarUserCarDisplacement = CarUser.getCarDisplacement();
                            }


                            // read String.valueOf(User.car.carDisplacement) + @string/kbm
                            StringCarUserCarDisplacementAndroidStringKbm = String.valueOf(CarUserCarDisplacement)
                                + getRoot().getResources().getString(R.string.kbm);
                        }
                        // Same pattern as displacement: year 2010 yields "2010" followed by the
                        // R.string.year text, and a null car yields "0" plus it.
                        if (((dirtyFlags & 0x849L) != 0)) {
                            if (CarUser != null) {
                                CarUserYear = CarUser.getYear();
                            }


                            // read String.valueOf(User.car.year) + @string/year
                            CarUserYearJavaLangString = String.valueOf(CarUserYear)
                                + getRoot().getResources().getString(R.string.year);
                        }
                }
                // 0x80e runs this block when the user changes or when either observed city
                // changes, since both city texts depend on whether a destination exists.
                if (((dirtyFlags & 0x80eL) != 0)) {
                        if (User != null) {
                            // read User.destination
                            UserDestination = User.getDestination();
                        }


                        // read User.destination != null
                        UserDestinationJavaLangObjectNull = (UserDestination) != (null);
                        // 0x2000 is set only when a destination exists and later gates reading and
                        // observing the from-city.
                        if (((dirtyFlags & 0x80cL) != 0)) {
                                if (UserDestinationJavaLangObjectNull) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                        }
                        if (((dirtyFlags & 0x808L) != 0)) {
                                if (UserDestinationJavaLangObjectNull) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                        }
                        // 0x2000000 plays the same role for the to-city.
                        if (((dirtyFlags & 0x80aL) != 0)) {
                                if (UserDestinationJavaLangObjectNull) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                        }
                        // One value drives both route rows, mboundView13 and mboundView14: GONE
                        // when the user or its destination is null.
                        if (((dirtyFlags & 0x808L) != 0)) {
                                // read User.destination != null ? View.VISIBLE : View.GONE
                                DestinationVisibility = ((UserDestinationJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        }
                }
                // Rating, review count and avatar refresh only on a user change or a full refresh,
                // never on a car or city event.
                if (((dirtyFlags & 0x808L) != 0)) {
                    if (User != null) {
                        UserRatingCount = User.getRatingCount();
                        UserAvatar = User.getAvatar();
                        UserRating = User.getRating();
                    }


                        // read String.valueOf(User.rating)
                        StringUserRating = String.valueOf(UserRating);

                        if ((dirtyFlags & 0x808L) != 0) {
                            // ratingCount 0 hides the reviews view; any other value, negative
                            // included, shows it.
                            if (UserRatingCount == 0) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                        if ((dirtyFlags & 0x808L) != 0) {
                            // An exact float test: 0.0f hides the rating text, while 0.1f shows
                            // it.
                            if (UserRating == 0.0f) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read User.ratingCount == 0 ? View.GONE : View.VISIBLE
                        ReviewsVisibility = ((UserRatingCount == 0)
                            ? (View.GONE) : (View.VISIBLE));
                        // read User.rating == 0 ? View.GONE : View.VISIBLE
                        RatingVisibility = ((UserRating == 0.0f)
                            ? (View.GONE) : (View.VISIBLE));


                        // read ("(") + (String.valueOf(User.ratingCount)) + (")")
                        StringUserRatingCountAndroidStringReviewsUserRatingCount = ("(") + (String.valueOf(UserRatingCount));
                        // ratingCount 12 becomes "(12)".
                        StringUserRatingCountAndroidStringReviewsUserRatingCount = (StringUserRatingCountAndroidStringReviewsUserRatingCount) + (")");
                }
        }

        // Runs only when the destination was non-null in this pass. It re-registers slot 1 on
        // destination.getTo(), possibly null, so later changes to that city reach
        // onChangeToDestinatio.
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (UserDestination != null) {
                    // read User.destination.to
                    ToDestinationUser = UserDestination.getTo();
                }
                updateRegistration(1, ToDestinationUser);
                if (ToDestinationUser != null) {
                    ToDestinationUserName = ToDestinationUser.getName();
                }
        }
        // Mirrors the to-city block for destination.getFrom() and observer slot 2.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (UserDestination != null) {
                    // read User.destination.from
                    FromDestinationUser = UserDestination.getFrom();
                }
                updateRegistration(2, FromDestinationUser);
                if (FromDestinationUser != null) {
                    FromDestinationUserName = FromDestinationUser.getName();
                }
        }
        // A null destination gives "" so an earlier name is cleared. A destination whose from-city
        // is null passes a null name to setText.
        if ((dirtyFlags & 0x80cL) != 0) {
                // read User.destination != null ? User.destination.from.name : ""
                FromDestinationUserNameText = ((UserDestinationJavaLangObjectNull) ? (FromDestinationUserName) : (""));
        }
        if ((dirtyFlags & 0x80aL) != 0) {
                // read User.destination != null ? User.destination.to.name : ""
                ToDestinationUserNameText = ((UserDestinationJavaLangObjectNull) ? (ToDestinationUserName) : (""));
        }

        // All user-level views are rewritten together under 0x808, using the defaults above when
        // the user is null.
        if ((dirtyFlags & 0x808L) != 0) {
                // The avatar string and R.drawable.profile, resolved against the root view, go to
                // ImageBindingAdapter.setImageUrl.
                ImageBindingAdapter.setImageUrl(this.imageView, UserAvatar, getDrawableFromResource(getRoot(), R.drawable.profile));
                this.mboundView13.setVisibility(DestinationVisibility);
                this.mboundView14.setVisibility(DestinationVisibility);
                // The RatingBar always receives the rating; only the text view mboundView3 has its
                // visibility toggled.
                RatingBarBindingAdapter.setRating(this.mboundView2, UserRating);
                this.mboundView3.setVisibility(RatingVisibility);
                TextViewBindingAdapter.setText(this.mboundView3, StringUserRating);
                this.reviews.setVisibility(ReviewsVisibility);
                TextViewBindingAdapter.setText(this.reviews, StringUserRatingCountAndroidStringReviewsUserRatingCount);
        }
        if ((dirtyFlags & 0xe08L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, UserLastNameUserFirstName);
        }
        if ((dirtyFlags & 0x809L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView10, CarUserCarRefrigInteger2);
                CompoundButtonBindingAdapter.setChecked(this.mboundView11, CarUserCarTentInteger2);
                CompoundButtonBindingAdapter.setChecked(this.mboundView12, CarUserCarIsotermInteger2);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView15, FromDestinationUserNameText);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView16, ToDestinationUserNameText);
        }
        if ((dirtyFlags & 0x819L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, CarUserCarMarka);
        }
        if ((dirtyFlags & 0x829L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, CarUserCarNumber);
        }
        if ((dirtyFlags & 0x849L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, CarUserYearJavaLangString);
        }
        if ((dirtyFlags & 0x889L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView8, StringCarUserCarDisplacementAndroidStringKbm);
        }
        if ((dirtyFlags & 0x909L) != 0) {
                // The maximum weight is passed as an int to TypefaceBindingAdapter.setTonText;
                // with a null car it is 0.
                TypefaceBindingAdapter.setTonText(this.mboundView9, CarUserCarMaxWeight);
        }
    }

    /**
     * The overloads that take a parent go through DataBindingUtil.inflate with
     * R.layout.profile_widget, which creates the binding for the inflated layout.
     */
    public static ProfileWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ProfileWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.profile_widget, root, attachToRoot,
                bindingComponent);
    }

    public static ProfileWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then wraps the new root view through bind.
     */
    public static ProfileWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.profile_widget, null, false), bindingComponent);
    }

    public static ProfileWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/profile_widget_0"; any other root, including one
        // with a null tag, throws a RuntimeException naming the tag found.
        if (!"layout/profile_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileWidgetBinding(bindingComponent, view);
    }
}
