/*
 * Keeps the widgets of the customer order-placing screen in step with an Order and the from city,
 * to city, product and shipment it holds. setOrder stores the order and marks it dirty. Change
 * notices from each observed object arrive through onFieldChange and set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and rewrites only the
 * widgets whose bits are set, handing each text field both a value and a TextWatcher read from the
 * model. The static inflate and bind methods build an instance, and the constructor marks
 * everything dirty so the first pass fills every widget.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Product;
import kz.welrovik.fura.models.operation.Shipment;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.models.reference.Reference;

public class FragmentCustomerOrderPlaceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 18 of the bindings array so mapBindings finds those views by
     * id. The views in slots 0 to 12 are the ones executeBindings writes to, and their tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityFrom, 13);
        sViewsWithIds.put(R.id.mapFrom, 14);
        sViewsWithIds.put(R.id.cityTo, 15);
        sViewsWithIds.put(R.id.mapTo, 16);
        sViewsWithIds.put(R.id.recyclerPhotos, 17);
        sViewsWithIds.put(R.id.save, 18);
    }
    // views
    public final android.widget.EditText cityFrom;
    public final android.widget.EditText cityTo;
    public final android.widget.EditText dateFrom;
    public final android.widget.EditText dateTo;
    public final android.widget.Button mapFrom;
    public final android.widget.Button mapTo;
    // bit set of bindings that still have to be refreshed
    private long mDirtyFlags = -1L;
    /**
     * The root and the value-holding fields below are written only by executeBindings; they stay
     * private because callers change them through the model, not directly.
     */
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    private final android.widget.EditText addressFrom;
    private final android.widget.EditText price;
    private final android.widget.EditText notes;
    private final android.widget.EditText addressTo;
    private final android.widget.EditText productName;
    private final android.widget.EditText productValue;
    private final android.widget.EditText productWeight;
    /**
     * recyclerPhotos and save, like cityFrom, cityTo, mapFrom and mapTo, are public and never
     * touched by executeBindings, so the caller must set up their contents and listeners itself.
     */
    public final android.support.v7.widget.RecyclerView recyclerPhotos;
    public final android.widget.Button save;
    public final android.widget.CheckBox shipIsoterm;
    public final android.widget.CheckBox shipRefrig;
    public final android.widget.CheckBox shipTent;
    /**
     * Read once into a local at the start of executeBindings; when null, every value derived from
     * it falls back to null, 0 or false.
     */
    private Order mOrder;

    public void setReference(Reference Reference) {
    }

    public Reference getReference() {
        return null;

    }

    /**
     * updateRegistration moves the change listener for local field 2 onto this order, so its
     * property changes reach onChangeOrder. Bit 0x4 is set under the lock before requestRebind, so
     * the scheduled pass sees it. Bit 0x4 is part of every order-derived mask, so a new order
     * refreshes all bound widgets.
     */
    public void setOrder(Order Order) {
        updateRegistration(2, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public Order getOrder() {
        return mOrder;

    }

    /**
     * The 6 passed to the base class is the number of local field slots (0 to 5) that
     * onFieldChange dispatches on. mapBindings fills a 19-slot array, indexes 0 to 18, that the
     * casts below read.
     */
    public FragmentCustomerOrderPlaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cityFrom = ((android.widget.EditText) bindings[13]);
        this.cityTo = ((android.widget.EditText) bindings[15]);
        this.dateFrom = ((android.widget.EditText) bindings[2]);
        // Clearing the tag right after the view is picked up means later tag checks, such as the
        // one in bind, apply only to the root.
        this.dateFrom.setTag(null);
        this.dateTo = ((android.widget.EditText) bindings[4]);
        this.dateTo.setTag(null);
        this.mapFrom = ((android.widget.Button) bindings[14]);
        this.mapTo = ((android.widget.Button) bindings[16]);
        this.scrollRoot = ((android.support.v4.widget.NestedScrollView) bindings[0]);
        this.scrollRoot.setTag(null);
        this.addressFrom = ((android.widget.EditText) bindings[1]);
        this.addressFrom.setTag(null);
        this.price = ((android.widget.EditText) bindings[11]);
        this.price.setTag(null);
        this.notes = ((android.widget.EditText) bindings[12]);
        this.notes.setTag(null);
        this.addressTo = ((android.widget.EditText) bindings[3]);
        this.addressTo.setTag(null);
        this.productName = ((android.widget.EditText) bindings[5]);
        this.productName.setTag(null);
        this.productValue = ((android.widget.EditText) bindings[6]);
        this.productValue.setTag(null);
        this.productWeight = ((android.widget.EditText) bindings[7]);
        this.productWeight.setTag(null);
        this.recyclerPhotos = ((android.support.v7.widget.RecyclerView) bindings[17]);
        this.save = ((android.widget.Button) bindings[18]);
        this.shipIsoterm = ((android.widget.CheckBox) bindings[10]);
        this.shipIsoterm.setTag(null);
        this.shipRefrig = ((android.widget.CheckBox) bindings[8]);
        this.shipRefrig.setTag(null);
        this.shipTent = ((android.widget.CheckBox) bindings[9]);
        this.shipTent.setTag(null);
        // setRootTag must run before invalidateAll so that a rebind requested from the constructor
        // can find this binding from its root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them. Bit 0x8000 appears in every mask
     * executeBindings tests (0x8045, 0x900c, 0xc024 and the rest), so on its own it forces a full
     * refresh, and any finer bits pending before would be redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x2 from a reference change, even though
     * executeBindings does no work for that bit alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for both order and reference, but only order is stored; the reference value is
     * dropped. Any other id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.order :
                setOrder((kz.welrovik.fura.models.operation.Order) variable);
                break;
            case BR.reference :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * localFieldId is the slot given to updateRegistration: 0 from city, 1 reference, 2 order, 3
     * product, 4 shipment, 5 to city. A true result is what makes the base class schedule a
     * rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFromOrder((kz.welrovik.fura.models.reference.City) object, fieldId);
            case 1 :
                return onChangeReference((kz.welrovik.fura.models.reference.Reference) object, fieldId);
            case 2 :
                return onChangeOrder((kz.welrovik.fura.models.operation.Order) object, fieldId);
            case 3 :
                return onChangeProductOrder((kz.welrovik.fura.models.operation.Product) object, fieldId);
            case 4 :
                return onChangeShipmentOrde((kz.welrovik.fura.models.operation.Shipment) object, fieldId);
            case 5 :
                return onChangeToOrder((kz.welrovik.fura.models.reference.City) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets 0x1 and an address change sets 0x40; other properties
     * are ignored. For example, editing the from city's address sets 0x40, which matches mask
     * 0x8045 so addressFrom's text is rewritten, but not 0x8005, so the watcher is not attached
     * again.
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
     * Only whole-object changes are marked, with bit 0x2.
     */
    private boolean onChangeReference(Reference Reference, int fieldId) {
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
     * Each order property has its own bit: dateFrom 0x80, dateTo 0x100, price 0x200, notes 0x400.
     * A price-only change therefore matches just mask 0x8204 and rewrites only the price field. A
     * whole-object change (0x4) refreshes every order-derived widget.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            case BR.price: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.notes: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Product bits: whole object 0x8, name 0x800, value 0x1000, weight 0x2000. A change to value
     * alone matches only mask 0x900c, and it re-reads the product because 0xb80c also contains
     * 0x1000.
     */
    private boolean onChangeProductOrder(Product ProductOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
     * Only whole-object changes count, so the checkboxes refresh when the shipment fires BR._all,
     * when the order changes, or on a full refresh, never on a single shipment property.
     */
    private boolean onChangeShipmentOrde(Shipment ShipmentOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors onChangeFromOrder for the destination: whole object 0x20, address 0x4000.
     */
    private boolean onChangeToOrder(City ToOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
     * Each block below runs only when its mask shares a bit with the flags. The same mask guards
     * both reading a value and writing it to a widget, so a local left at its default is never
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means changes that arrive while widgets
        // are being written set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.welrovik.fura.models.reference.City fromOrder = null;
        android.text.TextWatcher fromOrderOnAddressChanged = null;
        java.lang.String fromOrderAddress = null;
        kz.welrovik.fura.models.operation.Order order = mOrder;
        kz.welrovik.fura.models.operation.Shipment shipmentOrder = null;
        android.text.TextWatcher productOrderOnWeightChanged = null;
        android.text.TextWatcher orderOnNotesChanged = null;
        int shipmentOrderRefrigiratorCal = 0;
        java.lang.String valueProductOrderValueAndroidStringProductNoValue = null;
        android.text.TextWatcher productOrderOnValueChanged = null;
        android.text.TextWatcher orderOnDateToChanged = null;
        java.lang.String order_price = null;
        boolean shipmentOrderRefrigiratorBoolean = false;
        boolean weightProductOrderBoolean = false;
        boolean shipmentOrderTentBoolean = false;
        android.text.TextWatcher productOrderOnNameChanged = null;
        boolean productOrderHasValueCal = false;
        android.text.TextWatcher toOnAddressChanged = null;
        int shipmentOrderIsotermCal = 0;
        java.util.Date orderDateTo = null;
        java.lang.String valueProductOrderWeightValueAndroidStringProductNoValue = null;
        java.lang.String to_address = null;
        int shipmentOrderTentCal = 0;
        android.text.TextWatcher orderOnDateFromChanged = null;
        android.text.TextWatcher orderOnPriceChanged = null;
        java.util.Date orderDateFrom = null;
        boolean shipmentOrderIsotermBoolean = false;
        kz.welrovik.fura.models.reference.City to = null;
        java.lang.String valueProductOrderWeightValueCal = null;
        int valueProductOrderValueCal1 = 0;
        java.lang.String order_notes = null;
        kz.welrovik.fura.models.operation.Product productOrder = null;
        java.lang.String productOrderValueCal = null;
        int valueProductOrderWeightCal1 = 0;
        java.lang.String productOrderNameCal = null;

        // 0xfffd is every bit of the low sixteen except 0x2, so a reference-only change skips all
        // model reads.
        if ((dirtyFlags & 0xfffdL) != 0) {


                // order.getFrom is re-read and re-registered on slot 0 whenever the city, its
                // address, the order or everything is dirty. This keeps the listener on whichever
                // city the order holds now.
                if ((dirtyFlags & 0x8045L) != 0) {
                        fromOrder = order != null ? order.getFrom() : null;
                    updateRegistration(0, fromOrder);


                    // The inner mask 0x8005 leaves out the address bit 0x40, so an address-only
                    // change re-reads the text but not the watcher.
                    if ((dirtyFlags & 0x8005L) != 0) {
                                if (fromOrder != null) {
                                        // read from.onAddressChanged
                                        fromOrderOnAddressChanged = fromOrder.onAddressChanged;
                                }
                    }

                        fromOrderAddress = fromOrder != null ? fromOrder.getAddress() : null;
                }
                // The four order watchers are read only when the order itself changed or on a full
                // refresh, never on a single-field change.
                if ((dirtyFlags & 0x8004L) != 0) {

                        if (order != null) {
                                // read order.onDateToChanged
                                orderOnDateToChanged = order.onDateToChanged;
                                // read order.onPriceChanged
                                orderOnPriceChanged = order.onPriceChanged;
                                // read order.onNotesChanged
                                orderOnNotesChanged = order.onNotesChanged;
                                // read order.onDateFromChanged
                                orderOnDateFromChanged = order.onDateFromChanged;
                        }
                }
                if ((dirtyFlags & 0x8084L) != 0) {


                    // read order.dateFrom
                    orderDateFrom = order != null ? order.getDateFrom() : null;
                }
                // 0xb80c joins the order, product-object and product name, value and weight bits.
                // The nested masks then narrow this down so that, for instance, a name change
                // (0x800) reads only the name.
                if ((dirtyFlags & 0xb80cL) != 0) {


                        productOrder = order != null ? order.getProduct() : null;
                    updateRegistration(3, productOrder);


                    if ((dirtyFlags & 0x800cL) != 0) {

                            if (productOrder != null) {
                                    // read productOrder.onWeightChanged
                                    productOrderOnWeightChanged = productOrder.onWeightChanged;
                                    // read productOrder.onValueChanged
                                    productOrderOnValueChanged = productOrder.onValueChanged;
                                    // read productOrder.onNameChanged
                                    productOrderOnNameChanged = productOrder.onNameChanged;
                            }
                    }
                    // A null product yields 0 here, which the next step treats the same as a
                    // stored zero.
                    if ((dirtyFlags & 0x900cL) != 0) {


                                // read productOrder.value
                                valueProductOrderValueCal1 = productOrder != null ? productOrder.getValue() : 0;


                                // read (productOrder.value) != (0)
                                productOrderHasValueCal = (valueProductOrderValueCal1) != (0);
                                // Adds a selector bit to the local copy of the flags only; bits
                                // above 0xffff never reach mDirtyFlags. Nonzero sets 0x200000 and
                                // zero sets 0x100000. For example, value 250 sets 0x200000, so
                                // "250" is built below; value 0 sets 0x100000, the string stays
                                // null, and the field receives "".
                                if((dirtyFlags & 0x900cL) != 0) {
                                    if(productOrderHasValueCal) {
                                            dirtyFlags |= 0x200000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x100000L;
                                    }
                                }
                    }
                    if ((dirtyFlags & 0xa00cL) != 0) {


                                // read productOrder.weight
                                valueProductOrderWeightCal1 = productOrder != null ? productOrder.getWeight() : 0;


                                // read (productOrder.weight) != (0)
                                weightProductOrderBoolean = (valueProductOrderWeightCal1) != (0);
                                // Same scheme for weight: nonzero sets 0x2000000, zero sets
                                // 0x1000000. Weight 12 ends as "12" and weight 0 as an empty
                                // field.
                                if((dirtyFlags & 0xa00cL) != 0) {
                                    if(weightProductOrderBoolean) {
                                            dirtyFlags |= 0x2000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x1000000L;
                                    }
                                }
                    }

                        if ((dirtyFlags & 0x880cL) != 0) {


                            // read productOrder.name
                            productOrderNameCal = productOrder != null ? productOrder.getName() : null;
                        }
                }
                // The shipment is re-read and registered on slot 4 whenever it or the order
                // changes or a full refresh is due.
                if ((dirtyFlags & 0x8014L) != 0) {


                        shipmentOrder = order != null ? order.getShipment() : null;
                    updateRegistration(4, shipmentOrder);

                        // If the shipment is null the three counts stay 0, so every checkbox ends
                        // unchecked. Only a stored 1 checks a box; 0, 2 or any other number leaves
                        // it unchecked.
                        if (shipmentOrder != null) {
                                // read shipment.tent
                                shipmentOrderTentCal = shipmentOrder.getTent();
                                // read shipment.refrigirator
                                shipmentOrderRefrigiratorCal = shipmentOrder.getRefrigirator();
                                // read shipment.isoterm
                                shipmentOrderIsotermCal = shipmentOrder.getIsoterm();
                        }


                        // read (shipment.tent) == (1)
                        shipmentOrderTentBoolean = (shipmentOrderTentCal) == (1);
                        // read (shipment.refrigirator) == (1)
                        shipmentOrderRefrigiratorBoolean = (shipmentOrderRefrigiratorCal) == (1);
                        // read (shipment.isoterm) == (1)
                        shipmentOrderIsotermBoolean = (shipmentOrderIsotermCal) == (1);
                        // Selector bits for the tent result: 0x800000 when true, 0x400000 when
                        // false, again only in the local copy.
                        if((dirtyFlags & 0x8014L) != 0) {
                            if(shipmentOrderTentBoolean) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0x8014L) != 0) {
                            if(shipmentOrderRefrigiratorBoolean) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        if((dirtyFlags & 0x8014L) != 0) {
                            if(shipmentOrderIsotermBoolean) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                }
                // The price string is taken as the model returns it, so a null order or null price
                // reaches the field as null.
                if ((dirtyFlags & 0x8204L) != 0) {


                    // read order.price
                    order_price = order != null ? order.getPrice() : null;
                }

                // The to city is re-read and registered on slot 5 for mask 0xc024: the city
                // object, its address bit 0x4000, the order, or a full refresh. The address is
                // read on each of these, while its watcher is read only under 0x8024.
                if ((dirtyFlags & 0xc024L) != 0) {


                        to = order != null ? order.getTo() : null;
                    updateRegistration(5, to);


                        // read to.address
                        to_address = to != null ? to.getAddress() : null;
                        if ((dirtyFlags & 0x8024L) != 0) {
                                if (to != null) {
                                        // read to.onAddressChanged
                                        toOnAddressChanged = to.onAddressChanged;
                                }
                        }
                }
                // dateTo and notes follow the same pattern as price, each with its own bit, 0x100
                // and 0x400.
                if ((dirtyFlags & 0x8104L) != 0) {


                    // read order.dateTo
                    orderDateTo = order != null ? order.getDateTo() : null;
                }
                if ((dirtyFlags & 0x8404L) != 0) {


                    // read order.notes
                    order_notes = order != null ? order.getNotes() : null;
                }
        }
        // The weight is turned into text only when its selector bit says nonzero, so a zero weight
        // is never shown as "0".
        if ((dirtyFlags & 0x2000000L) != 0) {

            valueProductOrderWeightValueCal = ((valueProductOrderWeightCal1)  + "");
        }
        if ((dirtyFlags & 0x200000L) != 0) {

            productOrderValueCal = ((valueProductOrderValueCal1)  + "");
        }


        if ((dirtyFlags & 0x900cL) != 0) {

            // Chooses between the built digits and an empty string; productOrderValueCal is
            // non-null exactly when productOrderHasValueCal is true, because both depend on bit
            // 0x200000.
            valueProductOrderValueAndroidStringProductNoValue = ((productOrderHasValueCal) ? (productOrderValueCal) : (""));
        }
        if ((dirtyFlags & 0xa00cL) != 0) {

            valueProductOrderWeightValueAndroidStringProductNoValue = ((weightProductOrderBoolean) ? (valueProductOrderWeightValueCal) : (""));
        }
        // The order's four watchers are handed to their fields on an order change or a full
        // refresh; a null order passes null watchers.
        if ((dirtyFlags & 0x8004L) != 0) {

            this.dateFrom.addTextChangedListener(orderOnDateFromChanged);
            this.dateTo.addTextChangedListener(orderOnDateToChanged);
            this.price.addTextChangedListener(orderOnPriceChanged);
            this.notes.addTextChangedListener(orderOnNotesChanged);
        }
        // Both date fields go through TypefaceBindingAdapter.setDateText with null as the third
        // argument, each guarded by its own date bit so one date can change without touching the
        // other.
        if ((dirtyFlags & 0x8084L) != 0) {

            TypefaceBindingAdapter.setDateText(this.dateFrom, orderDateFrom, (String) null);
        }
        if ((dirtyFlags & 0x8104L) != 0) {

            TypefaceBindingAdapter.setDateText(this.dateTo, orderDateTo, (String) null);
        }
        // Text and watcher for addressFrom use different masks: the text follows address changes
        // (0x40), while the watcher follows only city or order changes.
        if ((dirtyFlags & 0x8045L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressFrom, fromOrderAddress);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.addressFrom.addTextChangedListener(fromOrderOnAddressChanged);
        }
        if ((dirtyFlags & 0x8204L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, order_price);
        }
        if ((dirtyFlags & 0x8404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.notes, order_notes);
        }
        // addressTo uses the same split: text under 0xc024 and watcher under 0x8024.
        if ((dirtyFlags & 0xc024L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTo, to_address);
        }
        if ((dirtyFlags & 0x8024L) != 0) {

            this.addressTo.addTextChangedListener(toOnAddressChanged);
        }
        if ((dirtyFlags & 0x880cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productOrderNameCal);
        }
        // All three product watchers are attached together, on a product or order change or a full
        // refresh.
        if ((dirtyFlags & 0x800cL) != 0) {

            this.productName.addTextChangedListener(productOrderOnNameChanged);
            this.productValue.addTextChangedListener(productOrderOnValueChanged);
            this.productWeight.addTextChangedListener(productOrderOnWeightChanged);
        }
        // productValue and productWeight each get the text chosen above, so a zero shows as an
        // empty field.
        if ((dirtyFlags & 0x900cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productValue, valueProductOrderValueAndroidStringProductNoValue);
        }
        if ((dirtyFlags & 0xa00cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productWeight, valueProductOrderWeightValueAndroidStringProductNoValue);
        }
        // The three checkboxes are set together from the booleans computed in the shipment block.
        // They all share mask 0x8014, so a full refresh or a new order or shipment updates all of
        // them at once.
        if ((dirtyFlags & 0x8014L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipIsoterm, shipmentOrderIsotermBoolean);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipRefrig, shipmentOrderRefrigiratorBoolean);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipTent, shipmentOrderTentBoolean);
        }
    }

    /**
     * Inflates the layout under an optional parent and returns its binding, using the default
     * binding component.
     */
    public static FragmentCustomerOrderPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerOrderPlaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCustomerOrderPlaceBinding>inflate(inflater, R.layout.fragment_customer_order_place, root, attachToRoot, bindingComponent);
    }

    /**
     * Without a parent the layout is inflated detached (attachToRoot false) and then passed
     * through bind, so it goes through the same root-tag check as any other view.
     */
    public static FragmentCustomerOrderPlaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerOrderPlaceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_customer_order_place, null, false), bindingComponent);
    }

    public static FragmentCustomerOrderPlaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry the root tag string of this layout; any other tag, including null,
     * throws a RuntimeException that shows the tag actually found.
     */
    public static FragmentCustomerOrderPlaceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_customer_order_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerOrderPlaceBinding(bindingComponent, view);
    }
}
