/*
 * Binds a Call to a card layout that shows a photo, a date, a product name, origin and destination
 * city names, a product value and a price, and exposes the sms and call buttons. Setting the call,
 * or a change reported by an observed order, product or city, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the Call graph, and updates only the views whose mask meets the dirty bits. Each pass
 * re-registers the observed objects in slots 0 to 3, and onFieldChange maps those slot numbers
 * back to the kind of object. Instances are created through the static inflate and bind factories.
 */
package kz.welrovik.fura.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Product;
import kz.welrovik.fura.models.reference.City;

public class CallDriverWidgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two button ids to slots 8 and 9 of the array that mapBindings fills; slots 0 to
        // 7 hold the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smsBtn, 8);
        sViewsWithIds.put(R.id.callBtn, 9);
    }
    public final android.widget.Button callBtn;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.ImageView photoView;
    private final android.widget.TextView dateView;
    private final android.widget.TextView productNameView;
    private final android.widget.TextView fromNameView;
    private final android.widget.TextView toNameView;
    private final android.widget.TextView valueView;
    private final android.widget.TextView priceView;
    public final android.widget.Button smsBtn;
    /**
     * May be null; then every read below is skipped, so the price falls back to the negotiable
     * text and the value shows 0 with the kbm suffix.
     */
    private Call mCall;

    public CallDriverWidgetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // 10 slots in all: indices 0 to 7 are the bound views and 8 and 9 are the buttons found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.callBtn = (android.widget.Button) bindings[9];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Each bound view's layout tag is cleared once the view has been mapped.
        this.cardView.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[1];
        this.photoView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[3];
        this.productNameView.setTag(null);
        this.fromNameView = (android.widget.TextView) bindings[4];
        this.fromNameView.setTag(null);
        this.toNameView = (android.widget.TextView) bindings[5];
        this.toNameView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[6];
        this.valueView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        this.smsBtn = (android.widget.Button) bindings[8];
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x100
        // alone; every view mask below includes 0x100, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from only a single field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 3 is accepted and routed to setCall; any other id changes nothing
            // and returns false.
            if (3 == variableId) {
                setCall((Call) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The call itself is not registered as an observable; bit 0x10 appears in every view mask
     * below, so replacing the call refreshes the whole card.
     */
    public void setCall(Call Call) {
        this.mCall = Call;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of this binding's own call property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.call);
        super.requestRebind();
    }
    public Call getCall() {
        return mCall;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 order, 1
        // product, 2 destination city, 3 origin city; true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderCall((Order) object, fieldId);
            case 1 :
                return onChangeProductOrder((Product) object, fieldId);
            case 2 :
                return onChangeToOrderCall((City) object, fieldId);
            case 3 :
                return onChangeFromOrderCal((City) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-order change sets 0x1, which is in every view mask except the date's; a price change
     * sets only 0x20, which only the price mask 0x131 contains.
     */
    private boolean onChangeOrderCall(Order OrderCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-product change sets 0x2, refreshing both name and value; a name change (0x40)
     * touches only the name view and a value change (0x80) only the value view.
     */
    private boolean onChangeProductOrder(Product ProductOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes are tracked; bit 0x4 appears only in the destination mask 0x115.
     */
    private boolean onChangeToOrderCall(City ToOrderCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes are tracked; bit 0x8 appears only in the origin mask 0x119.
     */
    private boolean onChangeFromOrderCal(City FromOrderCal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a bit set by another thread
        // during this pass asks for a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productOrderValue = 0;
        java.lang.String priceText = null;
        boolean orderCallPriceIsNullOrEmpty = false;
        boolean orderCallPriceIsEmpty = false;
        java.util.Date callDate = null;
        kz.welrovik.fura.models.operation.Call call = mCall;
        java.lang.String firstPhotoUrl = null;
        java.lang.String valueText = null;
        java.util.List<kz.welrovik.fura.models.auth.Photo> orderCallPhotos = null;
        kz.welrovik.fura.models.operation.Order orderCall = null;
        kz.welrovik.fura.models.operation.Product productOrder = null;
        java.lang.String orderCallPrice = null;
        kz.welrovik.fura.models.reference.City toOrderCall = null;
        java.lang.String toOrderCallName = null;
        boolean orderCallPriceIsNull = false;
        java.lang.String productOrderName = null;
        java.lang.String fromOrderCalName = null;
        kz.welrovik.fura.models.reference.City fromOrderCal = null;

        // 0x1ff covers the nine bits set from outside; bits 0x200 to 0x1000 are only set locally
        // in this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x110L) != 0) && (call != null)) {
                    // read Call.Date
                    callDate = call.getDate();
            }
            if (call != null) {
                    // read Call.order
                    orderCall = call.getOrder();
            }
                // Runs whenever anything is dirty, so when the call or its order is replaced, slot
                // 0 follows the current order, null included.
                updateRegistration(0, orderCall);


            // 0x1d3 is the union of the name mask 0x153 and the value mask 0x193, so the product
            // is read and registered once for both.
            if ((dirtyFlags & 0x1d3L) != 0) {
                    // read Call.order.product
                    productOrder = (orderCall != null) ? orderCall.getProduct() : null;
                updateRegistration(1, productOrder);


                if (((dirtyFlags & 0x153L) != 0) && (productOrder != null)) {
                            // read Call.order.product.name
                            productOrderName = productOrder.getName();
                }
                if (((dirtyFlags & 0x193L) != 0) && (productOrder != null)) {
                            // read Call.order.product.value
                            productOrderValue = productOrder.getValue();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    // read ResourceUtility.firstPhoto(Call.order.photos)
                if (orderCall != null) {
                        // read Call.order.photos
                        orderCallPhotos = orderCall.getPhotos();
                }
                    // When there is no order, firstPhoto is handed a null list.
                    firstPhotoUrl = kz.welrovik.fura.utility.ResourceUtility.firstPhoto(orderCallPhotos);
            }


            if ((dirtyFlags & 0x115L) != 0) {
                    // read Call.order.to
                    toOrderCall = (orderCall != null) ? orderCall.getTo() : null;
                updateRegistration(2, toOrderCall);


                // With no destination city the name stays null and that is what the view receives.
                if (toOrderCall != null) {
                        // read Call.order.to.name
                        toOrderCallName = toOrderCall.getName();
                }
            }


            if ((dirtyFlags & 0x131L) != 0) {
                    // read Call.order.price
                    orderCallPrice = (orderCall != null) ? orderCall.getPrice() : null;


                    // read (Call.order.price) == (null)
                    orderCallPriceIsNull = orderCallPrice == null;
                if((dirtyFlags & 0x131L) != 0) {
                    if(orderCallPriceIsNull) {
                            // Local bit 0x1000 marks a null price and 0x800 a non-null one; only
                            // 0x800 lets isEmpty run below, so a null price never reaches isEmpty.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x119L) != 0) {
                    // read Call.order.from
                    fromOrderCal = (orderCall != null) ? orderCall.getFrom() : null;
                updateRegistration(3, fromOrderCal);


                // With no origin city the name stays null and that is what the view receives.
                if (fromOrderCal != null) {
                        // read Call.order.from.name
                        fromOrderCalName = fromOrderCal.getName();
                }
            }


            if ((dirtyFlags & 0x193L) != 0) {
                    // read String.valueOf(Call.order.product.value) followed by the kbm unit
                    valueText = (java.lang.String.valueOf(productOrderValue)).concat(getRoot().getResources().getString(R.string.kbm));
            }
        }

        if ((dirtyFlags & 0x800L)!= 0) {
            // The null check repeats the 0x800 condition, since that bit is set here only for a
            // non-null price.
            if (orderCallPrice != null) {
                    // read Call.order.price.isEmpty()
                    orderCallPriceIsEmpty = orderCallPrice.isEmpty();
            }
        }

        if ((dirtyFlags & 0x131L) != 0) {
                // read (Call.order.price == null) || Call.order.price.isEmpty()
                orderCallPriceIsNullOrEmpty = (orderCallPriceIsNull) ? (true) : (orderCallPriceIsEmpty);
            if((dirtyFlags & 0x131L) != 0) {
                if(orderCallPriceIsNullOrEmpty) {
                        // 0x400 marks a null or empty price and 0x200 a filled one; neither bit is
                        // read later in this method.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x131L) != 0) {
                // a missing or empty price is shown as negotiable
                priceText = (orderCallPriceIsNullOrEmpty) ? (getRoot().getResources().getString(R.string.negotiable)) : (orderCallPrice);
        }

        if ((dirtyFlags & 0x111L) != 0) {
                // Refreshed on call or order changes and on a full refresh, passing the first
                // photo URL, which may be derived from a null list, along with the box drawable.
                kz.welrovik.fura.binding.ImageBindingAdapter.setUrl(this.photoView, firstPhotoUrl, getDrawableFromResource(getRoot(), R.drawable.box));
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // The date comes from the call itself rather than an observed object, so only a
                // new call (0x10) or a full refresh (0x100) updates it.
                kz.welrovik.fura.binding.TypefaceBindingAdapter.setDateText(this.dateView, callDate, null);
        }
        if ((dirtyFlags & 0x153L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, productOrderName);
        }
        if ((dirtyFlags & 0x119L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fromNameView, fromOrderCalName);
        }
        if ((dirtyFlags & 0x115L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.toNameView, toOrderCallName);
        }
        if ((dirtyFlags & 0x193L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((dirtyFlags & 0x131L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }
    /**
     * The field initializer runs before the constructor body, so this all-ones value lasts only
     * until invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CallDriverWidgetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CallDriverWidgetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CallDriverWidgetBinding>inflate(inflater, R.layout.call_driver_widget, root, attachToRoot, bindingComponent);
    }
    public static CallDriverWidgetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CallDriverWidgetBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.call_driver_widget, null, false), bindingComponent);
    }
    public static CallDriverWidgetBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CallDriverWidgetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, and puts the tag it found into
        // the exception message.
        if (!"layout/call_driver_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CallDriverWidgetBinding(bindingComponent, view);
    }
}
