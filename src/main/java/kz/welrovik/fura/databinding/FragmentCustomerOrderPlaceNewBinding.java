/*
 * Connects the new-order form layout to a NewOrder model. It fills the text, date and checkbox
 * views from the order and its nested from city, to city, product and shipment, and attaches the
 * TextWatcher fields those objects expose to the matching inputs. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits and rewrites only the views whose mask matches. Nested objects are re-registered each
 * time a pass reads them, so observation follows whatever objects the order currently holds.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.reference.Reference;

public class FragmentCustomerOrderPlaceNewBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding array slots 13 to 18. These views carry no bound expressions,
     * so mapBindings finds them by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.EditText mboundView11;
    private final android.widget.EditText mboundView12;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView5;
    private final android.widget.EditText mboundView6;
    private final android.widget.EditText mboundView7;
    public final android.support.v7.widget.RecyclerView recyclerPhotos;
    public final android.widget.Button save;
    public final android.widget.CheckBox shipIsoterm;
    public final android.widget.CheckBox shipRefrig;
    public final android.widget.CheckBox shipTent;
    // variables
    private NewOrder mOrder;
    /**
     * Bits 0x1 to 0x20 mark whole-object changes to from city, reference, order, product, shipment
     * and to city, in the same order as registration slots 0 to 5. Bits 0x40 to 0x4000 mark single
     * properties, and 0x8000 means rebind everything. Higher bits are only ever set on the local
     * copy in executeBindings. The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomerOrderPlaceNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable registration slots, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings fills a 19-entry array: indices 0 to 12 come from binding tags in the
        // layout, 13 to 18 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cityFrom = (android.widget.EditText) bindings[13];
        this.cityTo = (android.widget.EditText) bindings[15];
        this.dateFrom = (android.widget.EditText) bindings[2];
        // Views found through binding tags have those tags cleared once they are captured. The
        // id-only views at indices 13 to 18 keep their tags.
        this.dateFrom.setTag(null);
        this.dateTo = (android.widget.EditText) bindings[4];
        this.dateTo.setTag(null);
        this.mapFrom = (android.widget.Button) bindings[14];
        this.mapTo = (android.widget.Button) bindings[16];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerPhotos = (android.support.v7.widget.RecyclerView) bindings[17];
        this.save = (android.widget.Button) bindings[18];
        this.shipIsoterm = (android.widget.CheckBox) bindings[10];
        this.shipIsoterm.setTag(null);
        this.shipRefrig = (android.widget.CheckBox) bindings[8];
        this.shipRefrig.setTag(null);
        this.shipTent = (android.widget.CheckBox) bindings[9];
        this.shipTent.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Queues the first pass with every view marked dirty, so fields and listeners are set even
        // before an order is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8000 alone is enough. It is part of every
                // mask tested in executeBindings, so the next pass reads every value and
                // reattaches every listener.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the reference bit 0x2, even though executeBindings
            // does no work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the id is recognised, whether or not it is actually bound. Id 30 routes to
     * setOrder, and any other id except 44 yields false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (30 == variableId) {
                setOrder((NewOrder) variable);
            }
            else if (44 == variableId) {
                // reference is accepted but not bound
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setReference(Reference reference) {
    }
    public Reference getReference() {
        return null;
    }

    public void setOrder(NewOrder order) {
        // Drops observation of the previous order and observes the new one, which may be null.
        // Later property changes on it arrive through onFieldChange case 2.
        updateRegistration(2, order);
        this.mOrder = order;
        synchronized(this) {
            // Bit 0x4 is present in every order-dependent mask, so a new order refreshes all order
            // fields, nested objects and listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        // Schedules executeBindings, which reads mOrder under the new dirty bits.
        super.requestRebind();
    }
    public NewOrder getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 from city, 1 reference, 2 order, 3
        // product, 4 shipment, 5 to city. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFromOrder((kz.welrovik.fura.models.reference.City) object, fieldId);
            case 1 :
                return onChangeReference((kz.welrovik.fura.models.reference.Reference) object, fieldId);
            case 2 :
                return onChangeOrder((kz.welrovik.fura.models.operation.NewOrder) object, fieldId);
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
     * A whole-object notification sets 0x1, which also rebinds the address listener. An
     * address-only notification sets 0x40, which refreshes the text but not the listener, because
     * the listener mask 0x8005 excludes 0x40. Other property ids return false.
     */
    private boolean onChangeFromOrder(kz.welrovik.fura.models.reference.City FromOrder, int fieldId) {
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
     * Only a whole-object notification is recorded, and the 0x2 bit it sets is excluded from the
     * work mask 0xfffd in executeBindings.
     */
    private boolean onChangeReference(kz.welrovik.fura.models.reference.Reference Reference, int fieldId) {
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
     * Maps order properties to individual bits so a pass rewrites only that view. For example, a
     * price change sets 0x200 and only mask 0x8204 matches it. Property ids not listed here return
     * false and trigger no rebind.
     */
    private boolean onChangeOrder(kz.welrovik.fura.models.operation.NewOrder Order, int fieldId) {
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
     * The name, value and weight bits each feed one field mask: 0x880c, 0x900c and 0xa00c
     * respectively. Only 0x8 or a broader bit reattaches the three product listeners.
     */
    private boolean onChangeProductOrder(kz.welrovik.fura.models.operation.Product ProductOrder, int fieldId) {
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
     * Only whole-object notifications are recorded here, so the three checkboxes refresh on _all,
     * on a new shipment or order, or on a full rebind.
     */
    private boolean onChangeShipmentOrde(kz.welrovik.fura.models.operation.Shipment ShipmentOrder, int fieldId) {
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
     * Mirrors onChangeFromOrder: 0x20 for the whole city, 0x4000 for its address. An address-only
     * change updates the destination text without reattaching its listener, whose mask is 0x8024.
     */
    private boolean onChangeToOrder(kz.welrovik.fura.models.reference.City ToOrder, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means any change that arrives while views are
        // updated sets fresh bits for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderPrice = null;
        java.lang.String orderFromAddress = null;
        int orderShipmentRefrigirator = 0;
        java.lang.String orderNotes = null;
        java.lang.String orderToAddress = null;
        int orderShipmentIsoterm = 0;
        int orderShipmentTent = 0;
        kz.welrovik.fura.models.reference.City orderFrom = null;
        kz.welrovik.fura.models.reference.City orderTo = null;
        boolean orderShipmentTentChecked = false;
        boolean orderShipmentRefrigiratorChecked = false;
        boolean orderShipmentIsotermChecked = false;
        java.util.Date orderDateTo = null;
        java.util.Date orderDateFrom = null;
        kz.welrovik.fura.models.operation.NewOrder order = mOrder;
        kz.welrovik.fura.models.operation.Product orderProduct = null;
        kz.welrovik.fura.models.operation.Shipment orderShipment = null;
        android.text.TextWatcher onDateFromChangedOrder = null;
        android.text.TextWatcher onDateToChangedOrder = null;
        android.text.TextWatcher onPriceChangedOrder = null;
        android.text.TextWatcher onNotesChangedOrder = null;
        android.text.TextWatcher onValueChangedProductOrder = null;
        android.text.TextWatcher onWeightChangedProductOrder = null;
        android.text.TextWatcher onNameChangedProduct = null;
        android.text.TextWatcher onAddressChangedFrom = null;
        android.text.TextWatcher onAddressChangedTo = null;
        int productValue = 0;
        boolean productValueSet = false;
        java.lang.String productValueString = null;
        java.lang.String productValueText = null;
        int productWeight = 0;
        boolean productWeightSet = false;
        java.lang.String productWeightString = null;
        java.lang.String productWeightText = null;
        java.lang.String productName = null;

        // 0xfffd covers every low bit except 0x2, so a reference-only change reads nothing. The
        // derived higher bits are not set yet at this point.
        if ((dirtyFlags & 0xfffdL) != 0) {

                if ((dirtyFlags & 0x8045L) != 0) {
                        if (order != null) {
                            // read order.from
                            orderFrom = order.getFrom();
                        }
                        // Re-registering slot 0 with whatever order.from currently is keeps
                        // observation on the live city. A null order or city clears the slot.
                        updateRegistration(0, orderFrom);

                        // The watcher is read only for order-level or full rebinds. An
                        // address-only change (0x40) skips it, so it is not attached again.
                        if (((dirtyFlags & 0x8005L) != 0)) {
                                if (orderFrom != null) {
                                    // read orderFrom.onAddressChanged
                                    onAddressChangedFrom = orderFrom.onAddressChanged;
                                }
                        }

                        if (orderFrom != null) {
                            // read orderFrom.address
                            orderFromAddress = orderFrom.getAddress();
                        }
                }
        // The four order watchers are read only on a new order, an order-wide change or a full
        // rebind, never on a single property change.
        if ((dirtyFlags & 0x8004L) != 0) {

                if (order != null) {
                    // read order.onDateToChanged
                    onDateToChangedOrder = order.onDateToChanged;
                    // read order.onPriceChanged
                    onPriceChangedOrder = order.onPriceChanged;
                    // read order.onNotesChanged
                    onNotesChangedOrder = order.onNotesChanged;
                    // read order.onDateFromChanged
                    onDateFromChangedOrder = order.onDateFromChanged;
                }
        }
        if ((dirtyFlags & 0x8084L) != 0) {

                if (order != null) {
                    // read order.dateFrom
                    orderDateFrom = order.getDateFrom();
                }
        }
        // 0xb80c joins the product-wide, order-wide and full bits with the name, value and weight
        // bits, so any of them re-reads the product and re-registers slot 3.
        if ((dirtyFlags & 0xb80cL) != 0) {

                if (order != null) {
                    // read order.product
                    orderProduct = order.getProduct();
                }
                updateRegistration(3, orderProduct);

                if (((dirtyFlags & 0x800cL) != 0)) {
                    if (orderProduct != null) {
                        // read orderProduct.onWeightChanged
                        onWeightChangedProductOrder = orderProduct.onWeightChanged;
                        // read orderProduct.onValueChanged
                        onValueChangedProductOrder = orderProduct.onValueChanged;
                        // read orderProduct.onNameChanged
                        onNameChangedProduct = orderProduct.onNameChanged;
                    }
                }

                // A value change alone (0x1000) re-reads only the value and leaves the name and
                // listeners untouched.
                if (((dirtyFlags & 0x900cL) != 0)) {
                        if (orderProduct != null) {
                            // read orderProduct.value
                            productValue = orderProduct.getValue();
                        }
                        // A zero value counts as unset. For example, value 250 sets 0x200000 and
                        // later becomes the text "250", while value 0 sets 0x100000 and becomes
                        // "".
                        productValueSet = productValue != 0;
                        if (((dirtyFlags & 0x900cL) != 0)) {
                            if (productValueSet) {
                                    // These high bits exist only on the local copy and record
                                    // which branch of productValueText needs the string form.
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                }
                if (((dirtyFlags & 0xa00cL) != 0)) {
                        if (orderProduct != null) {
                            // read orderProduct.weight
                            productWeight = orderProduct.getWeight();
                        }
                        // Same rule as value: weight 12 sets 0x2000000 and is shown as "12", while
                        // weight 0 sets 0x1000000 and is shown as an empty field.
                        productWeightSet = productWeight != 0;
                        if (((dirtyFlags & 0xa00cL) != 0)) {
                            if (productWeightSet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                }

                if (((dirtyFlags & 0x880cL) != 0)) {
                        if (orderProduct != null) {
                            // read orderProduct.name
                            productName = orderProduct.getName();
                        }
                }
        }
        // Reading the shipment re-registers slot 4. A null order or shipment leaves all three
        // flags at 0, which unchecks every box.
        if ((dirtyFlags & 0x8014L) != 0) {

                if (order != null) {
                    orderShipment = order.getShipment();
                }
                    updateRegistration(4, orderShipment);

                if (orderShipment != null) {
                    // read orderShipment.tent
                    orderShipmentTent = orderShipment.getTent();
                    // read orderShipment.refrigirator
                    orderShipmentRefrigirator = orderShipment.getRefrigirator();
                    // read orderShipment.isoterm
                    orderShipmentIsoterm = orderShipment.getIsoterm();
                }
                // Only the exact value 1 checks a box. For example, tent 0 or 2 leaves shipTent
                // unchecked.
                orderShipmentTentChecked = orderShipmentTent == 1;
                orderShipmentRefrigiratorChecked = orderShipmentRefrigirator == 1;
                orderShipmentIsotermChecked = orderShipmentIsoterm == 1;
                    // The checked and unchecked bit pairs (0x800000/0x400000, 0x20000/0x10000,
                    // 0x80000/0x40000) are recorded locally but are not read later in the pass.
                    if (((dirtyFlags & 0x8014L) != 0)) {
                        if (orderShipmentTentChecked) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if (((dirtyFlags & 0x8014L) != 0)) {
                        if (orderShipmentRefrigiratorChecked) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if (((dirtyFlags & 0x8014L) != 0)) {
                        if (orderShipmentIsotermChecked) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
        }
        if ((dirtyFlags & 0x8204L) != 0) {

                if (order != null) {
                    // read order.price
                    orderPrice = order.getPrice();
                }
        }
        // 0xc024 adds the to-address bit 0x4000 to the order, city and full bits. Slot 5 is
        // re-registered with the current to city.
        if ((dirtyFlags & 0xc024L) != 0) {

                if (order != null) {
                    // read order.to
                    orderTo = order.getTo();
                }
                    updateRegistration(5, orderTo);

                if (orderTo != null) {
                    // read orderTo.address
                    orderToAddress = orderTo.getAddress();
                }
                    // As with the from city, an address-only change (0x4000) is excluded, so the
                    // listener is read only for 0x20, 0x4 or 0x8000.
                    if (((dirtyFlags & 0x8024L) != 0)) {
                        if (orderTo != null) {
                            // read orderTo.onAddressChanged
                            onAddressChangedTo = orderTo.onAddressChanged;
                        }
                    }
        }
        if ((dirtyFlags & 0x8104L) != 0) {

                if (order != null) {
                    // read order.dateTo
                    orderDateTo = order.getDateTo();
                }
        }
        if ((dirtyFlags & 0x8404L) != 0) {

                if (order != null) {
                    // read order.notes
                    orderNotes = order.getNotes();
                }
        }
        }
        // The string conversion runs only when the value was nonzero, so String.valueOf never sees
        // the zero case shown as empty.
        if ((dirtyFlags & 0x2000000L) != 0) {
            productWeightString = String.valueOf(productWeight);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            productValueString = String.valueOf(productValue);
        }
        // zero value and weight are shown as empty fields
        if ((dirtyFlags & 0x900cL) != 0) {
            productValueText = productValueSet ? productValueString : "";
        }
        if ((dirtyFlags & 0xa00cL) != 0) {
            productWeightText = productWeightSet ? productWeightString : "";
        }
        // The order's watchers go onto the date, price and notes fields only for a new order, an
        // order-wide change or a full rebind. A null order passes null watchers here.
        if ((dirtyFlags & 0x8004L) != 0) {
            this.dateFrom.addTextChangedListener(onDateFromChangedOrder);
            this.dateTo.addTextChangedListener(onDateToChangedOrder);
            this.mboundView11.addTextChangedListener(onPriceChangedOrder);
            this.mboundView12.addTextChangedListener(onNotesChangedOrder);
        }
        if ((dirtyFlags & 0x8084L) != 0) {
            // The date is handed to TypefaceBindingAdapter.setDateText with a null third argument.
            // Any formatting is up to that adapter.
            TypefaceBindingAdapter.setDateText(this.dateFrom, orderDateFrom, (String) null);
        }
        if ((dirtyFlags & 0x8104L) != 0) {
            TypefaceBindingAdapter.setDateText(this.dateTo, orderDateTo, (String) null);
        }
        if ((dirtyFlags & 0x8045L) != 0) {
            // The from address goes into view 1 whenever the order, the city or its address
            // changes.
            TextViewBindingAdapter.setText(this.mboundView1, orderFromAddress);
        }
        // The from watcher is attached under the narrower mask 0x8005, so an address-only change
        // does not reach this call.
        if ((dirtyFlags & 0x8005L) != 0) {
            this.mboundView1.addTextChangedListener(onAddressChangedFrom);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, orderPrice);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, orderNotes);
        }
        // The destination address goes into view 3 under the same order, city and address bits
        // that re-read it above.
        if ((dirtyFlags & 0xc024L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, orderToAddress);
        }
        if ((dirtyFlags & 0x8024L) != 0) {
            this.mboundView3.addTextChangedListener(onAddressChangedTo);
        }
        if ((dirtyFlags & 0x880cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, productName);
        }
        // The three product watchers go onto the name, value and weight fields only for a
        // product-wide, order-wide or full rebind.
        if ((dirtyFlags & 0x800cL) != 0) {
            this.mboundView5.addTextChangedListener(onNameChangedProduct);
            this.mboundView6.addTextChangedListener(onValueChangedProductOrder);
            this.mboundView7.addTextChangedListener(onWeightChangedProductOrder);
        }
        // Writes "" for a zero value or the decimal text otherwise, as chosen in productValueText.
        if ((dirtyFlags & 0x900cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, productValueText);
        }
        if ((dirtyFlags & 0xa00cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productWeightText);
        }
        // Under 0x8014 all three checkboxes are written together from the shipment's tent,
        // refrigirator and isoterm values.
        if ((dirtyFlags & 0x8014L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipIsoterm, orderShipmentIsotermChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipRefrig, orderShipmentRefrigiratorChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shipTent, orderShipmentTentChecked);
        }
    }

    /**
     * Inflates the layout through DataBindingUtil with the default binding component, optionally
     * attaching it to root.
     */
    public static FragmentCustomerOrderPlaceNewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerOrderPlaceNewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCustomerOrderPlaceNewBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_customer_order_place_new, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent or attachment and then goes through bind, so the root tag check
     * applies.
     */
    public static FragmentCustomerOrderPlaceNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerOrderPlaceNewBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_customer_order_place_new, null, false), bindingComponent);
    }

    public static FragmentCustomerOrderPlaceNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomerOrderPlaceNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of a layout inflated for binding carries this tag. Any other tag, including
        // null, throws a RuntimeException instead of building a binding on the wrong view.
        if (!"layout/fragment_customer_order_place_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerOrderPlaceNewBinding(bindingComponent, view);
    }
}
