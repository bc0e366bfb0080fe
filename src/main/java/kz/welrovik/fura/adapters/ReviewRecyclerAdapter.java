/*
 * Binds each Review to a review_widget row through the generated ReviewWidgetBinding. Rows have no
 * listeners or buttons. The list is held by reference, so it changes only through setmValues plus
 * a refresh by the caller.
 */
package kz.welrovik.fura.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.ReviewWidgetBinding;
import kz.welrovik.fura.models.operation.Review;

/**
 * Lists the reviews of a driver, a review_widget row each.
 */
public class ReviewRecyclerAdapter extends RecyclerView.Adapter<ReviewRecyclerAdapter.ViewHolder> {

    private List<Review> mValues;

    public ReviewRecyclerAdapter(List<Review> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Executing at once keeps a recycled row from showing the previous review for a frame.
        holder.mBinding.setReview(mValues.get(position));
        holder.mBinding.executePendingBindings();
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the list.
     */
    public void setmValues(List<Review> mValues) {
        this.mValues = mValues;
    }

    @Override
    public int getItemCount() {
        // The count comes from the held list, so it reflects whatever setmValues last stored.
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ReviewWidgetBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
