/*
 * Binds one Call to a card that shows the called user's avatar, name and rating, their car's make,
 * refrigeration flag and capacity, and the order price, and exposes the SMS and call buttons for
 * the host to wire up. setCall stores the call, sets a dirty bit and asks for a rebind, and
 * executeBindings later does the work. That pass walks Call to To to Car and Call to Order,
 * re-registers listeners on those three observables and updates only the views whose inputs
 * changed. Property changes from the Car, Order and UserModel come back through onFieldChange,
 * which sets finer dirty bits. mDirtyFlags is the shared state, and every read and write of it is
 * guarded by synchronized(this).
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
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
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.profile.Car;

public class CustomerCallDriverWidgetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; smsBtn and
     * callBtn take slots 9 and 10 and are never given data.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button callBtn;
    public final CircularImageView imageView;
    private final CardView mboundView0;
    private final TextView mboundView2;
    private final RatingBar mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final CheckBox mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    public final Button smsBtn;
    private Call mCall;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with the
     * full-refresh bit 1024; the bits are 1 Car, 2 Order, 4 To user, 8 call variable, 16 make, 32
     * displacement, 64 max weight, 128 price, 256 first name, 512 last name.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsBtn, 9);
        sViewsWithIds.put(R.id.callBtn, 10);
    }

    public CustomerCallDriverWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for the Car, 1 for the Order and 2 for the
        // UserModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 11 views: the tagged ones land at their tag index 0 to 8, and the id-only
        // buttons land at the indexes given by sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.callBtn = ((Button) bindings[10]);
        this.imageView = ((CircularImageView) bindings[1]);
        // Clears the binding tag on each bound view once its slot is filled, so these tags do not
        // stay on the inflated views.
        this.imageView.setTag(null);
        this.mboundView0 = ((CardView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((RatingBar) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((CheckBox) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.smsBtn = ((Button) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Each mask tested in executeBindings contains 1024, so this single bit makes the next
            // pass recompute and set every bound view.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the call variable is known here; any other id returns false so the caller can
            // tell it was not applied.
            case BR.call:
                setCall((Call) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 8 and requests a rebind instead of touching views now, so several changes made
     * before the next frame collapse into one executeBindings pass.
     */
    public void setCall(Call Call) {
        this.mCall = Call;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.call);
        super.requestRebind();
    }

    public Call getCall() {
        return this.mCall;
    }

    /**
     * The localFieldId values are the slots passed to updateRegistration, so a change from the
     * registered Car, Order or user reaches the matching handler.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeCarToCall((Car) object, fieldId);
                break;
            case 1:
                changed = onChangeOrderCall((Order) object, fieldId);
                break;
            case 2:
                changed = onChangeToCall((UserModel) object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    /**
     * BR._all sets the Car bit 1 and recomputes everything that depends on the car; a single
     * property sets only its own bit, e.g. carMarka sets 16, so only the make text is redone.
     */
    private boolean onChangeCarToCall(Car CarToCall, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case BR.carDisplacement:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                break;
            case BR.carMarka:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                break;
            case BR.carMaxWeight:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                break;
            default:
                changed = false;
        }
        return changed;
    }

    /**
     * A whole-object change sets bit 2, while a price change sets only 128; both fall inside mask
     * 1162, so either one refreshes the price text.
     */
    private boolean onChangeOrderCall(Order OrderCall, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            case BR.price:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                break;
            default:
                changed = false;
        }
        return changed;
    }

    private boolean onChangeToCall(UserModel ToCall, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            // A new car on the user sets the Car bit 1 rather than a user bit, so the next pass
            // reads the new car and moves the slot-0 listener onto it.
            case BR.car:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case BR.firstName:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                break;
            case BR.lastName:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                break;
            default:
                changed = false;
        }
        return changed;
    }

    /**
     * The bit masks decide which getters run and which views are written, so one changed property
     * costs one view update.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking the flags and zeroing them under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String toAvatar = null;
        String orderCallPriceText = null;
        float toRating = 0.0F;
        boolean orderCallPriceIsEmpty = false;
        String toFullName = null;
        int carMaxWeight = 0;
        boolean orderCallPriceMissing = false;
        Call Call = this.mCall;
        String toFirstName = null;
        Car CarToCall = null;
        int carDisplacement = 0;
        Order OrderCall = null;
        boolean carRefrigChecked = false;
        int carRefrig = 0;
        String toRatingText = null;
        boolean orderCallPriceIsNull = false;
        String carMarka = null;
        UserModel ToCall = null;
        String toLastName = null;
        int toRatingVisibility = 0;
        String orderCallPrice = null;

        // 2047 is all eleven bits from 1 to 1024; with none set, no value is read.
        if ((dirtyFlags & 2047L) != 0L) {
            // 1162 is 2 + 8 + 128 + 1024, which covers a new call, a new Order, a price change or
            // a full refresh.
            if ((dirtyFlags & 1162L) != 0L) {
                if (Call != null) {
                    // read Call.Order
                    OrderCall = Call.getOrder();
                }
                // Moves the slot-1 listener to the current Order so its later price changes reach
                // onChangeOrderCall.
                updateRegistration(1, OrderCall);
                if (OrderCall != null) {
                    // read Call.Order.Price
                    orderCallPrice = OrderCall.getPrice();
                }
                // read Call.Order.Price == null
                orderCallPriceIsNull = (orderCallPrice == null);
                if ((dirtyFlags & 1162L) != 0L) {
                    if (orderCallPriceIsNull) {
                        // Marks the non-null branch with 0x2000 so the isEmpty check below runs
                        // only on a real string.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 1917 covers every bit that needs the To user, both for the user's own fields and for
            // the car reached through it.
            if ((dirtyFlags & 1917L) != 0L) {
                if (Call != null) {
                    // read Call.To
                    ToCall = Call.getTo();
                }
                updateRegistration(2, ToCall);
                // 1036 is 4 + 8 + 1024; avatar and rating depend only on the user and the call,
                // not on any car or name bit.
                if ((dirtyFlags & 1036L) != 0L) {
                    if (ToCall != null) {
                        // read Call.To.Avatar
                        toAvatar = ToCall.getAvatar();
                        // read Call.To.Rating
                        toRating = ToCall.getRating();
                    }
                    // read Call.To.Rating == 0.0
                    boolean toRatingIsZero = (toRating == 0.0F);
                    // read String.valueOf(Call.To.Rating)
                    toRatingText = String.valueOf(toRating);
                    if ((dirtyFlags & 1036L) != 0L) {
                        if (toRatingIsZero) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    // View.GONE when there is no rating, View.VISIBLE otherwise
                    toRatingVisibility = toRatingIsZero ? View.GONE : View.VISIBLE;
                }
                // 1804 is 4 + 8 + 256 + 512 + 1024, so a change to either name rebuilds the
                // full-name string.
                if ((dirtyFlags & 1804L) != 0L) {
                    if (ToCall != null) {
                        // read Call.To.FirstName
                        toFirstName = ToCall.getFirstName();
                        // read Call.To.LastName
                        toLastName = ToCall.getLastName();
                    }
                    // read Call.To.FirstName + " " + Call.To.LastName
                    toFullName = (toFirstName + " ") + toLastName;
                }
                // 1149 adds the Car bit 1 and the make, displacement and weight bits to the
                // user-level bits.
                if ((dirtyFlags & 1149L) != 0L) {
                    if (ToCall != null) {
                        // read Call.To.Car
                        CarToCall = ToCall.getCar();
                    }
                    updateRegistration(0, CarToCall);
                    // 1133 covers the car plus the displacement (32) and max weight (64) bits,
                    // which are the two inputs of the capacity text.
                    if ((dirtyFlags & 1133L) != 0L && CarToCall != null) {
                        carMaxWeight = CarToCall.getCarMaxWeight();
                        carDisplacement = CarToCall.getCarDisplacement();
                    }
                    if ((dirtyFlags & 1037L) != 0L) {
                        if (CarToCall != null) {
                            // read Call.To.Car.CarRefrig
                            carRefrig = CarToCall.getCarRefrig();
                        }
                        // read Call.To.Car.CarRefrig == 1
                        carRefrigChecked = (carRefrig == 1);
                        if ((dirtyFlags & 1037L) != 0L) {
                            if (carRefrigChecked) {
                                dirtyFlags |= 0x10000L;
                            } else {
                                dirtyFlags |= 0x8000L;
                            }
                        }
                    }
                    // 1053 is 1 + 4 + 8 + 16 + 1024, the inputs for the make text.
                    if ((dirtyFlags & 1053L) != 0L && CarToCall != null) {
                        // read Call.To.Car.CarMarka
                        carMarka = CarToCall.getCarMarka();
                    }
                }
            }
        }

        // 8192 is the 0x2000 bit set above only for a non-null price, so isEmpty is never called
        // on null.
        if ((dirtyFlags & 8192L) != 0L && orderCallPrice != null) {
            // read Call.Order.Price.isEmpty()
            orderCallPriceIsEmpty = orderCallPrice.isEmpty();
        }
        if ((dirtyFlags & 1162L) != 0L) {
            // read Call.Order.Price == null || Call.Order.Price.isEmpty()
            orderCallPriceMissing = orderCallPriceIsNull ? true : orderCallPriceIsEmpty;
            if ((dirtyFlags & 1162L) != 0L) {
                if (orderCallPriceMissing) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 1162L) != 0L) {
            if (orderCallPriceMissing) {
                // read @string/negotiable
                orderCallPriceText = getRoot().getResources().getString(R.string.negotiable);
            } else {
                orderCallPriceText = orderCallPrice;
            }
        }

        if ((dirtyFlags & 1036L) != 0L) {
            // The avatar URL and the profile drawable are handed to the project's image adapter.
            ImageBindingAdapter.setImageUrl(this.imageView, toAvatar, getDrawableFromResource(getRoot(), R.drawable.profile));
            RatingBarBindingAdapter.setRating(this.mboundView3, toRating);
            this.mboundView4.setVisibility(toRatingVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, toRatingText);
        }
        if ((dirtyFlags & 1804L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, toFullName);
        }
        if ((dirtyFlags & 1053L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, carMarka);
        }
        if ((dirtyFlags & 1037L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, carRefrigChecked);
        }
        if ((dirtyFlags & 1133L) != 0L) {
            // Both car numbers go to the project's typeface adapter, which builds the capacity
            // text from them.
            TypefaceBindingAdapter.setTonText(this.mboundView7, carDisplacement, carMaxWeight);
        }
        if ((dirtyFlags & 1162L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, orderCallPriceText);
        }
    }


    public static CustomerCallDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerCallDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, cast to
        // this type.
        return (CustomerCallDriverWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.customer_call_driver_widget, root, attachToRoot, bindingComponent);
    }


    public static CustomerCallDriverWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerCallDriverWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands off to bind, which checks the
        // root tag.
        View view = inflater.inflate(R.layout.customer_call_driver_widget, null, false);
        return CustomerCallDriverWidgetBinding.bind(view, bindingComponent);
    }


    public static CustomerCallDriverWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerCallDriverWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag, so a view from any other layout, or one
        // with no tag, throws here instead of failing later on a bad cast.
        if (!"layout/customer_call_driver_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerCallDriverWidgetBinding(bindingComponent, view);
    }
}
