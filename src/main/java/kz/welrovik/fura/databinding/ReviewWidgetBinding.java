/*
 * Binds a Review and its author to a card showing the author's avatar, a name made of last name, a
 * space and first name, the review date and the review text. Both the Review (local field 0) and
 * its author UserModel (local field 1) are observed, and their change callbacks arrive in
 * onFieldChange and set bits in mDirtyFlags. setReview and invalidateAll also set bits and request
 * a rebind. executeBindings clears the bits and updates only the views whose masks match. Because
 * the author is read again on each pass, the author listener follows whichever UserModel the
 * review currently holds.
 */
package kz.welrovik.fura.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ReviewWidgetBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView imageView;
    // variables
    private kz.welrovik.fura.models.operation.Review mReview;
    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Root card, kept only so its binding tag can be cleared.
     */
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView cardView;
    /**
     * Receives the full "last first" name string, not the last name alone.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView lastNameView;
    @android.support.annotation.NonNull
    private final android.widget.TextView dateView;
    @android.support.annotation.NonNull
    private final android.widget.TextView reviewView;

    /**
     * Two observable slots are reserved in the superclass: 0 for the review and 1 for its author.
     * mapBindings returns five views: 0 the card, 1 the avatar, 2 the name, 3 the date and 4 the
     * review text.
     */
    public ReviewWidgetBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.imageView.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.lastNameView = (android.widget.TextView) bindings[2];
        this.lastNameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.reviewView = (android.widget.TextView) bindings[4];
        this.reviewView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means refresh everything; each mask in executeBindings (0x1f, 0x13,
                // 0x11) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor runs invalidateAll, since the flags start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.review is accepted. Any other id returns false, and a value of another type
            // throws ClassCastException.
            case kz.welrovik.fura.BR.review :
                setReview((kz.welrovik.fura.models.operation.Review) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setReview(@android.support.annotation.Nullable kz.welrovik.fura.models.operation.Review Review) {
        // Moves the slot-0 listener from the previous Review to this one, or to none for null,
        // before storing it, so later notifications come from the current review only.
        updateRegistration(0, Review);
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(kz.welrovik.fura.BR.review);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public kz.welrovik.fura.models.operation.Review getReview() {
        return mReview;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the review, 1 for its
        // author.
        switch (localFieldId) {
            case 0 :
                return onChangeReview((kz.welrovik.fura.models.operation.Review) object, fieldId);
            case 1 :
                return onChangeAuthorReview((kz.welrovik.fura.models.auth.UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReview(kz.welrovik.fura.models.operation.Review Review, int fieldId) {
        // Only a whole-object notification (BR._all) marks the review dirty. A change reported for
        // a single Review property returns false and does not refresh the card.
        switch (fieldId) {
            case kz.welrovik.fura.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthorReview(kz.welrovik.fura.models.auth.UserModel AuthorReview, int fieldId) {
        // A whole-object change sets 0x2, which also reloads the avatar. firstName and lastName
        // changes set 0x8 and 0x4, which refresh only the name text. Other properties return
        // false.
        switch (fieldId) {
            case kz.welrovik.fura.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case kz.welrovik.fura.BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case kz.welrovik.fura.BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so changes arriving mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Required variables
        java.lang.String reviewReview = null;
        java.lang.String jLastNameJFirstName0FirstName = null;
        java.util.Date reviewReviewDate = null;
        java.lang.String lastName = null;
        java.lang.String firstName = null;
        java.lang.String jLastNameJFirstName = null;
        java.lang.String authorReviewAvatar = null;
        kz.welrovik.fura.models.auth.UserModel authorReview = null;
        kz.welrovik.fura.models.operation.Review review = mReview;
        // End Required variables
        // If variables
        if ((dirtyFlags & 0x1fL) != 0) {
            // Review text and date are read only when the review itself changed or everything is
            // refreshed (0x11).
            if ((dirtyFlags & 0x11L) != 0 && review != null) {
                reviewReview = review.getReview();
                reviewReviewDate = review.getReviewDate();
            }
            if (review != null) {
                // The author is read again on each pass, so a replaced author is picked up
                // whenever the review notifies.
                authorReview = review.getAuthor();
            }
            // listen to property changes of the current author
            updateRegistration(1, authorReview);
            // A null review or a null author leaves both names null.
            if (authorReview != null) {
                lastName = authorReview.getLastName();
                firstName = authorReview.getFirstName();
            }
            // Java string concatenation turns a null name into "null", so with no author the text
            // becomes "null null". Example: lastName "A" and firstName "B" give "A B".
            jLastNameJFirstName0FirstName = lastName + " ";
            jLastNameJFirstName = jLastNameJFirstName0FirstName + firstName;
            // The avatar is re-read only for 0x13 (review, author object or full refresh). A
            // name-only change such as 0x8 gives 0x8 & 0x13 = 0 and leaves the image alone.
            if ((dirtyFlags & 0x13L) != 0 && authorReview != null) {
                authorReviewAvatar = authorReview.getAvatar();
            }
        }
        // End If variables
        // Do diff
        if ((dirtyFlags & 0x13L) != 0) {
            // The profile drawable is passed as a placeholder for the adapter to use alongside a
            // possibly null URL.
            kz.welrovik.fura.binding.ImageBindingAdapter.setImageUrl(this.imageView, authorReviewAvatar, getDrawableFromResource(getRoot(), kz.welrovik.fura.R.drawable.profile));
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs on any bit, since a change to the review, the author or either name can alter
            // this text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameView, jLastNameJFirstName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null format string is passed to setDateText. Date and review text update only
            // under 0x11, so author and name changes never touch them.
            kz.welrovik.fura.binding.TypefaceBindingAdapter.setDateText(this.dateView, reviewReviewDate, (java.lang.String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewView, reviewReview);
        }
        // End Do diff
    }

   public static ReviewWidgetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReviewWidgetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the card may be attached to a parent; the cast relies on
        // the review_widget layout mapping to this class.
        return (ReviewWidgetBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,kz.welrovik.fura.R.layout.review_widget, root, attachToRoot, bindingComponent);
    }
    public static ReviewWidgetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReviewWidgetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through bind, so the tag check applies.
        return bind(inflater.inflate(kz.welrovik.fura.R.layout.review_widget, null, false), bindingComponent);
    }
    public static ReviewWidgetBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReviewWidgetBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker is rejected with a RuntimeException naming
        // the tag found.
        if (!"layout/review_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewWidgetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): review.author
        flag 2 (0x4L): review.author property 25
        flag 3 (0x8L): review.author property 24
        flag 4 (0x10L): null
    flag mapping end*/
}
