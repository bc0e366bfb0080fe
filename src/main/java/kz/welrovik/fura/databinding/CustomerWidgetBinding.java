/*
 * Binds one Order to the customer_widget layout: the order's user (name, avatar, rating), the from
 * and to cities with their addresses and dates, the product name, value and weight, three shipment
 * checkboxes, the price and the notes. setOrder stores the order and registers it for change
 * events, and executeBindings registers the order's from, to, product, shipment and user objects
 * in turn, so a change in any of them reaches onFieldChange. Each change sets one bit in
 * mDirtyFlags. executeBindings takes and clears those bits, recomputes only the values whose masks
 * match, and writes just those views. The inflate and bind methods build the object from the
 * layout resource or from an already inflated view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Product;
import kz.welrovik.fura.models.operation.Shipment;
import kz.welrovik.fura.models.reference.City;

import me.relex.circleindicator.CircleIndicator;

public class CustomerWidgetBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no data to their slots 21 to 34 in the bindings array, so
     * mapBindings can find them by id. Bound views in slots 0 to 20 are found by their layout tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_container, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.banner_indicator, 23);
        sViewsWithIds.put(R.id.profileWidget, 24);
        sViewsWithIds.put(R.id.MarkerFrom, 25);
        sViewsWithIds.put(R.id.CityFrom, 26);
        sViewsWithIds.put(R.id.Direction, 27);
        sViewsWithIds.put(R.id.MarkerTo, 28);
        sViewsWithIds.put(R.id.MapFrom, 29);
        sViewsWithIds.put(R.id.MapLabelFrom, 30);
        sViewsWithIds.put(R.id.MapTo, 31);
        sViewsWithIds.put(R.id.TimeFrom, 32);
        sViewsWithIds.put(R.id.TimeLabelFrom, 33);
        sViewsWithIds.put(R.id.TimeTo, 34);
    }
    // views
    public final TextView CityFrom;
    /**
     * Shows order.from.name.
     */
    public final TextView CityFromValue;
    /**
     * Shows order.to.name.
     */
    public final TextView CityToValue;
    public final ImageView Direction;
    public final ImageView MapFrom;
    /**
     * Shows order.dateFrom through setDateText.
     */
    public final TextView MapFromValue;
    public final TextView MapLabelFrom;
    public final ImageView MapTo;
    /**
     * Shows order.dateTo through setDateText.
     */
    public final TextView MapToValue;
    public final ImageView MarkerFrom;
    public final ImageView MarkerTo;
    public final ImageView TimeFrom;
    /**
     * Shows order.from.address.
     */
    public final TextView TimeFromValue;
    public final TextView TimeLabelFrom;
    public final ImageView TimeTo;
    /**
     * Shows order.to.address.
     */
    public final TextView TimeToValue;
    public final ViewPager banner;
    public final FrameLayout bannerContainer;
    public final CircleIndicator bannerIndicator;
    /**
     * Shows the user's avatar.
     */
    public final CircularImageView imageView;
    /**
     * The number after mboundView is the view's slot in the bindings array; for example
     * mboundView17 is slot 17 and shows the price text.
     */
    private final CoordinatorLayout mboundView0;
    /**
     * Full name of the order's user.
     */
    private final TextView mboundView1;
    /**
     * Checked only when order.shipment.isoterm equals 1.
     */
    private final CheckBox mboundView10;
    private final TextView mboundView17;
    /**
     * Notes container, hidden when the notes are null or empty.
     */
    private final LinearLayout mboundView18;
    /**
     * Notes text, hidden only when the notes are null, and drawn in a fixed font.
     */
    private final TextView mboundView19;
    /**
     * Rating bar fed with order.user.rating.
     */
    private final RatingBar mboundView2;
    /**
     * Rating as text, hidden when the rating is 0.0.
     */
    private final TextView mboundView3;
    /**
     * Rating count in parentheses, hidden when the count is 0.
     */
    private final TextView mboundView4;
    /**
     * Product name.
     */
    private final TextView mboundView5;
    /**
     * Product value followed by the kbm string resource.
     */
    private final TextView mboundView6;
    /**
     * Product weight, passed to setTonText.
     */
    private final TextView mboundView7;
    /**
     * Checked only when order.shipment.refrigirator equals 1.
     */
    private final CheckBox mboundView8;
    /**
     * Checked only when order.shipment.tent equals 1.
     */
    private final CheckBox mboundView9;
    public final CardView profileWidget;
    // variables
    private Order mOrder;

    public CustomerWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, local field ids 0 to 5, which match the cases
        // in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 35 views from root: tagged bound views go into slots 0 to 20, and views with
        // ids go into the slots listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.CityFrom = (TextView) bindings[26];
        this.CityFromValue = (TextView) bindings[11];
        // Each bound view's tag is cleared once the view is mapped; setRootTag then links root
        // back to this binding.
        this.CityFromValue.setTag(null);
        this.CityToValue = (TextView) bindings[12];
        this.CityToValue.setTag(null);
        this.Direction = (ImageView) bindings[27];
        this.MapFrom = (ImageView) bindings[29];
        this.MapFromValue = (TextView) bindings[13];
        this.MapFromValue.setTag(null);
        this.MapLabelFrom = (TextView) bindings[30];
        this.MapTo = (ImageView) bindings[31];
        this.MapToValue = (TextView) bindings[14];
        this.MapToValue.setTag(null);
        this.MarkerFrom = (ImageView) bindings[25];
        this.MarkerTo = (ImageView) bindings[28];
        this.TimeFrom = (ImageView) bindings[32];
        this.TimeFromValue = (TextView) bindings[15];
        this.TimeFromValue.setTag(null);
        this.TimeLabelFrom = (TextView) bindings[33];
        this.TimeTo = (ImageView) bindings[34];
        this.TimeToValue = (TextView) bindings[16];
        this.TimeToValue.setTag(null);
        this.banner = (ViewPager) bindings[22];
        this.bannerContainer = (FrameLayout) bindings[21];
        this.bannerIndicator = (CircleIndicator) bindings[23];
        this.imageView = (CircularImageView) bindings[20];
        this.imageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.profileWidget = (CardView) bindings[24];
        setRootTag(root);
        // Queues a first full pass, so the views get their default values and the notes font even
        // before setOrder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30: id of the "order" variable
        if (30 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new order under local field id 1 before storing it, so its property events
     * reach onChangeOrder. Bit 0x2 then marks every order-derived value stale, because each
     * order-dependent mask in executeBindings includes 0x2.
     */
    public void setOrder(Order Order) {
        updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its order property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFromOrder((City) object, fieldId);
            case 1 :
                return onChangeOrder((Order) object, fieldId);
            case 2 :
                return onChangeProductOrder((Product) object, fieldId);
            case 3 :
                return onChangeShipmentOrde((Shipment) object, fieldId);
            case 4 :
                return onChangeToOrder((City) object, fieldId);
            case 5 :
                return onChangeUserOrder((UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object event sets 0x1, which matches the masks for both the from name and the from
     * address. An address event sets 0x40, which matches only the address mask 0x20043, so the
     * name is not re-read. Any other field id returns false and sets no bit.
     */
    private boolean onChangeFromOrder(City FromOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.address: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Gives each observed order property its own bit so only the dependent views refresh: dateFrom
     * sets 0x80, dateTo 0x100, price 0x200 and notes 0x400. A whole-object event sets 0x2, the
     * same bit that setOrder uses.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.dateFrom: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.dateTo: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.notes: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.price: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Product events split into name 0x800, value 0x1000 and weight 0x2000. A whole-object event
     * sets 0x4, which is part of all three product masks.
     */
    private boolean onChangeProductOrder(Product ProductOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.value: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.weight: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object shipment event marks anything (0x8). Events for a single field id return
     * false.
     */
    private boolean onChangeShipmentOrde(Shipment ShipmentOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object event sets 0x10 and affects both to name and to address. An address event
     * sets 0x4000, which matches only the address mask 0x24012.
     */
    private boolean onChangeToOrder(City ToOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.address: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The firstName (0x8000) and lastName (0x10000) bits fall inside the full name mask 0x38022
     * but not inside 0x20022. A name change therefore rebuilds only mboundView1 and leaves the
     * avatar and rating views alone.
     */
    private boolean onChangeUserOrder(UserModel UserOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being written then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false, and that is what a view receives when the order or a
        // nested object is null.
        kz.welrovik.fura.models.reference.City fromOrder = null;
        boolean priceIsEmpty = false;
        int ratingCount = 0;
        int valueProductOrder = 0;
        boolean refrigiratorChecked = false;
        int notesVisibility = 0;
        java.lang.String lastNameUserOrder = null;
        // Reads the field once, so the whole pass works on one order even if setOrder runs
        // meanwhile.
        kz.welrovik.fura.models.operation.Order order = mOrder;
        java.lang.String addressToOrder = null;
        java.util.Date dateFromOrder = null;
        int tentShipmentOrder = 0;
        int ratingCountVisibility = 0;
        java.lang.String nameToOrder = null;
        java.lang.String fullName = null;
        boolean notesIsNull = false;
        boolean priceIsNull = false;
        kz.welrovik.fura.models.operation.Product productOrder = null;
        boolean isotermChecked = false;
        kz.welrovik.fura.models.operation.Shipment shipmentOrder = null;
        java.lang.String priceText = null;
        int weightProductOrder = 0;
        boolean tentChecked = false;
        java.lang.String firstNameUserOrder = null;
        boolean notesIsEmpty = false;
        java.lang.String priceOrder = null;
        kz.welrovik.fura.models.reference.City toOrder = null;
        int ratingVisibility = 0;
        java.util.Date dateToOrder = null;
        java.lang.String valueWithUnit = null;
        int notesContainerVisibility = 0;
        boolean priceEmptyOrNull = false;
        java.lang.String nameProductOrder = null;
        java.lang.String ratingString = null;
        java.lang.String ratingCountLabel = null;
        kz.welrovik.fura.models.auth.UserModel userOrder = null;
        java.lang.String nameFromOrder = null;
        java.lang.String addressFromOrder = null;
        java.lang.String avatarUserOrder = null;
        int refrigiratorInt = 0;
        java.lang.String notesOrder = null;
        int isotermInt = 0;
        float ratingFloat = 0;
        boolean tentBoolean = false;
        boolean refrigiratorBoolean = false;
        boolean isotermBoolean = false;

        // 0x3ffff covers the 18 bits set outside this method; the higher bits are only set below,
        // to record which side of a condition was taken.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // from is re-read when the order, the from object or its address changed. It is
            // registered again under id 0 so that later events come from the current City object.
            if (((dirtyFlags & 0x20043L) != 0)) {

                    if (order != null) {
                        // read order.from
                        fromOrder = order.getFrom();
                    }
                    updateRegistration(0, fromOrder);


                // The name depends only on 0x1, 0x2 and the full rebind bit, so an address-only
                // change (0x40) skips this read.
                if (((dirtyFlags & 0x20003L) != 0)) {

                        if (fromOrder != null) {
                            // read order.from.name
                            nameFromOrder = fromOrder.getName();
                        }
                }
                if (((dirtyFlags & 0x20043L) != 0)) {

                        if (fromOrder != null) {
                            // read order.from.address
                            addressFromOrder = fromOrder.getAddress();
                        }
                }
            }
            // dateFrom has no nested object, so only the order bit, its own bit 0x80 or a full
            // rebind triggers the read.
            if (((dirtyFlags & 0x20082L) != 0)) {

                    if (order != null) {
                        // read order.dateFrom
                        dateFromOrder = order.getDateFrom();
                    }
            }
            // The product is fetched when any product-derived value is stale, and each block below
            // checks its own narrower mask. For example, a weight change sets 0x2000: this matches
            // 0x23806 and 0x22006 but not 0x21006 or 0x20806, so only the weight is read and only
            // mboundView7 is rewritten.
            if (((dirtyFlags & 0x23806L) != 0)) {

                    if (order != null) {
                        // read order.product
                        productOrder = order.getProduct();
                    }
                    updateRegistration(2, productOrder);


                // For example, value 20 becomes "20" followed by the kbm string resource. A
                // missing product leaves value at 0, so the text is "0" followed by the unit.
                if (((dirtyFlags & 0x21006L) != 0)) {

                        if (productOrder != null) {
                            // read order.product.value
                            valueProductOrder = productOrder.getValue();
                        }
                    // read String.valueOf(order.product.value)
                    java.lang.String valueProductOrderJavaLangStringValueOf = java.lang.String.valueOf(valueProductOrder);
                    // read String.valueOf(order.product.value) + @string/kbm
                    valueWithUnit = valueProductOrderJavaLangStringValueOf + getRoot().getResources().getString(R.string.kbm);
                }
                if (((dirtyFlags & 0x22006L) != 0)) {

                        if (productOrder != null) {
                            // read order.product.weight
                            weightProductOrder = productOrder.getWeight();
                        }
                }
                if (((dirtyFlags & 0x20806L) != 0)) {

                        if (productOrder != null) {
                            // read order.product.name
                            nameProductOrder = productOrder.getName();
                        }
                }
            }
            // The shipment is registered under id 3. Its three flags share one mask, so they are
            // always read and written together.
            if (((dirtyFlags & 0x2000aL) != 0)) {

                    if (order != null) {
                        // read order.shipment
                        shipmentOrder = order.getShipment();
                    }
                    updateRegistration(3, shipmentOrder);


                if (((dirtyFlags & 0x2000aL) != 0)) {

                        // With no shipment, all three ints stay 0 and every box ends up unchecked.
                        if (shipmentOrder != null) {
                            // read order.shipment.tent
                            tentShipmentOrder = shipmentOrder.getTent();
                            // read order.shipment.refrigirator
                            refrigiratorInt = shipmentOrder.getRefrigirator();
                            // read order.shipment.isoterm
                            isotermInt = shipmentOrder.getIsoterm();
                        }


                        // read (order.shipment.tent) == (1)
                        tentBoolean = (tentShipmentOrder) == (1);
                        // read (order.shipment.refrigirator) == (1)
                        refrigiratorBoolean = (refrigiratorInt) == (1);
                        // read (order.shipment.isoterm) == (1)
                        isotermBoolean = (isotermInt) == (1);
                    // A shipment flag counts as checked only when it is exactly 1; for example,
                    // tent 2 or -1 leaves the tent box unchecked.
                    if((dirtyFlags & 0x2000aL) != 0) {
                        if(tentBoolean) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x2000aL) != 0) {
                        if(refrigiratorBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x2000aL) != 0) {
                        if(isotermBoolean) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read (order.shipment.tent) == (1) ? true : false
                        tentChecked = tentBoolean? true : false;
                        // read (order.shipment.refrigirator) == (1) ? true : false
                        refrigiratorChecked = refrigiratorBoolean? true : false;
                        // read (order.shipment.isoterm) == (1) ? true : false
                        isotermChecked = isotermBoolean? true : false;
                }
            }
            // The price is read when the order, the price bit 0x200 or a full rebind marks it
            // stale.
            if (((dirtyFlags & 0x20202L) != 0)) {

                    if (order != null) {
                        // read order.price
                        priceOrder = order.getPrice();
                    }


                    // read order.price == null
                    priceIsNull = priceOrder == null;
                // 0x4000000 records that the price is not null. That bit alone gates the isEmpty
                // call below, so no method is ever called on a null price.
                if((dirtyFlags & 0x20202L) != 0) {
                    if(priceIsNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // The to object is registered under id 4 so its events reach onChangeToOrder.
            if (((dirtyFlags & 0x24012L) != 0)) {

                    if (order != null) {
                        // read order.to
                        toOrder = order.getTo();
                    }
                    updateRegistration(4, toOrder);


                // The address depends on the to object, its address bit 0x4000, the order or a
                // full rebind.
                if (((dirtyFlags & 0x24012L) != 0)) {

                        if (toOrder != null) {
                            // read order.to.address
                            addressToOrder = toOrder.getAddress();
                        }
                }
                // The name mask 0x20012 lacks the address bit, so an address-only change skips
                // this read.
                if (((dirtyFlags & 0x20012L) != 0)) {

                        if (toOrder != null) {
                            // read order.to.name
                            nameToOrder = toOrder.getName();
                        }
                }
            }
            // dateTo follows the same pattern as dateFrom, with its own bit 0x100.
            if (((dirtyFlags & 0x20102L) != 0)) {

                    if (order != null) {
                        // read order.dateTo
                        dateToOrder = order.getDateTo();
                    }
            }
            // The user is registered under id 5. The outer mask includes the name bits, so a first
            // or last name change still re-fetches the user.
            if (((dirtyFlags & 0x38022L) != 0)) {

                    if (order != null) {
                        // read order.user
                        userOrder = order.getUser();
                    }
                    updateRegistration(5, userOrder);


                // Avatar, rating and rating count are read only for a user, order or full rebind
                // change, not for name-only changes.
                if (((dirtyFlags & 0x20022L) != 0)) {

                        // With no user, the count stays 0 and the rating 0.0, so both rating texts
                        // end up hidden and the avatar URL passed on is null.
                        if (userOrder != null) {
                            // read order.user.ratingCount
                            ratingCount = userOrder.getRatingCount();
                            // read order.user.rating
                            ratingFloat = userOrder.getRating();
                            // read order.user.avatar
                            avatarUserOrder = userOrder.getAvatar();
                        }


                        // read order.user.ratingCount == 0
                        boolean ratingCountIsZero = ratingCount == 0;
                        // read String.valueOf(order.user.ratingCount)
                        java.lang.String ratingCountJavaLangStringValueOf = java.lang.String.valueOf(ratingCount);

                        // read order.user.rating == 0.0f
                        boolean ratingFloatIsZero = ratingFloat == 0.0f;
                        // read String.valueOf(order.user.rating)
                        ratingString = java.lang.String.valueOf(ratingFloat);
                    if((dirtyFlags & 0x20022L) != 0) {
                        if(ratingCountIsZero) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0x20022L) != 0) {
                        if(ratingFloatIsZero) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read order.user.ratingCount == 0 ? View.GONE : View.VISIBLE
                    ratingCountVisibility = ((ratingCountIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read "(" + String.valueOf(order.user.ratingCount)
                        java.lang.String ratingCountStringBuilderJavaLangString = new StringBuilder().append("(").append(ratingCountJavaLangStringValueOf).toString();
                    // read order.user.rating == 0.0f ? View.GONE : View.VISIBLE
                    ratingVisibility = ((ratingFloatIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read "(" + String.valueOf(order.user.ratingCount) + ")"
                        ratingCountLabel = new StringBuilder().append(ratingCountStringBuilderJavaLangString).append(")").toString();
                }
                // The name is built as first, then a space, then last; for example Ann and Lee
                // give "Ann Lee". StringBuilder writes a null part as the text null.
                if (((dirtyFlags & 0x38022L) != 0)) {

                        if (userOrder != null) {
                            // read order.user.lastName
                            lastNameUserOrder = userOrder.getLastName();
                            // read order.user.firstName
                            firstNameUserOrder = userOrder.getFirstName();
                        }


                        // read order.user.firstName + " "
                        java.lang.String userfirstNamejava = new StringBuilder().append(firstNameUserOrder).append(" ").toString();
                        // read order.user.firstName + " " + order.user.lastName
                        fullName = new StringBuilder().append(userfirstNamejava).append(lastNameUserOrder).toString();
                }
            }
            // The notes feed two visibilities: the text view checks only for null, and the
            // container also checks for empty.
            if (((dirtyFlags & 0x20402L) != 0)) {

                    if (order != null) {
                        // read order.notes
                        notesOrder = order.getNotes();
                    }


                    // read order.notes == null
                    notesIsNull = notesOrder == null;
                // Only 0x400000, the not-null branch, is read later, at the isEmpty check, so
                // isEmpty runs only on a non-null string.
                if((dirtyFlags & 0x20402L) != 0) {
                    if(notesIsNull) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }



                    // read order.notes == null ? View.GONE : View.VISIBLE
                    notesVisibility = ((notesIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Set only on the not-null price branch above, so priceOrder is a real string here.
        if ((dirtyFlags & 0x4000000L) != 0) {

            if (priceOrder != null) {
                // read order.price.isEmpty()
                priceIsEmpty = priceOrder.isEmpty();
            }
        }

        // Set only on the not-null notes branch above, so notesOrder is a real string here.
        if ((dirtyFlags & 0x400000L) != 0) {

            if (notesOrder != null) {
                // read order.notes.isEmpty()
                notesIsEmpty = notesOrder.isEmpty();
            }
        }

        // The container is GONE for null or empty notes. For example, "" hides the container,
        // while mboundView19 stays VISIBLE because it only checks for null.
        if ((dirtyFlags & 0x20402L) != 0) {

            boolean notesIsNullNotesIsEmpty = false;


            // read order.notes == null ? true : order.notes.isEmpty()
            notesIsNullNotesIsEmpty = ((notesIsNull) ? (true) : (notesIsEmpty));
            if((dirtyFlags & 0x20402L) != 0) {
                if(notesIsNullNotesIsEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


            // read order.notes == null ? true : order.notes.isEmpty() ? View.GONE : View.VISIBLE
            notesContainerVisibility = ((notesIsNullNotesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null price short-circuits to true without reading priceIsEmpty, which then holds its
        // default false.
        if ((dirtyFlags & 0x20202L) != 0) {


            // read order.price == null ? true : order.price.isEmpty()
            priceEmptyOrNull = ((priceIsNull) ? (true) : (priceIsEmpty));
            if((dirtyFlags & 0x20202L) != 0) {
                if(priceEmptyOrNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // For example, a price of "" or null shows the negotiable string resource, while "5000" is
        // shown as is.
        if ((dirtyFlags & 0x20202L) != 0) {

            // read order.price == null ? true : order.price.isEmpty() ? @string/negotiable : order.price
            priceText = ((priceEmptyOrNull) ? (getRoot().getResources().getString(R.string.negotiable)) : (priceOrder));
        }
        // Writes start here. Each view is written only when a bit its value depends on was in the
        // snapshot, so untouched views keep their current content.
        if ((dirtyFlags & 0x20003L) != 0) {

            TextViewBindingAdapter.setText(this.CityFromValue, nameFromOrder);
        }
        if ((dirtyFlags & 0x20012L) != 0) {

            TextViewBindingAdapter.setText(this.CityToValue, nameToOrder);
        }
        // setDateText gets a null second argument for both dates.
        if ((dirtyFlags & 0x20082L) != 0) {

            TypefaceBindingAdapter.setDateText(this.MapFromValue, dateFromOrder, (String) null);
        }
        if ((dirtyFlags & 0x20102L) != 0) {

            TypefaceBindingAdapter.setDateText(this.MapToValue, dateToOrder, (String) null);
        }
        if ((dirtyFlags & 0x20043L) != 0) {

            TextViewBindingAdapter.setText(this.TimeFromValue, addressFromOrder);
        }
        if ((dirtyFlags & 0x24012L) != 0) {

            TextViewBindingAdapter.setText(this.TimeToValue, addressToOrder);
        }
        // Avatar, rating bar, rating text and count label share mask 0x20022 and are rewritten
        // together. The avatar call also passes the profile drawable, taken from the root view's
        // resources.
        if ((dirtyFlags & 0x20022L) != 0) {

            ImageBindingAdapter.setImageUrl(this.imageView, avatarUserOrder, getDrawableFromResource(getRoot(), R.drawable.profile));
            RatingBarBindingAdapter.setRating(this.mboundView2, ratingFloat);
            // A rating of 0.0 hides the text; 4.5 shows "4.5".
            this.mboundView3.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, ratingString);
            // A count of 12 shows "(12)"; a count of 0 hides the view.
            this.mboundView4.setVisibility(ratingCountVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, ratingCountLabel);
        }
        if ((dirtyFlags & 0x38022L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, fullName);
        }
        // isoterm goes to mboundView10, refrigirator to mboundView8 and tent to mboundView9.
        if ((dirtyFlags & 0x2000aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, isotermChecked);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, refrigiratorChecked);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, tentChecked);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView17, priceText);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            // The container and the text get separate visibilities, as worked out above.
            this.mboundView18.setVisibility(notesContainerVisibility);
            this.mboundView19.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, notesOrder);
        }
        // The font name is constant, so it is applied only on a full rebind (0x20000 from
        // invalidateAll), not on each notes change.
        if ((dirtyFlags & 0x20000L) != 0) {

            TypefaceBindingAdapter.setFont(mboundView19, "Roboto-BoldItalic.ttf");
        }
        if ((dirtyFlags & 0x20806L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, nameProductOrder);
        }
        if ((dirtyFlags & 0x21006L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, valueWithUnit);
        }
        if ((dirtyFlags & 0x22006L) != 0) {

            // The weight is passed as an int, 0 when there is no product.
            TypefaceBindingAdapter.setTonText(this.mboundView7, weightProductOrder);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component.
     */
    public static CustomerWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for customer_widget; the cast holds only for that
        // layout id.
        return (CustomerWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.customer_widget, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Uses the default binding component.
     */
    public static CustomerWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds, so the result is not attached to any
        // view group.
        return bind(inflater.inflate(R.layout.customer_widget, null, false), bindingComponent);
    }

    /**
     * Uses the default binding component.
     */
    public static CustomerWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view unless its tag is exactly layout/customer_widget_0. A null tag also fails
        // the check and appears in the exception message.
        if (!"layout/customer_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerWidgetBinding(bindingComponent, view);
    }
}
