/*
 * Binds an Order to a card view: a photo, the start date, the product name, the origin and
 * destination city names, a product value with a unit string, and a price that falls back to a
 * negotiable label. Setters and change callbacks only set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose masks they touch. The order, its product and its two cities each sit in their
 * own observable slot, which is re-registered whenever executeBindings re-reads them.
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

public class OrderDriverHistoryWidgetBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two button ids to binding indices 8 and 9, so mapBindings finds these views by id
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsBtn, 8);
        sViewsWithIds.put(R.id.callBtn, 9);
    }
    // views
    public final Button callBtn;
    /**
     * The root card sits at binding index 0; indices 1 to 7 are the image and text views filled in
     * executeBindings.
     */
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView productPrice;
    public final Button smsBtn;
    // variables
    private Order mOrder;

    // runtime data binds
    private long mDirtyFlags = -1L;

    public OrderDriverHistoryWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, used by updateRegistration: 0 origin city, 1 order, 2 product, 3
        // destination city.
        super(bindingComponent, root, 4);
        // Ten views in all: indices 0 to 7 come from binding tags in the layout, and 8 and 9 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.callBtn = (Button) bindings[9];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.productPrice = (TextView) bindings[7];
        this.productPrice.setTag(null);
        this.smsBtn = (Button) bindings[8];
        setRootTag(root);
        // Schedules a first pass that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x100 lies inside every view mask, so this
                // already covers any bits that were pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than BR.order, so the caller can tell that the variable
        // is not used by this layout.
        boolean variableSet = true;
        switch(variableId) {
                // order
                case BR.order :
                    setOrder((Order) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
        }

    public void setOrder(Order order) {
        // Moves slot 1 to the new order so that its property changes reach onChangeOrder. The 0x2
        // bit then refreshes every view, because each mask in executeBindings contains it.
        updateRegistration(1, order);
        this.mOrder = order;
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
        // Slot numbers are the ones passed to updateRegistration; an unknown slot reports no
        // change.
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
    private boolean onChangeFromOrder(City fromOrder, int fieldId) {
        switch (fieldId) {
            // A change to the origin city object sets 0x1, and only the origin-name mask 0x103
            // contains that bit.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrder(Order order, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // dateFrom
            case BR.dateFrom: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // price
            case BR.price: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductOrder(Product productOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // name
            case BR.name: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // value
            case BR.value: {
                synchronized(this) {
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
                synchronized(this) {
                        // Only the destination-name mask 0x10a contains 0x8.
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
        // Reads and clears under the lock, so changes that arrive while views are being set add
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Photo> orderPhotos = null;
        String productOrderName = null;
        Date orderDateFrom = null;
        int productOrderValue = 0;
        String valueText = null;
        String fromOrderName = null;
        City fromOrder = null;
        Product productOrder = null;
        String toOrderName = null;
        String orderPhotoUrl0 = null;
        Order order = mOrder;
        String orderPrice = null;
        City toOrder = null;
        boolean orderPriceIsNull = false;
        boolean orderPriceIsEmpty = false;
        String orderPriceText = null;
        boolean orderPriceMissing = false;

        // 0x1ff covers every input bit from 0x1 to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x103L) != 0) {
                    if (order != null) {
                        // read order.from
                        fromOrder = order.getFrom();
                    }
                    // Re-registers slot 0 with the order's current origin city, which is null when
                    // the order or its city is null. A city that was replaced on the order
                    // therefore stops raising 0x1.
                    updateRegistration(0, fromOrder);
                    if (fromOrder != null) {
                        // read order.from.name
                        fromOrderName = fromOrder.getName();
                    }
                }
                if ((dirtyFlags & 0x112L) != 0 && order != null) {
                    // read order.dateFrom
                    orderDateFrom = order.getDateFrom();
                }
                if ((dirtyFlags & 0x1c6L) != 0) {
                    if (order != null) {
                        // read order.product
                        productOrder = order.getProduct();
                    }
                    // Slot 2 follows the order's current product in the same way, so name and
                    // value changes on a replaced product are no longer observed.
                    updateRegistration(2, productOrder);
                    if ((dirtyFlags & 0x186L) != 0) {
                        if (productOrder != null) {
                            // read order.product.value
                            productOrderValue = productOrder.getValue();
                        }
                        // Built even when product is null, in which case the value stays 0.
                        // Example: value 20 gives "20" followed by the kbm string resource.
                        valueText = String.valueOf(productOrderValue) + getRoot().getResources().getString(R.string.kbm);
                    }
                    if ((dirtyFlags & 0x146L) != 0 && productOrder != null) {
                        // read order.product.name
                        productOrderName = productOrder.getName();
                    }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                    if (order != null) {
                        // read order.price
                        orderPrice = order.getPrice();
                    }
                    // The null result drives the branch bits below; only 0x200 (non-null) is read
                    // later, to guard the isEmpty call.
                    orderPriceIsNull = orderPrice == null;
                    if ((dirtyFlags & 0x122L) != 0) {
                        if (orderPriceIsNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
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
                if ((dirtyFlags & 0x102L) != 0) {
                    if (order != null) {
                        // read order.photos
                        orderPhotos = order.getPhotos();
                    }
                    // Only one photo URL is shown. The list is passed to firstPhoto as read, and
                    // it is still null when order is null.
                    orderPhotoUrl0 = ResourceUtility.firstPhoto(orderPhotos);
                }
        }
        if ((dirtyFlags & 0x200L) != 0 && orderPrice != null) {
                // read order.price.empty
                orderPriceIsEmpty = orderPrice.isEmpty();
        }
        // Example: a price of "5000" is shown as is, while null or "" makes orderPriceMissing
        // true.
        if ((dirtyFlags & 0x122L) != 0) {
                // Null counts as missing before isEmpty is used, so isEmpty is never called on a
                // null price.
                orderPriceMissing = orderPriceIsNull ? true : orderPriceIsEmpty;
                if ((dirtyFlags & 0x122L) != 0) {
                    if (orderPriceMissing) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {
                // a missing or empty price is shown as negotiable
                orderPriceText = orderPriceMissing ? getRoot().getResources().getString(R.string.negotiable) : orderPrice;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Passes the first photo URL together with the box drawable. This runs only on an
            // order change or a full invalidation, because photos are not watched as their own
            // property.
            ImageBindingAdapter.setUrl(this.mboundView1, orderPhotoUrl0, getDrawableFromResource(getRoot(), R.drawable.box));
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // Passes the date with a null third argument to the adapter.
            TypefaceBindingAdapter.setDateText(this.mboundView2, orderDateFrom, (String) null);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, productOrderName);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The origin name is null when the order or its origin city is null.
            TextViewBindingAdapter.setText(this.mboundView4, fromOrderName);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, toOrderName);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            // Sets the value text built from the product value and the kbm suffix.
            TextViewBindingAdapter.setText(this.mboundView6, valueText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.productPrice, orderPriceText);
        }
    }

    public static OrderDriverHistoryWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDriverHistoryWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding class for the layout id; attachToRoot decides
        // whether the card is added to root.
        return DataBindingUtil.<OrderDriverHistoryWidgetBinding>inflate(inflater, R.layout.order_driver_history_widget, root, attachToRoot, bindingComponent);
    }

    public static OrderDriverHistoryWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDriverHistoryWidgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the view and wraps it.
        return bind(inflater.inflate(R.layout.order_driver_history_widget, null, false), bindingComponent);
    }

    public static OrderDriverHistoryWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDriverHistoryWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout carries a different tag and is rejected
        // with a RuntimeException that names that tag.
        if (!"layout/order_driver_history_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDriverHistoryWidgetBinding(bindingComponent, view);
    }
}
