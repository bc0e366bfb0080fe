/*
 * Holds the views of activity_driver_active_order and fills them from a single Order. setOrder or
 * setVariable stores the order, registers for its change notices and raises a dirty bit, and
 * invalidateAll raises a bit of its own. Either path requests a rebind, and executeBindings then
 * reads the status, review and rating once and applies them to the buttons, the review block and
 * the rating bar. The same order is handed to the included customer widget binding, and that
 * binding's pending work is flushed at the end of every pass, so both draw from the same order.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.operation.Order;

/**
 * Binds an Order to the driver's order screen: the status decides which action buttons show, the
 * driver's review of the customer shows once written, and the included customer widget gets the
 * same order.
 */
public class ActivityDriverActiveOrderBinding extends ViewDataBinding {
    /**
     * The customer_widget layout is included inside view slot 1, and its binding object takes slot
     * 7 of the 10 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no expression: message goes to slot 8 and call goes to slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button call;
    public final Button message;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final RatingBar mboundView3;
    private final TextView mboundView4;
    private final CustomerWidgetBinding mboundView11;
    public final Button orderComplete;
    public final Button orderCustomerReview;
    private Order mOrder;
    /**
     * Bit 0x1 means the order changed and 0x2 means invalidateAll; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"customer_widget"}, new int[] {7}, new int[] {R.layout.customer_widget});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.call, 9);
    }

    public ActivityDriverActiveOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, which here is only the Order registered as
        // field 0 in setOrder.
        super(bindingComponent, root, 1);
        // Fills the 10 slots from the binding tags, the two ids and the include, using the two
        // static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.call = (Button) bindings[9];
        this.message = (Button) bindings[8];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each view that an expression drives has its binding tag cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView11 = (CustomerWidgetBinding) bindings[7];
        this.orderComplete = (Button) bindings[5];
        this.orderComplete.setTag(null);
        this.orderCustomerReview = (Button) bindings[6];
        this.orderCustomerReview.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets every view, even before an order is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind redraws the customer widget too.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included widget also counts as pending for this binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.order is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case BR.order:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // Moves the change listener to the new order before the field is replaced, so notices from
        // a previous order stop marking this binding dirty.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its order property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(Order Order, int fieldId) {
        // Only a whole-object notice (BR._all) marks the order dirty; a notice about a single
        // property of the order returns false and causes no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set raises fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        String statusOrder = null;
        String reviewCustomerOrder = null;
        int ratingCustomerOrder = 0;
        boolean isInWork = false;
        boolean isSuccess = false;
        boolean reviewCustomerIsEmpty = true;
        int orderCompleteVISIBILITY = 0;
        int orderCustomerReviewVISIBILITY = 0;
        int reviewContainerVISIBILITY = 0;

        // 0x3 covers both an order change and invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order the status and review stay null and the rating stays 0, so both
            // buttons and the review block end up GONE.
            if (order != null) {
                statusOrder = order.getStatus();
                reviewCustomerOrder = order.getReviewCustomer();
                ratingCustomerOrder = order.getRatingCustomer();
            }
            if (statusOrder != null) {
                isInWork = statusOrder.equals("inwork");
                isSuccess = statusOrder.equals("success");
            }
            if (reviewCustomerOrder != null) {
                reviewCustomerIsEmpty = reviewCustomerOrder.isEmpty();
            }
            // Example: status "inwork" shows the complete button and hides the review button.
            // "success" with an empty review shows the review button and hides the review block.
            // "success" with review "good" hides that button and shows the block with its rating
            // and text.
            orderCompleteVISIBILITY = isInWork ? View.VISIBLE : View.GONE;
            orderCustomerReviewVISIBILITY = isSuccess && reviewCustomerIsEmpty ? View.VISIBLE : View.GONE;
            reviewContainerVISIBILITY = reviewCustomerIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(reviewContainerVISIBILITY);
            RatingBarBindingAdapter.setRating(this.mboundView3, ratingCustomerOrder);
            TextViewBindingAdapter.setText(this.mboundView4, reviewCustomerOrder);
            this.mboundView11.setOrder(order);
            this.orderComplete.setVisibility(orderCompleteVISIBILITY);
            this.orderCustomerReview.setVisibility(orderCustomerReviewVISIBILITY);
        }
        // This call sits outside the dirty check, so the widget's own pending changes are flushed
        // on every pass, after it has received the order above.
        mboundView11.executePendingBindings();
    }

    public static ActivityDriverActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverActiveOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the layout; when attachToRoot is true the
        // layout is added to root.
        return DataBindingUtil.<ActivityDriverActiveOrderBinding>inflate(inflater, R.layout.activity_driver_active_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityDriverActiveOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverActiveOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached view through the tag check.
        return bind(inflater.inflate(R.layout.activity_driver_active_order, null, false), bindingComponent);
    }

    public static ActivityDriverActiveOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDriverActiveOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding gives this layout; a view from any other
        // layout, or with no tag, throws a RuntimeException that shows its actual tag.
        if (!"layout/activity_driver_active_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDriverActiveOrderBinding(bindingComponent, view);
    }
}
