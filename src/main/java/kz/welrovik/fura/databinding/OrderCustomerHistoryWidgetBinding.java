/*
 * Fills an order history card with the order's photo, start date, product name and quantity,
 * origin and destination city names, and price, rebinding each view only when an input it depends
 * on changes. Besides the order, the nested product and both City objects are observed in their
 * own slots, and executeBindings re-registers those slots each time it reads the nested objects,
 * so the listeners follow the current order. Per-slot callbacks set bits in one shared dirty word
 * guarded by the object's lock. executeBindings consumes those bits, computes display strings and
 * pushes them to the views under the same masks.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class OrderCustomerHistoryWidgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView fromText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final ImageView photoImage;
    @NonNull
    private final TextView toText;
    @NonNull
    private final TextView valueText;
    @Nullable
    private Order mOrder;

    /**
     * Bits are 0x1 for the from city, 0x2 for the order, 0x4 for the product and 0x8 for the to
     * city (each a whole-object change), then 0x10 for dateFrom, 0x20 for price, 0x40 for product
     * name, 0x80 for product value and 0x100 for a full refresh. Bits 0x200 and above are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OrderCustomerHistoryWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 is the from city, 1 the order, 2 the product and 3 the to city.
        super(bindingComponent, root, 4);
        // Eight views are found: 0 is the card root, 1 the photo, 2 the date, 3 the product name,
        // 4 from, 5 to, 6 the value and 7 the price.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.fromText = (TextView) bindings[4];
        this.fromText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.photoImage = (ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.toText = (TextView) bindings[5];
        this.toText.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // order
            case BR.order:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(@Nullable Order order) {
        // The order uses slot 1; slots 0, 2 and 3 are filled later by executeBindings from this
        // order's nested objects.
        updateRegistration(1, order);
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is routed to the handler for the type stored there, so these casts rely on the
        // slot numbers used in the updateRegistration calls staying the same.
        switch (localFieldId) {
            case 0:
                return onChangeFromOrder((City) object, fieldId);
            case 1:
                return onChangeOrder((Order) object, fieldId);
            case 2:
                return onChangeProductOrder((Product) object, fieldId);
            case 3:
                return onChangeToOrder((City) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFromOrder(City fromOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrder(Order order, int fieldId) {
        // Only date and price have their own bits; changes to from, to, product or photos on the
        // order reach the views only through a whole-order notification, which sets 0x2, a bit
        // present in every mask.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.dateFrom: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.price: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProductOrder(Product productOrder, int fieldId) {
        // Product name and value have separate bits, so a value change (0x80) redraws only the
        // quantity text (mask 0x186) and leaves the name alone.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.name: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.value: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToOrder(City toOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        // Copying and clearing under the lock lets the local copy then gain bits 0x200 and up,
        // which record price decisions without touching the shared field.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fromOrderName = null;
        String productOrderValueString = null;
        City fromOrder = null;
        boolean priceEmpty = false;
        int productOrderValue = 0;
        String priceOriginal = null;
        Order order = mOrder;
        boolean priceNegotiable = false;
        City toOrder = null;
        String productOrderValueKbm = null;
        String priceDisplay = null;
        Date orderDateFrom = null;
        boolean priceOriginalNull = false;
        String toOrderName = null;
        String productOrderName = null;
        Product productOrder = null;
        List<Photo> orderPhotos = null;
        String photoInCollection = null;

        // 0x1ff covers every bit that the callbacks and invalidateAll can set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x103 is from city, order or full refresh.
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (order != null) {
                        // read order.from
                        fromOrder = order.getFrom();
                    }
                    // Moving the slot 0 listener to the current from city keeps edits to that city
                    // reporting through onChangeFromOrder; when the order or city is null, null is
                    // passed and the slot no longer observes a city.
                    updateRegistration(0, fromOrder);

                    if (fromOrder != null) {
                        // read order.from.name
                        fromOrderName = fromOrder.getName();
                    }
            }
            if (((dirtyFlags & 0x112L) != 0)) {

                    if (order != null) {
                        // read order.dateFrom
                        orderDateFrom = order.getDateFrom();
                    }
            }
            // 0x1c6 is any product bit (0x4, 0x40, 0x80) plus order or full refresh; the product
            // is read and re-registered in slot 2 once, then split into value work and name work.
            if (((dirtyFlags & 0x1c6L) != 0)) {

                    if (order != null) {
                        // read order.product
                        productOrder = order.getProduct();
                    }
                    updateRegistration(2, productOrder);

                // 0x186 leaves out the name bit, so a name-only change skips this. A value of 20
                // becomes "20" followed by the kbm string resource; a null product leaves the
                // value at 0, giving "0" followed by that string.
                if (((dirtyFlags & 0x186L) != 0)) {

                        if (productOrder != null) {
                            // read order.product.value
                            productOrderValue = productOrder.getValue();
                        }

                        // read String.valueOf(order.product.value)
                        productOrderValueString = String.valueOf(productOrderValue);

                        // read (String.valueOf(order.product.value)) + (getRoot().getResources().getString(R.string.kbm))
                        productOrderValueKbm = productOrderValueString + (getRoot().getResources().getString(R.string.kbm));
                }
                // 0x146 leaves out the value bit, so a value-only change skips reading the name.
                if (((dirtyFlags & 0x146L) != 0)) {

                        if (productOrder != null) {
                            // read order.product.name
                            productOrderName = productOrder.getName();
                        }
                }
            }
            // 0x122 is price, order or full refresh.
            if (((dirtyFlags & 0x122L) != 0)) {

                    if (order != null) {
                        // read order.price
                        priceOriginal = order.getPrice();
                    }

                    // read order.price == null
                    priceOriginalNull = priceOriginal == null;
                // Records a null price in local bit 0x400 and a non-null price in 0x200, so the
                // isEmpty check further down runs only on a real string.
                if (((dirtyFlags & 0x122L) != 0)) {
                    if (priceOriginalNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x10a is to city, order or full refresh; the slot 3 listener is moved in the same
            // way as slot 0.
            if (((dirtyFlags & 0x10aL) != 0)) {

                    if (order != null) {
                        // read order.to
                        toOrder = order.getTo();
                    }
                    updateRegistration(3, toOrder);

                    if (toOrder != null) {
                        // read order.to.name
                        toOrderName = toOrder.getName();
                    }
            }
            // 0x102 is only order or full refresh, because the photo list has no bit of its own;
            // ResourceUtility.firstPhoto turns the list into the string handed to the image view.
            if (((dirtyFlags & 0x102L) != 0)) {

                    if (order != null) {
                        // read order.photos
                        orderPhotos = order.getPhotos();
                    }
                // read ResourceUtility.firstPhoto(order.photos)
                photoInCollection = ResourceUtility.firstPhoto(orderPhotos);
            }
        }

        // Gated by bit 0x200, so isEmpty is never called on a null price.
        if ((dirtyFlags & 0x200L) != 0) {

                if (priceOriginal != null) {
                    // read order.price.isEmpty()
                    priceEmpty = priceOriginal.isEmpty();
                }
        }
        // A null price gives true, "" gives true and "5000" gives false; the result is also noted
        // in local bit 0x1000 (true) or 0x800 (false).
        if ((dirtyFlags & 0x122L) != 0) {
            // read (order.price == null) ? true : order.price.isEmpty()
            priceNegotiable = priceOriginalNull ? true : priceEmpty;
            if (((dirtyFlags & 0x122L) != 0)) {
                if (priceNegotiable) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // a missing or empty price is shown as negotiable
            priceDisplay = priceNegotiable ? getRoot().getResources().getString(R.string.negotiable) : priceOriginal;
        }

        // Each view is set under the same mask that computed its value, so a view is only touched
        // in a pass that recomputed it.
        if ((dirtyFlags & 0x112L) != 0) {
            // Hands the start date to the app's date-text adapter, with null as the third
            // argument.
            TypefaceBindingAdapter.setDateText(this.dateText, orderDateFrom, (String) null);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, productOrderName);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The box drawable loaded from resources is passed along with the photo string.
            ImageBindingAdapter.setUrl(this.photoImage, photoInCollection, getDrawableFromResource(getRoot(), R.drawable.box));
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.fromText, fromOrderName);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.toText, toOrderName);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, productOrderValueKbm);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceDisplay);
        }
    }

    @NonNull
    public static OrderCustomerHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderCustomerHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderCustomerHistoryWidgetBinding)DataBindingUtil.inflate(inflater, R.layout.order_customer_history_widget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderCustomerHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderCustomerHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_customer_history_widget, null, false), bindingComponent);
    }
    @NonNull
    public static OrderCustomerHistoryWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderCustomerHistoryWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root tag names the order_customer_history_widget layout, so views from
        // other layouts cannot be wrapped.
        if (!"layout/order_customer_history_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCustomerHistoryWidgetBinding(bindingComponent, view);
    }

    static {
        // No includes and no views looked up by id alone; each of the eight views is located
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
