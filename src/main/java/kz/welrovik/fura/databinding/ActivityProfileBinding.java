/*
 * Binds a profile screen's views to a UserModel (with the City and Car it holds) and to a
 * Configuration that tracks which of three collapsible panels is open. Setters and observer
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the model properties whose bits are set, and writes
 * the matching views. The user's city and car are observed too, and are re-registered on each pass
 * that reads them. Text edits go back to the models through TextWatchers the models supply, and
 * panel clicks go to Configuration through three small listener classes.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.Configuration;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.models.reference.Reference;

/**
 * Holds the profile layout's views and the bound user and config. Dirty state is read and written
 * only inside synchronized(this). Bound values reach the views only in executeBindings, which
 * keeps view updates in one place.
 */
public class ActivityProfileBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that are looked up by id rather than by a binding
     * tag; only save is registered, in slot 37.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox carIsoterm;
    public final CheckBox carRefrig;
    public final CheckBox carTent;
    public final NestedScrollView container;
    public final EditText fio;
    public final CircularImageView imageView;
    public final TextView labelAddOrganization;
    public final TextView labelAddPhone;
    public final TextView labelFullName;
    public final EditText livingCity;
    /**
     * Slot numbers match the mapBindings indexes. 10 to 12 take first, last and middle name; 16
     * and 17 take company and position; 19 and 23 to 25 take the four phones; 26 to 31 take the
     * car fields. 5, 7, 9, 13, 15, 20 and 22 are panel rows that get shown, hidden or clicked, and
     * 35 is shown only for drivers.
     */
    private final EditText mboundView10;
    private final EditText mboundView11;
    private final EditText mboundView12;
    private final RelativeLayout mboundView13;
    private final EditText mboundView15;
    private final EditText mboundView16;
    private final EditText mboundView17;
    private final EditText mboundView19;
    private final RelativeLayout mboundView20;
    private final EditText mboundView22;
    private final EditText mboundView23;
    private final EditText mboundView24;
    private final EditText mboundView25;
    private final EditText mboundView26;
    private final EditText mboundView27;
    private final EditText mboundView28;
    private final EditText mboundView29;
    private final EditText mboundView30;
    private final EditText mboundView31;
    private final TextView mboundView35;
    private final RelativeLayout mboundView5;
    private final LinearLayout mboundView7;
    private final EditText mboundView9;
    public final RadioButton optionCustomer;
    public final RadioButton optionDriver;
    public final ImageView profilePhoto;
    public final RecyclerView recyclerPhotos;
    public final Button save;
    /**
     * Last user given to setUser; it is also observed as local field 1.
     */
    private UserModel mUser;
    /**
     * Click listeners are created on the first pass that has a non-null config and are reused
     * afterwards. Each one forwards to one of Configuration's panel handlers.
     */
    private OnClickListenerImpl mUserPanelClickListener;
    private OnClickListenerImpl1 mOrgPanelClickListener;
    private OnClickListenerImpl2 mPhonePanelClickListener;
    /**
     * Dirty bits: 0x1 reference, 0x2 whole user, 0x4 city, 0x8 car, 0x10 whole config, 0x20 to
     * 0x8000 single user properties, 0x10000 to 0x200000 car properties, 0x400000 to 0x1000000 the
     * three panel flags, and 0x2000000 full rebind. The field starts as all ones until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Last configuration given to setConfig; it is observed as local field 4.
     */
    private Configuration mConfig;
    /**
     * Second dirty word. hasPendingBindings checks it, and invalidateAll and executeBindings reset
     * it to zero.
     */
    private long mDirtyFlags1 = -1L;

    static {
        // executeBindings never writes to save, so save is found by its id into slot 37 instead of
        // by a tag.
        sViewsWithIds.put(R.id.save, 37);
    }

    /**
     * Finds all 38 slots in one mapBindings walk and casts each one to its widget type, then
     * schedules a full first pass. The 5 passed to super is the number of observable local fields,
     * ids 0 to 4, as dispatched in onFieldChange.
     */
    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Each view found through a binding tag has that tag cleared after the cast. save is found
        // by id, so it keeps its own tag.
        this.carIsoterm = (CheckBox) bindings[34];
        this.carIsoterm.setTag(null);
        this.carRefrig = (CheckBox) bindings[32];
        this.carRefrig.setTag(null);
        this.carTent = (CheckBox) bindings[33];
        this.carTent.setTag(null);
        this.container = (NestedScrollView) bindings[0];
        this.container.setTag(null);
        this.fio = (EditText) bindings[8];
        this.fio.setTag(null);
        this.imageView = (CircularImageView) bindings[4];
        this.imageView.setTag(null);
        this.labelAddOrganization = (TextView) bindings[14];
        this.labelAddOrganization.setTag(null);
        this.labelAddPhone = (TextView) bindings[21];
        this.labelAddPhone.setTag(null);
        this.labelFullName = (TextView) bindings[6];
        this.labelFullName.setTag(null);
        this.livingCity = (EditText) bindings[18];
        this.livingCity.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (EditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (EditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (EditText) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (EditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (EditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (EditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (EditText) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (EditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (EditText) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (EditText) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (EditText) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.optionCustomer = (RadioButton) bindings[2];
        this.optionCustomer.setTag(null);
        this.optionDriver = (RadioButton) bindings[1];
        this.optionDriver.setTag(null);
        this.profilePhoto = (ImageView) bindings[3];
        this.profilePhoto.setTag(null);
        this.recyclerPhotos = (RecyclerView) bindings[36];
        this.recyclerPhotos.setTag(null);
        this.save = (Button) bindings[37];
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // The first pass runs with a null user and config. That shows the customer option checked,
        // profilePhoto instead of imageView, car views hidden and every panel in its closed state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2000000L;
        }
        synchronized(this) {
                mDirtyFlags1 = 0x0L;
        }
        // Only schedules the pass; nothing is written to views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a change until the pass that consumes it, that is, while either dirty word has
        // any bit set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.config:
                setConfig((Configuration) variable);
                break;
            case BR.reference:
                break;
            case BR.user:
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Has no effect, and getReference always returns null.
     */
    public void setReference(@Nullable Reference Reference) {
    }
    public Reference getReference() {
        return null;
    }

    /**
     * Moves the observer on local field 1 to the new user before storing it; a null user just
     * drops the observer. Bit 0x2 then makes the next pass re-read every user value, including the
     * city, the car and all watchers.
     */
    public void setUser(@Nullable UserModel User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding see that its user variable changed, then queues the
        // rebind.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public UserModel getUser() {
        return mUser;
    }

    /**
     * Same pattern as setUser, on local field 4. Bit 0x10 re-reads all three panel flags and also
     * rebuilds the click listeners.
     */
    public void setConfig(@Nullable Configuration Config) {
        updateRegistration(4, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    public Configuration getConfig() {
        return mConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReference((Reference) object, fieldId);
            case 1 :
                return onChangeUser((UserModel) object, fieldId);
            case 2 :
                return onChangeCityUser((City) object, fieldId);
            case 3 :
                return onChangeCarUser((Car) object, fieldId);
            case 4 :
                return onChangeConfig((Configuration) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change is recorded, as 0x1.
     */
    private boolean onChangeReference(Reference Reference, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Gives each user property that a view shows its own bit, so only that view is rewritten. For
     * example, a phone2 change sets 0x4000: the next pass calls only getPhone2 and writes only
     * mboundView24. BR._all sets 0x2, which covers every user field.
     */
    private boolean onChangeUser(UserModel User, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Replacing the user's city sets the same bit as a change inside the city (see
            // onChangeCityUser). Either way the name is re-read and observation moves to the
            // current city.
            case BR.city: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Replacing the car sets 0x8, which re-reads every car field, the three checkbox flags
            // and the car watchers.
            case BR.car: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x20 drives the driver/customer radio state and the visibility of every car-related
            // view.
            case BR.driver: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.fio: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.middleName: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.company: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.position: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.phone: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.phone1: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.phone2: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.phone3: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registered as local field 2 in executeBindings. Any change of the city is treated as a
     * change of its name.
     */
    private boolean onChangeCityUser(City CityUser, int fieldId) {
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
     * Bits 0x10000 to 0x200000 each refresh one car text field. The checkbox flags have no bit of
     * their own, so they refresh only on 0x2, 0x8 or a full rebind.
     */
    private boolean onChangeCarUser(Car CarUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.carMarka: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.year: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case BR.carMaxWeight: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case BR.carDisplacement: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case BR.carNumber: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case BR.carPricep: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each panel flag has its own bit. 0x10 refreshes all three flags and also the click
     * listeners, which a change to a single panel flag does not touch.
     */
    private boolean onChangeConfig(Configuration Config, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.userPanelOpen: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.orgPanelOpen: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case BR.phonePanelOpen: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The branch bits ORed in later go only into this local copy, never back into mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags1 = 0;
        }
        // Variables are read once here; a setter that runs during the pass affects only the next
        // pass.
        UserModel user = mUser;
        Configuration config = mConfig;
        // Locals default to what is shown when the user, config, city or car is null: no text,
        // zero numbers, unchecked boxes, and no watchers or listeners.
        City cityUser = null;
        Car carUser = null;

        TextWatcher userOnFirstNameChanged = null;
        TextWatcher userOnLastNameChanged = null;
        TextWatcher userOnMiddleNameChanged = null;
        TextWatcher userOnPhone1Changed = null;
        TextWatcher userOnCompanyChanged = null;
        TextWatcher userOnPhone2Changed = null;
        TextWatcher userOnFioChanged = null;
        TextWatcher userOnPositionChanged = null;
        TextWatcher userOnPhone3Changed = null;
        TextWatcher userOnPhoneChanged = null;
        TextWatcher carOnCarNumberChanged = null;
        TextWatcher carOnCarMarkaChanged = null;
        TextWatcher carOnYearChanged = null;
        TextWatcher carOnCarMaxWeightChanged = null;
        TextWatcher carOnCarPricepChanged = null;
        TextWatcher carOnCarDisplacementChanged = null;

        String userAvatar = null;
        String userPhone = null;
        String userPhone1 = null;
        String userPhone2 = null;
        String userPhone3 = null;
        String userPosition = null;
        String userFirstName = null;
        String userLastName = null;
        String userMiddleName = null;
        String userFio = null;
        String userCompany = null;
        String cityName = null;
        String carMarka = null;
        String carPricep = null;
        String carNumber = null;
        String carDisplacementString = null;
        String carMaxWeightString = null;
        String carYearString = null;
        String carDisplacementText = null;
        String carMaxWeightText = null;
        String carYearText = null;

        int userAvatarLength = 0;
        int profilePhotoVisibility = 0;
        int imageViewVisibility = 0;
        int userDriver = 0;
        int driverVisibility = 0;
        int optionDriverTextColor = 0;
        int optionCustomerTextColor = 0;
        int carRefrigValue = 0;
        int carTentValue = 0;
        int carIsotermValue = 0;
        int carMaxWeight = 0;
        int carDisplacement = 0;
        int carYear = 0;
        int userPanelVisibility = 0;
        int userPanelClosedVisibility = 0;
        int orgPanelVisibility = 0;
        int orgPanelClosedVisibility = 0;
        int phonePanelVisibility = 0;
        int phonePanelClosedVisibility = 0;

        Drawable optionDriverDrawable = null;
        Drawable optionCustomerDrawable = null;

        boolean userIsDriver = false;
        boolean userIsCustomer = false;
        boolean carRefrigChecked = false;
        boolean carTentChecked = false;
        boolean carIsotermChecked = false;
        boolean carMaxWeightSet = false;
        boolean carDisplacementSet = false;
        boolean carYearSet = false;
        boolean configUserPanelOpen = false;
        boolean configOrgPanelOpen = false;
        boolean configPhonePanelOpen = false;

        View.OnClickListener userPanelClick = null;
        View.OnClickListener orgPanelClick = null;
        View.OnClickListener phonePanelClick = null;

        // bits above 0x3ffffff only record which branch each condition took
        if ((dirtyFlags & 0x23fffeeL) != 0) {
            // On a whole-user change or a full rebind, every watcher the user supplies is re-read,
            // and so is the avatar. With a null user they all stay null, which strips the fields'
            // watchers further down.
            if ((dirtyFlags & 0x2000002L) != 0) {
                if (user != null) {
                    userOnFirstNameChanged = user.onFirstNameChanged;
                    userOnLastNameChanged = user.onLastNameChanged;
                    userOnMiddleNameChanged = user.onMiddleNameChanged;
                    userOnPhone1Changed = user.onPhone1Changed;
                    userOnCompanyChanged = user.onCompanyChanged;
                    userOnPhone2Changed = user.onPhone2Changed;
                    userOnFioChanged = user.onFioChanged;
                    userOnPositionChanged = user.onPositionChanged;
                    userAvatar = user.getAvatar();
                    userOnPhone3Changed = user.onPhone3Changed;
                    userOnPhoneChanged = user.onPhoneChanged;
                }
                // A null avatar counts as length 0, the same as an empty one.
                if (userAvatar != null) {
                    userAvatarLength = userAvatar.length();
                }
                // With no avatar, profilePhoto is shown and imageView is hidden; any avatar with
                // at least one character gives the reverse.
                boolean userAvatarEmpty = userAvatarLength == 0;
                if ((dirtyFlags & 0x2000002L) != 0) {
                    if (userAvatarEmpty) {
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                profilePhotoVisibility = userAvatarEmpty ? View.VISIBLE : View.GONE;
                imageViewVisibility = userAvatarEmpty ? View.GONE : View.VISIBLE;
            }
            // Each single-property read also runs on 0x2 or on the full-rebind bit, because each
            // of these masks includes 0x2000002.
            if ((dirtyFlags & 0x2001002L) != 0 && user != null) {
                userPhone = user.getPhone();
            }
            if ((dirtyFlags & 0x2008002L) != 0 && user != null) {
                userPhone3 = user.getPhone3();
            }
            if ((dirtyFlags & 0x2000802L) != 0 && user != null) {
                userPosition = user.getPosition();
            }
            // getDriver is an int flag: 1 selects driver and 0 selects customer. A null user reads
            // as 0, so it counts as a customer. Any other value, such as 2, leaves both radio
            // buttons unchecked and grey and hides the car views.
            if ((dirtyFlags & 0x2000022L) != 0) {
                if (user != null) {
                    userDriver = user.getDriver();
                }
                userIsDriver = userDriver == 1;
                userIsCustomer = userDriver == 0;
                if ((dirtyFlags & 0x2000022L) != 0) {
                    if (userIsDriver) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000022L) != 0) {
                    if (userIsCustomer) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Only the driver case shows the car checkboxes, the car fields, mboundView35 and
                // the photo list.
                driverVisibility = userIsDriver ? View.VISIBLE : View.GONE;
                // Colors and icons are looked up from the root view's resources each time this
                // block runs.
                optionDriverTextColor = userIsDriver
                        ? DynamicUtil.getColorFromResource(getRoot(), R.color.checkboxColorChecked)
                        : DynamicUtil.getColorFromResource(getRoot(), R.color.checkboxTextColor);
                optionDriverDrawable = userIsDriver
                        ? getDrawableFromResource(getRoot(), R.drawable.ic_bus_blue_25)
                        : getDrawableFromResource(getRoot(), R.drawable.ic_bus_grey_25);
                optionCustomerDrawable = userIsCustomer
                        ? getDrawableFromResource(getRoot(), R.drawable.ic_user_blue_25)
                        : getDrawableFromResource(getRoot(), R.drawable.ic_user_grey_25);
                optionCustomerTextColor = userIsCustomer
                        ? DynamicUtil.getColorFromResource(getRoot(), R.color.checkboxColorChecked)
                        : DynamicUtil.getColorFromResource(getRoot(), R.color.checkboxTextColor);
            }
            if ((dirtyFlags & 0x2004002L) != 0 && user != null) {
                userPhone2 = user.getPhone2();
            }
            // The city is fetched on a user change, a city change or a full rebind.
            if ((dirtyFlags & 0x2000006L) != 0) {
                if (user != null) {
                    cityUser = user.getCity();
                }
                // Moves the observer on slot 2 to the city the user has now; a null city just
                // drops the previous observer.
                updateRegistration(2, cityUser);
                if (cityUser != null) {
                    cityName = cityUser.getName();
                }
            }
            if ((dirtyFlags & 0x2000082L) != 0 && user != null) {
                userFirstName = user.getFirstName();
            }
            // The car is fetched again for the whole user, the whole car or any single car
            // property. Registering it on slot 3 each time keeps the observer on the current car
            // object.
            if ((dirtyFlags & 0x23f000aL) != 0) {
                if (user != null) {
                    carUser = user.getCar();
                }
                updateRegistration(3, carUser);
                // Checkbox flags and car watchers depend only on the user, the car object or a
                // full rebind, not on single car properties.
                if ((dirtyFlags & 0x200000aL) != 0) {
                    if (carUser != null) {
                        carOnCarNumberChanged = carUser.onCarNumberChanged;
                        carRefrigValue = carUser.getCarRefrig();
                        carOnCarMarkaChanged = carUser.onCarMarkaChanged;
                        carOnYearChanged = carUser.onYearChanged;
                        carOnCarMaxWeightChanged = carUser.onCarMaxWeightChanged;
                        carOnCarPricepChanged = carUser.onCarPricepChanged;
                        carTentValue = carUser.getCarTent();
                        carIsotermValue = carUser.getCarIsoterm();
                        carOnCarDisplacementChanged = carUser.onCarDisplacementChanged;
                    }
                    // A box is checked only when its flag equals 1; 0 or any other int leaves it
                    // unchecked.
                    carRefrigChecked = carRefrigValue == 1;
                    carTentChecked = carTentValue == 1;
                    carIsotermChecked = carIsotermValue == 1;
                    if ((dirtyFlags & 0x200000aL) != 0) {
                        if (carRefrigChecked) {
                            dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x200000aL) != 0) {
                        if (carTentChecked) {
                            dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x200000aL) != 0) {
                        if (carIsotermChecked) {
                            dirtyFlags |= 0x2000000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x201000aL) != 0 && carUser != null) {
                    carMarka = carUser.getCarMarka();
                }
                // Zero means unset. A max weight of 0 later shows an empty field, and 20 shows as
                // the text 20 through the 0x800000000000000 branch bit.
                if ((dirtyFlags & 0x204000aL) != 0) {
                    if (carUser != null) {
                        carMaxWeight = carUser.getCarMaxWeight();
                    }
                    carMaxWeightSet = carMaxWeight != 0;
                    if ((dirtyFlags & 0x204000aL) != 0) {
                        if (carMaxWeightSet) {
                            dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x220000aL) != 0 && carUser != null) {
                    carPricep = carUser.getCarPricep();
                }
                if ((dirtyFlags & 0x210000aL) != 0 && carUser != null) {
                    carNumber = carUser.getCarNumber();
                }
                // Same rule as max weight: a displacement of 0 becomes empty text, and any other
                // value becomes its decimal string.
                if ((dirtyFlags & 0x208000aL) != 0) {
                    if (carUser != null) {
                        carDisplacement = carUser.getCarDisplacement();
                    }
                    carDisplacementSet = carDisplacement != 0;
                    if ((dirtyFlags & 0x208000aL) != 0) {
                        if (carDisplacementSet) {
                            dirtyFlags |= 0x80000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                // Same zero-means-empty rule for the year, using branch bit 0x800000000000.
                if ((dirtyFlags & 0x202000aL) != 0) {
                    if (carUser != null) {
                        carYear = carUser.getYear();
                    }
                    carYearSet = carYear != 0;
                    if ((dirtyFlags & 0x202000aL) != 0) {
                        if (carYearSet) {
                            dirtyFlags |= 0x800000000000L;
                        }
                        else {
                            dirtyFlags |= 0x400000000000L;
                        }
                    }
                }
            }
            // Each remaining user text property is read on its own, so a single property change
            // calls only its own getter.
            if ((dirtyFlags & 0x2000042L) != 0 && user != null) {
                userFio = user.getFio();
            }
            if ((dirtyFlags & 0x2000202L) != 0 && user != null) {
                userMiddleName = user.getMiddleName();
            }
            if ((dirtyFlags & 0x2002002L) != 0 && user != null) {
                userPhone1 = user.getPhone1();
            }
            if ((dirtyFlags & 0x2000102L) != 0 && user != null) {
                userLastName = user.getLastName();
            }
            if ((dirtyFlags & 0x2000402L) != 0 && user != null) {
                userCompany = user.getCompany();
            }
        }
        // Runs for a config change, any panel flag or a full rebind. A null config reads every
        // panel as closed.
        if ((dirtyFlags & 0x3c00010L) != 0) {
            // User panel: when open, it shows the three name fields and mboundView5; when closed,
            // it shows only mboundView7. The two visibilities are always opposite.
            if ((dirtyFlags & 0x2400010L) != 0) {
                if (config != null) {
                    configUserPanelOpen = config.isUserPanelOpen();
                }
                if ((dirtyFlags & 0x2400010L) != 0) {
                    if (configUserPanelOpen) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                boolean configUserPanelClosed = !configUserPanelOpen;
                userPanelVisibility = configUserPanelOpen ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x2400010L) != 0) {
                    if (configUserPanelClosed) {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                userPanelClosedVisibility = configUserPanelClosed ? View.VISIBLE : View.GONE;
            }
            // Org panel: when open, it shows livingCity, mboundView13, mboundView16 and
            // mboundView17; when closed, it shows only mboundView15.
            if ((dirtyFlags & 0x2800010L) != 0) {
                if (config != null) {
                    configOrgPanelOpen = config.isOrgPanelOpen();
                }
                if ((dirtyFlags & 0x2800010L) != 0) {
                    if (configOrgPanelOpen) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                boolean configOrgPanelClosed = !configOrgPanelOpen;
                orgPanelVisibility = configOrgPanelOpen ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x2800010L) != 0) {
                    if (configOrgPanelClosed) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                orgPanelClosedVisibility = configOrgPanelClosed ? View.VISIBLE : View.GONE;
            }
            // Listeners are rebuilt only on a whole-config change or a full rebind. If that
            // happens with a null config, the three locals stay null and the write further down
            // removes the views' click listeners.
            if ((dirtyFlags & 0x2000010L) != 0 && config != null) {
                // Each listener object is made once and then pointed at the current config by
                // setValue, so later passes create no new objects.
                if (mUserPanelClickListener == null) {
                    mUserPanelClickListener = new OnClickListenerImpl();
                }
                userPanelClick = mUserPanelClickListener.setValue(config);
                if (mOrgPanelClickListener == null) {
                    mOrgPanelClickListener = new OnClickListenerImpl1();
                }
                orgPanelClick = mOrgPanelClickListener.setValue(config);
                if (mPhonePanelClickListener == null) {
                    mPhonePanelClickListener = new OnClickListenerImpl2();
                }
                phonePanelClick = mPhonePanelClickListener.setValue(config);
            }
            // Phone panel: when open, it shows mboundView20 and mboundView23 to 25; when closed,
            // it shows only mboundView22.
            if ((dirtyFlags & 0x3000010L) != 0) {
                if (config != null) {
                    configPhonePanelOpen = config.isPhonePanelOpen();
                }
                if ((dirtyFlags & 0x3000010L) != 0) {
                    if (configPhonePanelOpen) {
                        dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                boolean configPhonePanelClosed = !configPhonePanelOpen;
                phonePanelVisibility = configPhonePanelOpen ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x3000010L) != 0) {
                    if (configPhonePanelClosed) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                phonePanelClosedVisibility = configPhonePanelClosed ? View.VISIBLE : View.GONE;
            }
        }
        // A number is converted to a string only when its branch bit says it is non-zero, so an
        // unset value never becomes the text 0.
        if ((dirtyFlags & 0x80000000L) != 0) {
            carDisplacementString = String.valueOf(carDisplacement);
        }
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            carMaxWeightString = String.valueOf(carMaxWeight);
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
            carYearString = String.valueOf(carYear);
        }
        // Picks the text for the numeric car fields: the converted value, or empty text when the
        // value is 0.
        if ((dirtyFlags & 0x208000aL) != 0) {
            carDisplacementText = carDisplacementSet ? carDisplacementString : "";
        }
        if ((dirtyFlags & 0x202000aL) != 0) {
            carYearText = carYearSet ? carYearString : "";
        }
        if ((dirtyFlags & 0x204000aL) != 0) {
            carMaxWeightText = carMaxWeightSet ? carMaxWeightString : "";
        }
        // Checkbox state and car watchers are written together on a user, car or full change. A
        // null car clears all six watchers and unchecks the boxes.
        if ((dirtyFlags & 0x200000aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.carIsoterm, carIsotermChecked);
            CompoundButtonBindingAdapter.setChecked(this.carRefrig, carRefrigChecked);
            CompoundButtonBindingAdapter.setChecked(this.carTent, carTentChecked);
            setTextWatcher(this.mboundView26, carOnCarMarkaChanged);
            setTextWatcher(this.mboundView27, carOnYearChanged);
            setTextWatcher(this.mboundView28, carOnCarMaxWeightChanged);
            setTextWatcher(this.mboundView29, carOnCarDisplacementChanged);
            setTextWatcher(this.mboundView30, carOnCarNumberChanged);
            setTextWatcher(this.mboundView31, carOnCarPricepChanged);
        }
        // Driver/customer state covers the radios, their icons and colors, and whether the
        // car-related views show at all.
        if ((dirtyFlags & 0x2000022L) != 0) {
            this.carIsoterm.setVisibility(driverVisibility);
            this.carRefrig.setVisibility(driverVisibility);
            this.carTent.setVisibility(driverVisibility);
            this.mboundView26.setVisibility(driverVisibility);
            this.mboundView27.setVisibility(driverVisibility);
            this.mboundView28.setVisibility(driverVisibility);
            this.mboundView29.setVisibility(driverVisibility);
            this.mboundView30.setVisibility(driverVisibility);
            this.mboundView31.setVisibility(driverVisibility);
            this.mboundView35.setVisibility(driverVisibility);
            CompoundButtonBindingAdapter.setChecked(this.optionCustomer, userIsCustomer);
            TextViewBindingAdapter.setDrawableLeft(this.optionCustomer, optionCustomerDrawable);
            this.optionCustomer.setTextColor(optionCustomerTextColor);
            CompoundButtonBindingAdapter.setChecked(this.optionDriver, userIsDriver);
            TextViewBindingAdapter.setDrawableLeft(this.optionDriver, optionDriverDrawable);
            this.optionDriver.setTextColor(optionDriverTextColor);
            this.recyclerPhotos.setVisibility(driverVisibility);
        }
        // Fonts are set only on a full rebind, that is, after invalidateAll, because no property
        // change sets 0x2000000 on its own.
        if ((dirtyFlags & 0x2000000L) != 0) {
            TypefaceBindingAdapter.setCheckFont(this.carIsoterm, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setCheckFont(this.carRefrig, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setCheckFont(this.carTent, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setFont(this.labelAddOrganization, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setFont(this.labelAddPhone, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setFont(this.labelFullName, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setRadioFont(this.optionCustomer, "Roboto-Regular.ttf");
            TypefaceBindingAdapter.setRadioFont(this.optionDriver, "Roboto-Regular.ttf");
        }
        // fio's text is written before its watcher is replaced just below. For the name, company,
        // position and phone fields the watcher is replaced first, so their text write reaches the
        // new watcher when the text changes. Reordering these writes changes which watcher sees
        // the bound text.
        if ((dirtyFlags & 0x2000042L) != 0) {
            TextViewBindingAdapter.setText(this.fio, userFio);
        }
        // On a whole-user or full pass, every user watcher is re-attached and the view switches
        // between profilePhoto and imageView. The avatar and the camera drawable both go to
        // ImageBindingAdapter for imageView.
        if ((dirtyFlags & 0x2000002L) != 0) {
            setTextWatcher(this.fio, userOnFioChanged);
            this.imageView.setVisibility(imageViewVisibility);
            ImageBindingAdapter.setImageUrl(this.imageView, userAvatar, getDrawableFromResource(getRoot(), R.drawable.camera));
            setTextWatcher(this.mboundView10, userOnFirstNameChanged);
            setTextWatcher(this.mboundView11, userOnLastNameChanged);
            setTextWatcher(this.mboundView12, userOnMiddleNameChanged);
            setTextWatcher(this.mboundView16, userOnCompanyChanged);
            setTextWatcher(this.mboundView17, userOnPositionChanged);
            setTextWatcher(this.mboundView19, userOnPhoneChanged);
            setTextWatcher(this.mboundView23, userOnPhone1Changed);
            setTextWatcher(this.mboundView24, userOnPhone2Changed);
            setTextWatcher(this.mboundView25, userOnPhone3Changed);
            this.profilePhoto.setVisibility(profilePhotoVisibility);
        }
        // Org panel visibilities come from the flag read above, so they are written only when it
        // or the whole config changed.
        if ((dirtyFlags & 0x2800010L) != 0) {
            this.livingCity.setVisibility(orgPanelVisibility);
            this.mboundView13.setVisibility(orgPanelVisibility);
            this.mboundView15.setVisibility(orgPanelClosedVisibility);
            this.mboundView16.setVisibility(orgPanelVisibility);
            this.mboundView17.setVisibility(orgPanelVisibility);
        }
        // livingCity gets the city name, or null when the user has no city.
        if ((dirtyFlags & 0x2000006L) != 0) {
            TextViewBindingAdapter.setText(this.livingCity, cityName);
        }
        // User panel visibilities; mboundView7 is the only view shown while the panel is closed.
        if ((dirtyFlags & 0x2400010L) != 0) {
            this.mboundView10.setVisibility(userPanelVisibility);
            this.mboundView11.setVisibility(userPanelVisibility);
            this.mboundView12.setVisibility(userPanelVisibility);
            this.mboundView5.setVisibility(userPanelVisibility);
            this.mboundView7.setVisibility(userPanelClosedVisibility);
        }
        if ((dirtyFlags & 0x2000082L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, userFirstName);
        }
        if ((dirtyFlags & 0x2000102L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, userLastName);
        }
        if ((dirtyFlags & 0x2000202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, userMiddleName);
        }
        // The open and closed rows of each panel share one listener: 13 and 15 for the org panel,
        // 20 and 22 for phones, and 5 and 9 for the user panel.
        if ((dirtyFlags & 0x2000010L) != 0) {
            this.mboundView13.setOnClickListener(orgPanelClick);
            this.mboundView15.setOnClickListener(orgPanelClick);
            this.mboundView20.setOnClickListener(phonePanelClick);
            this.mboundView22.setOnClickListener(phonePanelClick);
            this.mboundView5.setOnClickListener(userPanelClick);
            this.mboundView9.setOnClickListener(userPanelClick);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, userCompany);
        }
        if ((dirtyFlags & 0x2000802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, userPosition);
        }
        if ((dirtyFlags & 0x2001002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, userPhone);
        }
        // Phone panel visibilities; mboundView22 is the only view shown while the panel is closed.
        if ((dirtyFlags & 0x3000010L) != 0) {
            this.mboundView20.setVisibility(phonePanelVisibility);
            this.mboundView22.setVisibility(phonePanelClosedVisibility);
            this.mboundView23.setVisibility(phonePanelVisibility);
            this.mboundView24.setVisibility(phonePanelVisibility);
            this.mboundView25.setVisibility(phonePanelVisibility);
        }
        if ((dirtyFlags & 0x2002002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, userPhone1);
        }
        if ((dirtyFlags & 0x2004002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, userPhone2);
        }
        if ((dirtyFlags & 0x2008002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, userPhone3);
        }
        // Each car text write depends on its own bit plus 0x2, 0x8 and the full-rebind bit, so
        // editing one car property leaves the other car fields alone.
        if ((dirtyFlags & 0x201000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, carMarka);
        }
        if ((dirtyFlags & 0x202000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, carYearText);
        }
        if ((dirtyFlags & 0x204000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, carMaxWeightText);
        }
        if ((dirtyFlags & 0x208000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView29, carDisplacementText);
        }
        if ((dirtyFlags & 0x210000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, carNumber);
        }
        if ((dirtyFlags & 0x220000aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, carPricep);
        }
    }

    /**
     * Swaps the watcher the view got on the last pass for this one, so a user or car that is set
     * again or reports a whole-object change leaves one watcher per field, and a null one none.
     */
    private static void setTextWatcher(TextView view, TextWatcher watcher) {
        // The previous watcher is kept on the view under the R.id.textWatcher tag; trackListener
        // stores the new one there and returns the old one.
        TextWatcher oldWatcher = ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The config that clicks are sent to; it is replaced each time the listeners are rebuilt.
         */
        private Configuration value;
        /**
         * Returns null for a null config, so the caller attaches no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(Configuration value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the user panel handler.
            this.value.onClickUserPanel(arg0);
        }
    }
    /**
     * Same pattern for the org panel: setValue returns null for a null config, and onClick calls
     * onClickOrgPanel.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private Configuration value;
        public OnClickListenerImpl1 setValue(Configuration value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickOrgPanel(arg0);
        }
    }
    /**
     * Same pattern for the phone panel, calling onClickPhonePanel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private Configuration value;
        public OnClickListenerImpl2 setValue(Configuration value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPhonePanel(arg0);
        }
    }
    /**
     * Inflates the profile layout into root with the default binding component.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that the given component is used for the new binding.
        return (ActivityProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, the view is inflated detached, and then bind
        // wraps it.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated profile root with the default component.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and puts the tag it found in
        // the exception message.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
