/*
 * Fills the review screen from an Order and a user-type string. The order's user and its driver
 * each supply a full name and an avatar, and the user type chooses which of the two is shown. The
 * order and both user models are observed, so setOrder, setUserType and reported property changes
 * set bits in mDirtyFlags, and executeBindings takes those bits and updates only the affected
 * views. On each pass that reads them, observation of the driver and the user moves to whatever
 * objects the current order returns. The rating bar, comment field and send button are only
 * exposed as fields and get no values here; the static inflate and bind methods create an instance
 * from the activity_review layout.
 */
package kz.welrovik.fura.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;

/**
 * Bits in mDirtyFlags: 0x1 is the driver object, 0x2 the order, 0x4 the user object and 0x8
 * userType. 0x10 and 0x20 are the driver's first and last name, 0x40 and 0x80 the user's first and
 * last name, and 0x100 a full refresh.
 */
public class ActivityReviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by layout tag: the rating bar, the comment field and the send
     * button, in slots 5 to 7 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviewRating, 5);
        sViewsWithIds.put(R.id.reviewComment, 6);
        sViewsWithIds.put(R.id.send_comment, 7);
    }
    public final com.mikhaellopez.circularimageview.CircularImageView imageView;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.EditText reviewComment;
    public final android.widget.RatingBar reviewRating;
    public final android.widget.Button sendComment;
    private kz.welrovik.fura.models.operation.Order mOrder;
    private String mUserType;
    // bit set of bindings that still have to be re-executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed objects: local field 0 is the driver, 1 the order and 2
        // the user. These match the cases of onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.reviewComment = (android.widget.EditText) bindings[6];
        this.reviewRating = (android.widget.RatingBar) bindings[5];
        this.sendComment = (android.widget.Button) bindings[7];
        setRootTag(root);
        // The first pass runs with no order and no user type. Both full names become the text
        // "null null", and all four name and avatar views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so assigning it alone redraws
                // every view.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case BR.order :
                setOrder((kz.welrovik.fura.models.operation.Order) variable);
                return true;
            case BR.userType :
                setUserType((String) variable);
                return true;
        }
        return false;
    }

    public void setOrder(kz.welrovik.fura.models.operation.Order Order) {
        // Only the order itself is registered here, as field 1. Its driver and user are registered
        // in executeBindings, where they are read.
        updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public kz.welrovik.fura.models.operation.Order getOrder() {
        return mOrder;
    }
    public void setUserType(String UserType) {
        // The string is not observed, so only this setter updates the visibility. Bit 0x8 is
        // tested only by the 0x108 checks, so names and avatars are not re-read.
        this.mUserType = UserType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userType);
        super.requestRebind();
    }
    public String getUserType() {
        return mUserType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDriverOrder((kz.welrovik.fura.models.auth.UserModel) object, fieldId);
            case 1 :
                return onChangeOrder((kz.welrovik.fura.models.operation.Order) object, fieldId);
            case 2 :
                return onChangeUserOrder((kz.welrovik.fura.models.auth.UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * A driver property marks only what depends on it. For example, firstName sets 0x10, which the
     * 0x133 test picks up to rebuild the driver's full name; 0x10 lies outside 0x103, so the
     * avatar is not reloaded.
     */
    private boolean onChangeDriverOrder(kz.welrovik.fura.models.auth.UserModel DriverOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a full change of the order is handled; any other order property returns false. A new
     * driver or user reference therefore reaches the views only through a full change or setOrder.
     */
    private boolean onChangeOrder(kz.welrovik.fura.models.operation.Order Order, int fieldId) {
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
     * The user follows the same scheme: firstName 0x40 and lastName 0x80 fall inside 0x1c6 for the
     * name but outside 0x106 for the avatar.
     */
    private boolean onChangeUserOrder(kz.welrovik.fura.models.auth.UserModel UserOrder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes reported during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.welrovik.fura.models.auth.UserModel driverOrder = null;
        kz.welrovik.fura.models.operation.Order order = mOrder;
        java.lang.String orderDriverLastName = null;
        java.lang.String orderDriverFirstName = null;
        java.lang.String orderDriverFullName = null;
        java.lang.String driverOrderavatar = null;
        kz.welrovik.fura.models.auth.UserModel userOrder = null;
        java.lang.String orderUserLastName = null;
        java.lang.String orderUserFirstName = null;
        java.lang.String orderUserFullName = null;
        java.lang.String userOrderavatar = null;
        java.lang.String userType = mUserType;
        boolean UserTypeEqualsDriver = false;
        boolean UserTypeEqualsCustomer = false;
        int UserTypeEqualsDriverVISI = 0;
        int UserTypeEqualsCustomerVISI = 0;

        if ((dirtyFlags & 0x1f7L) != 0) {
            // 0x133 covers a full refresh, the order, the driver object and both driver name bits:
            // everything the driver's full name depends on.
            if ((dirtyFlags & 0x133L) != 0) {
                    if (order != null) {
                        // read order.driver
                        driverOrder = order.getDriver();
                    }
                // Re-points field 0 at the driver just read, so a driver swapped inside the order
                // is watched from this pass on. This runs even when order is null, with a null
                // driver.
                updateRegistration(0, driverOrder);

                    if (driverOrder != null) {
                        // read order.driver.firstName
                        orderDriverFirstName = driverOrder.getFirstName();
                        // read order.driver.lastName
                        orderDriverLastName = driverOrder.getLastName();
                    }
                    // read order.driver.firstName + " " + order.driver.lastName
                    orderDriverFullName = new java.lang.StringBuilder().append(orderDriverFirstName).append(" ").toString();
                    orderDriverFullName = new java.lang.StringBuilder().append(orderDriverFullName).append(orderDriverLastName).toString();
                    // The avatar is re-read only when there is a full refresh or the order or the
                    // driver object changed, not on a name-only change.
                    if ((dirtyFlags & 0x103L) != 0) {
                        if (driverOrder != null) {
                            // read order.driver.avatar
                            driverOrderavatar = driverOrder.getAvatar();
                        }
                    }
            }
            if ((dirtyFlags & 0x1c6L) != 0) {
                    if (order != null) {
                        // read order.user
                        userOrder = order.getUser();
                    }
                // Same as for the driver: field 2 now follows the user returned by the current
                // order, or null.
                updateRegistration(2, userOrder);

                    if (userOrder != null) {
                        // read order.user.lastName
                        orderUserLastName = userOrder.getLastName();
                        // read order.user.firstName
                        orderUserFirstName = userOrder.getFirstName();
                    }
                    // read order.user.firstName + " " + order.user.lastName
                    orderUserFullName = new java.lang.StringBuilder().append(orderUserFirstName).append(" ").toString();
                    orderUserFullName = new java.lang.StringBuilder().append(orderUserFullName).append(orderUserLastName).toString();
                    if ((dirtyFlags & 0x106L) != 0) {
                        if (userOrder != null) {
                            // read order.user.avatar
                            userOrderavatar = userOrder.getAvatar();
                        }
                    }
            }
        }
        // Only the exact strings driver and customer match. null or any other value leaves both
        // flags false, so all four views below are hidden.
        if ((dirtyFlags & 0x108L) != 0) {
                if (userType != null) {
                    // read userType.equals("driver")
                    UserTypeEqualsDriver = userType.equals("driver");
                    // read userType.equals("customer")
                    UserTypeEqualsCustomer = userType.equals("customer");
                }
            if ((dirtyFlags & 0x108L) != 0) {
                if(UserTypeEqualsDriver) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                if(UserTypeEqualsCustomer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read userType.equals("driver") ? View.VISIBLE : View.GONE
                UserTypeEqualsDriverVISI = ((UserTypeEqualsDriver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read userType.equals("customer") ? View.VISIBLE : View.GONE
                UserTypeEqualsCustomerVISI = ((UserTypeEqualsCustomer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For customer, the user's avatar and name (imageView, mboundView2) are shown. For driver,
        // the driver's avatar and name (mboundView3, mboundView4) are shown.
        if ((dirtyFlags & 0x108L) != 0) {
            this.imageView.setVisibility(UserTypeEqualsCustomerVISI);
            this.mboundView2.setVisibility(UserTypeEqualsCustomerVISI);
            this.mboundView3.setVisibility(UserTypeEqualsDriverVISI);
            this.mboundView4.setVisibility(UserTypeEqualsDriverVISI);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // Passes the avatar URL, which may be null, together with the profile drawable loaded
            // from resources, to ImageBindingAdapter.setImageUrl.
            kz.welrovik.fura.binding.ImageBindingAdapter.setImageUrl(this.imageView, userOrderavatar, getDrawableFromResource(getRoot(), R.drawable.profile));
        }
        if ((dirtyFlags & 0x1c6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderUserFullName);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The driver's avatar uses the narrower 0x103 mask, so driver name changes alone do
            // not trigger this call.
            kz.welrovik.fura.binding.ImageBindingAdapter.setImageUrl(this.mboundView3, driverOrderavatar, getDrawableFromResource(getRoot(), R.drawable.profile));
        }
        if ((dirtyFlags & 0x133L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDriverFullName);
        }
    }

    public static ActivityReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_review, root, attachToRoot, bindingComponent);
    }

    public static ActivityReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_review, null, false), bindingComponent);
    }

    public static ActivityReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_review layout tag. Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReviewBinding(bindingComponent, view);
    }
}
