/*
 * Binds one order to a card layout that shows a photo, the start date, the product name, the
 * origin and destination city names, the product's value and weight, and the price. Changes set
 * bits in one shared dirty mask: setOrder and the observable callbacks from the order, its product
 * and its two cities each set their own bits. On the next pass, executeBindings takes the mask,
 * re-reads only the parts of the order those bits reach and pushes them into the matching views.
 * The static inflate and bind methods build the binding for the order_widget layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.binding.TypefaceBindingAdapter;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Product;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.utility.ResourceUtility;

public class OrderWidgetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the two buttons' ids to slots 9 and 10 of the bindings array so mapBindings can fill
     * them in by id; the other slots 0 to 8 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsBtn, 9);
        sViewsWithIds.put(R.id.callBtn, 10);
    }

    public final Button callBtn;
    private final CardView cardView;
    private final ImageView imageView;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final Button smsBtn;
    /**
     * The bound order; read only inside executeBindings, which treats null as "show nothing" for
     * every field.
     */
    private Order mOrder;

    public OrderWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 is the origin city, 1 the order, 2 its product and 3 the
        // destination city, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[10];
        this.cardView = (CardView) bindings[0];
        // The layout tags on the nine bound views are cleared once they have been matched to their
        // array slots; the two buttons are untouched.
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[8];
        this.mboundView7.setTag(null);
        this.smsBtn = (Button) bindings[9];
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // schedules writes into all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the bit every mask in executeBindings includes, so one full pass
                // refreshes every view; it replaces any bits already set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a nested product or city change, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
            case BR.order : // order
                setOrder((Order) variable);
                break;
            default:
                // Returning false lets the caller tell that this layout has no variable with that
                // id.
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // Registers slot 1 on the new order so its later property changes reach onChangeOrder; bit
        // 0x2 then makes every dependent view re-read from it.
        updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number; a slot outside 0 to 3 reports no change and leaves the mask
        // alone.
        switch (localFieldId) {
            case 0 :
                return onChangeFromOrder((City) object, fieldId);
            case 1 :
                return onChangeOrder((Order) object, fieldId);
            case 2 :
                return onChangeProductOrder((Product) object, fieldId);
            case 3 :
                return onChangeToOrder((City) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the origin city is tracked, setting bit 0x1, which reaches
     * only the origin-name view through mask 0x203.
     */
    private boolean onChangeFromOrder(City FromOrder, int fieldId) {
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
     * A whole-order change sets 0x2, which every mask in executeBindings includes; dateFrom (0x10)
     * and price (0x20) refresh only their own views.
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
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.price: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Product changes: a whole-object change sets 0x4, which reaches name, value and weight
     * together; name (0x40), value (0x80) and weight (0x100) each refresh only their own view.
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
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.value: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.weight: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change of the destination city is tracked, setting bit 0x8, which
     * reaches only the destination-name view through mask 0x20a.
     */
    private boolean onChangeToOrder(City ToOrder, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and zeroes it under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Photo> photosOrder = null;
        int ProductValue = 0;
        String firstPhotoUrl = null;
        kz.welrovik.fura.models.reference.City FromOrder = null;
        java.lang.String FromOrderName = null;
        kz.welrovik.fura.models.operation.Product ProductOrder = null;
        java.lang.String stringValueBindingUtilityToValueNameResourceInt = null;
        boolean PriceIsNull = false;
        kz.welrovik.fura.models.operation.Order order = mOrder;
        boolean PriceIsEmpty = false;
        java.lang.String ProductName = null;
        Date OrderDateFrom = null;
        kz.welrovik.fura.models.reference.City ToOrder = null;
        int ProductWeight = 0;
        java.lang.String price = null;
        boolean PriceNegotiable = false;
        java.lang.String ToOrderName = null;
        java.lang.String OrderPrice = null;

        // 0x3ff covers every input bit; when none is set, all the reads are skipped and the view
        // updates below see a mask that matches nothing.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x203L) != 0) {
                    if (order != null) {
                        // read Order.from
                        FromOrder = order.getFrom();
                    }
                    // Re-registering slot 0 on each read moves the listener to whatever city the
                    // order now holds, or clears it when the order or its origin is null.
                    updateRegistration(0, FromOrder);
                if (FromOrder != null) {
                    // read Order.from.name
                    FromOrderName = FromOrder.getName();
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                    if (order != null) {
                        // read Order.dateFrom
                        OrderDateFrom = order.getDateFrom();
                    }
            }
            // The product is read whenever any of its three fields or the product itself changed,
            // so slot 2 follows the current product before the narrower masks below pick which
            // fields to read.
            if ((dirtyFlags & 0x3c6L) != 0) {
                    if (order != null) {
                        // read Order.product
                        ProductOrder = order.getProduct();
                    }
                    updateRegistration(2, ProductOrder);


                // A null product leaves the value at 0, so the text still becomes "0" plus the kbm
                // string; a value of 12 gives "12" followed by that string.
                if ((dirtyFlags & 0x286L) != 0) {
                        if (ProductOrder != null) {
                            // read Order.product.value
                            ProductValue = ProductOrder.getValue();
                        }


                        // read (Order.product.value) + (@string/kbm)
                        stringValueBindingUtilityToValueNameResourceInt = (java.lang.String.valueOf(ProductValue)) + (getRoot().getResources().getString(R.string.kbm));
                }
                if ((dirtyFlags & 0x306L) != 0) {
                        if (ProductOrder != null) {
                            // read Order.product.weight
                            ProductWeight = ProductOrder.getWeight();
                        }
                }
                if ((dirtyFlags & 0x246L) != 0) {
                        if (ProductOrder != null) {
                            // read Order.product.name
                            ProductName = ProductOrder.getName();
                        }
                }
            }
            // Price input: whole order, price property or full refresh; a null order gives a null
            // price.
            if ((dirtyFlags & 0x222L) != 0) {
                    if (order != null) {
                        // read Order.price
                        OrderPrice = order.getPrice();
                    }


                    // read Order.price == null
                    PriceIsNull = (OrderPrice) == (null);
                // Bits 0x800 and 0x400 record which side of the null check was taken, so the
                // emptiness test below runs only for a non-null price.
                if((dirtyFlags & 0x222L) != 0) {
                    if(PriceIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Same pattern as the origin: slot 3 is moved to the current destination city before
            // its name is read.
            if ((dirtyFlags & 0x20aL) != 0) {
                    if (order != null) {
                        // read Order.to
                        ToOrder = order.getTo();
                    }
                    updateRegistration(3, ToOrder);
                if (ToOrder != null) {
                    // read Order.to.name
                    ToOrderName = ToOrder.getName();
                }
            }
            // Photos change only with the whole order, so they share mask 0x202; the first photo's
            // address comes from ResourceUtility.firstPhoto, which also receives null when the
            // order is null.
            if ((dirtyFlags & 0x202L) != 0) {
                    if (order != null) {
                        // read Order.photos
                        photosOrder = order.getPhotos();
                    }


                    // read ResourceUtility.firstPhoto(Order.photos)
                    firstPhotoUrl = ResourceUtility.firstPhoto(photosOrder);
            }
        }


        // Reached only through bit 0x400, so isEmpty is never called on a null price.
        if ((dirtyFlags & 0x400L) != 0) {
                if (OrderPrice != null) {
                    // read Order.price.empty
                    PriceIsEmpty = OrderPrice.isEmpty();
                }
        }
        // Trace: price null gives true; price "" gives false then isEmpty true, so true; price
        // "5000" gives false; bits 0x2000 and 0x1000 record the outcome.
        if ((dirtyFlags & 0x222L) != 0) {

                    // read Order.price == null ? true : Order.price.empty
                    PriceNegotiable = PriceIsNull ? true : PriceIsEmpty;
            if((dirtyFlags & 0x222L) != 0) {
                if(PriceNegotiable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {

                if (PriceNegotiable) {
                    // missing or empty price is shown as negotiable
                    price = getRoot().getResources().getString(R.string.negotiable);
                }
                else {
                    price = OrderPrice;
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The box drawable is passed to the image adapter along with the first photo's
            // address, which may be null.
            ImageBindingAdapter.setUrl(this.imageView, firstPhotoUrl, getDrawableFromResource(getRoot(), R.drawable.box));
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // The start date goes through the date adapter with a null second argument; the view
            // is touched only when the date or the order changed.
            TypefaceBindingAdapter.setDateText(this.mboundView1, OrderDateFrom, (String) null);
        }
        if ((dirtyFlags & 0x246L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ProductName);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, FromOrderName);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, ToOrderName);
        }
        if ((dirtyFlags & 0x286L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, stringValueBindingUtilityToValueNameResourceInt);
        }
        if ((dirtyFlags & 0x306L) != 0) {

            // The weight is passed as an int to the tonnage adapter, so a null product shows 0.
            TypefaceBindingAdapter.setTonText(this.mboundView6, ProductWeight);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // Shows either the order's own price text or the negotiable string chosen above.
            TextViewBindingAdapter.setText(this.mboundView7, price);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil with the default component; this overload and the next one
     * take a parent and an attach flag.
     */
    public static OrderWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.order_widget, root, attachToRoot, bindingComponent);
    }
    public static OrderWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then binds, so the view's tag is checked in bind.
     */
    public static OrderWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_widget, null, false), bindingComponent);
    }
    public static OrderWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag of the order_widget layout; any other or missing tag throws
        // instead of binding views by the wrong slots.
        if (!"layout/order_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderWidgetBinding(bindingComponent, view);
    }
}
