/*
 * Holds a user profile for Android data binding, Gson JSON mapping and Parceler parcelling. Most
 * editable text properties come in pairs: the plain setter stores the value through its Atomic
 * twin and then calls notifyPropertyChanged, while the TextWatcher fields call the Atomic setters
 * directly. As a result, text typed into a bound view is stored without a change notice for that
 * same property. The full name fio is a cached string kept in step with lastName, firstName and
 * middleName: splitting it sets the three parts, and changing a part through its Atomic setter
 * rebuilds it. Parceler goes through these getters and setters, so their side effects also run
 * while parcelling.
 */
package kz.welrovik.fura.models.auth;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.binding.SimpleTextWatcher;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.Position;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.reference.City;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * BEAN serialization makes Parceler read and write this class through its getters and setters
 * rather than its fields.
 */
@Parcel(Parcel.Serialization.BEAN)
public class UserModel extends BaseObservable {

    //global data
    private long id;

    private int driver;

    private String email;

    private String phone;

    private int status;

    private float rating;

    /**
     * Gson maps the JSON key rating_count to this field, and the other SerializedName fields map
     * their lowercase or snake-case keys the same way.
     */
    @SerializedName("rating_count")
    private int ratingCount;

    /**
     * Gson skips transient fields by default, so the full name never travels in JSON. It is a
     * cache derived from the three name parts, although the parcel wrapper still carries it
     * through getFio and setFio.
     */
    private transient String fio;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("middlename")
    private String middleName;

    private String company;

    private String position;

    private City city;

    private String phone1;

    private String phone2;

    private String phone3;

    private String avatar;

    private String icon;

    private boolean isLogged;

    @SerializedName("last_coord")
    private Coordinate lastCoodinate;

    private Car car;

    private List<Photo> photos;

    private Destination destination;

    @SerializedName("user_position")
    private Position userPosition;

    @Transient
    public transient TextWatcher onEmailChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setEmailAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onPhoneChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPhoneAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onFioChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setFioAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onFirstNameChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setFirstNameAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onLastNameChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setLastNameAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onMiddleNameChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setMiddleNameAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onCompanyChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setCompanyAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onPositionChanged = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPositionAtomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onPhone1Changed = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPhone1Atomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onPhone2Changed = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPhone2Atomic(newValue);
        }
    };

    @Transient
    public transient TextWatcher onPhone3Changed = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(String newValue) {
            setPhone3Atomic(newValue);
        }
    };

    @Bindable
    public int getDriver() {
        return driver;
    }

    public void setDriverAtomic(int driver) {
        this.driver = driver;
    }

    /**
     * Stores the value through setDriverAtomic and then reports the change. Calling
     * setDriverAtomic alone stores the value without any notice.
     */
    public void setDriver(int driver) {
        setDriverAtomic(driver);
        notifyPropertyChanged(BR.driver);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        setEmailAtomic(email);
        notifyPropertyChanged(BR.email);
    }

    public void setEmailAtomic(String email) {
        this.email = email;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        setPhoneAtomic(phone);
        notifyPropertyChanged(BR.phone);
    }

    public void setPhoneAtomic(String phone) {
        this.phone = phone;
    }

    /**
     * Status, rating and ratingCount are plain bean properties with no change notification.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * Rebuilds the full name from the non-empty parts on every call and overwrites the cached fio,
     * which drops any extra words kept by setFioAtomic. Parts are joined with single spaces in
     * last, first, middle order. With no last name the result starts with a space: only a first
     * name of "Ann" gives " Ann".
     */
    @Bindable
    public String getFio() {
        StringBuffer fio_ = new StringBuffer();
        if (lastName != null && !lastName.isEmpty()) {
            fio_.append(lastName);
        }
        if (firstName != null && !firstName.isEmpty()) {
            fio_.append(" ").append(firstName);
        }
        if (middleName != null && !middleName.isEmpty()) {
            fio_.append(" ").append(middleName);
        }
        fio = fio_.toString();
        return fio;
    }

    /**
     * The split calls the part Only setters, which report each part. This method then reports fio
     * itself.
     */
    public void setFio(String fio) {
        setFioAtomic(fio);
        notifyPropertyChanged(BR.fio);
    }

    // Splits the full name into last, first and middle name.
    public void setFioAtomic(String fio) {
        // Does nothing when the text equals the cached full name. Otherwise the text is trimmed
        // and each run of whitespace is collapsed to one space: " Smith  John Paul Jr " becomes
        // "Smith John Paul Jr", giving last Smith, first John and middle Paul, while Jr is kept
        // only in fio.
        if (this.fio == null || !this.fio.equals(fio)) {
            this.fio = fio.trim().replaceAll("\\s+", " ");

            // All three parts are cleared first, so a shorter name leaves no stale parts behind.
            // The Only setters change fields without rebuilding fio in the middle of the split.
            this.setLastNameOnly("");
            this.setFirstNameOnly("");
            this.setMiddleNameOnly("");

            // Blank input stops here, leaving an empty fio and three empty parts.
            if (this.fio != null && !this.fio.isEmpty()) {
                String namePart[] = this.fio.split(" ");

                if (namePart.length > 0) {
                    this.setLastNameOnly(namePart[0]);
                    this.setFirstNameOnly("");
                    this.setMiddleNameOnly("");
                }

                if (namePart.length > 1) {
                    this.setFirstNameOnly(namePart[1]);
                    this.setMiddleNameOnly("");
                }

                if (namePart.length > 2) {
                    this.setMiddleNameOnly(namePart[2]);
                }
            }
        }

    }

    // Rebuilds the full name from its parts; the argument is only compared.
    public void refreshFio(String fio) {
        // Sends no notice when the argument already equals the cache. The part setters pass
        // exactly the string that is built here, so the stored value ends up equal to the
        // argument.
        if (this.fio == null || !this.fio.equals(fio)) {
            StringBuffer fio_ = new StringBuffer();
            if (lastName != null && !lastName.isEmpty()) {
                fio_.append(lastName);
            }
            if (firstName != null && !firstName.isEmpty()) {
                fio_.append(" ").append(firstName);
            }
            if (middleName != null && !middleName.isEmpty()) {
                fio_.append(" ").append(middleName);
            }
            this.fio = fio_.toString();
            notifyPropertyChanged(BR.fio);
        }
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    /**
     * The Atomic call may rebuild fio and report it, and the first name is reported afterwards.
     */
    public void setFirstName(String firstName) {
        setFirstNameAtomic(firstName);
        notifyPropertyChanged(BR.firstName);
    }

    public void setFirstNameAtomic(String firstName) {
        // Skips all work when the value is unchanged. Otherwise it stores the new first name and
        // rebuilds fio from the current parts: last "Smith" plus a new first "Ann" with no middle
        // name gives "Smith Ann".
        if (this.firstName == null || !this.firstName.equals(firstName)) {
            this.firstName = firstName;

            StringBuffer fio_ = new StringBuffer();
            if (lastName != null && !lastName.isEmpty()) {
                fio_.append(lastName);
            }
            if (firstName != null && !firstName.isEmpty()) {
                fio_.append(" ").append(firstName);
            }
            if (middleName != null && !middleName.isEmpty()) {
                fio_.append(" ").append(middleName);
            }
            refreshFio(fio_.toString());
        }
    }

    /**
     * Stores and reports the first name but leaves fio as it is. setFioAtomic relies on this so
     * the split does not rebuild the name it is splitting.
     */
    public void setFirstNameOnly(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        setLastNameAtomic(lastName);
        notifyPropertyChanged(BR.lastName);
    }

    public void setLastNameAtomic(String lastName) {
        // Follows the same pattern as the first-name setter: a new last name "Lee" with both other
        // parts null rebuilds fio as "Lee".
        if (this.lastName == null || !this.lastName.equals(lastName)) {
            this.lastName = lastName;

            StringBuffer fio_ = new StringBuffer();
            if (lastName != null && !lastName.isEmpty()) {
                fio_.append(lastName);
            }
            if (firstName != null && !firstName.isEmpty()) {
                fio_.append(" ").append(firstName);
            }
            if (middleName != null && !middleName.isEmpty()) {
                fio_.append(" ").append(middleName);
            }
            refreshFio(fio_.toString());
        }
    }

    /**
     * Leaves fio untouched, so it is safe to call from setFioAtomic during a split.
     */
    public void setLastNameOnly(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }

    @Bindable
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        setMiddleNameAtomic(middleName);
        notifyPropertyChanged(BR.middleName);
    }

    public void setMiddleNameAtomic(String middleName) {
        // Follows the same pattern: last "Smith", first "John" and a new middle name "Paul"
        // rebuild fio as "Smith John Paul".
        if (this.middleName == null || !this.middleName.equals(middleName)) {
            this.middleName = middleName;

            StringBuffer fio_ = new StringBuffer();
            if (lastName != null && !lastName.isEmpty()) {
                fio_.append(lastName);
            }
            if (firstName != null && !firstName.isEmpty()) {
                fio_.append(" ").append(firstName);
            }
            if (middleName != null && !middleName.isEmpty()) {
                fio_.append(" ").append(middleName);
            }
            refreshFio(fio_.toString());
        }
    }

    /**
     * Changes only the field and its notice, leaving fio as it is.
     */
    public void setMiddleNameOnly(String middleName) {
        this.middleName = middleName;
        notifyPropertyChanged(BR.middleName);
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        setCompanyAtomic(company);
        notifyPropertyChanged(BR.company);
    }

    public void setCompanyAtomic(String company) {
        this.company = company;
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        setPositionAtomic(position);
        notifyPropertyChanged(BR.position);
    }

    public void setPositionAtomic(String position) {
        this.position = position;
    }

    @Bindable
    public City getCity() {
        return city;
    }

    /**
     * City, car and photos have no Atomic twin, and each setter always reports its change.
     */
    public void setCity(City city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        setPhone1Atomic(phone1);
        notifyPropertyChanged(BR.phone1);
    }

    public void setPhone1Atomic(String phone1) {
        this.phone1 = phone1;
    }

    @Bindable
    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        setPhone2Atomic(phone2);
        notifyPropertyChanged(BR.phone2);
    }

    public void setPhone2Atomic(String phone2) {
        this.phone2 = phone2;
    }

    @Bindable
    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        setPhone3Atomic(phone3);
        notifyPropertyChanged(BR.phone3);
    }

    public void setPhone3Atomic(String phone3) {
        this.phone3 = phone3;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Creates and stores an empty Car on first read, so this never returns null and reading the
     * car changes the model. A setCar(null) is replaced by a new Car on the next call.
     */
    @Bindable
    public Car getCar() {
        if (car == null) {
            car = new Car();
        }
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
        notifyPropertyChanged(BR.car);
    }

    @Bindable
    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        // Keeps the list reference it is given, so later changes to that list show up in this
        // model.
        this.photos = photos;
        notifyPropertyChanged(BR.photos);
    }

    /**
     * This and the properties below are plain bean properties with no binding notification.
     */
    public boolean isLogged() {
        return isLogged;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public Coordinate getLastCoodinate() {
        return lastCoodinate;
    }

    public void setLastCoodinate(Coordinate lastCoodinate) {
        this.lastCoodinate = lastCoodinate;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public Position getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(Position userPosition) {
        this.userPosition = userPosition;
    }
}
