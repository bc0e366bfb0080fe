/*
 * Lists Call records in rows inflated from a configurable layout, each bound through the generic
 * call variable. The constructors choose the row layout and an optional detail layout. A detail
 * layout of 0 leaves rows without a tap action; any other id is sent to DriverInfoActivity with
 * the call's to-user. Each row's sms and call buttons use that to-user's phone; the call button
 * falls back to CallListFragment's permission request when the permission is missing.
 */
package kz.welrovik.fura.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.DriverInfoActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.driver.CallListFragment;
import kz.welrovik.fura.models.operation.Call;

import org.parceler.Parcels;

/**
 * Lists calls. With a detail layout, a tap opens DriverInfoActivity for the called driver in that
 * layout.
 */
public class CallRecyclerAdapter extends RecyclerView.Adapter<CallRecyclerAdapter.ViewHolder> {

    /**
     * Any row layout used must contain smsBtn and callBtn and declare a call variable, since bind
     * looks them up; changing it affects only holders created afterwards.
     */
    public int ITEM_LAYOUT = R.layout.call_driver_widget;

    /**
     * 0 means no detail screen; onBindViewHolder checks it before adding the row listener.
     */
    public int DETAIL_LAYOUT = 0;
    private List<Call> mValues;

    public CallRecyclerAdapter(List<Call> items) {
        mValues = items;
    }

    public CallRecyclerAdapter(List<Call> items, int itemLayout) {
        mValues = items;
        ITEM_LAYOUT = itemLayout;
    }

    public CallRecyclerAdapter(List<Call> items, int itemLayout, int detailLayout) {
        mValues = items;
        ITEM_LAYOUT = itemLayout;
        DETAIL_LAYOUT = detailLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ITEM_LAYOUT, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Listeners are set on every bind because holders are recycled across positions.
        holder.bind(mValues.get(position));
        if (DETAIL_LAYOUT != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, DriverInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(DriverInfoActivity.LAYOUT, DETAIL_LAYOUT);
                    // The listener reads the list at the position captured when the row was bound,
                    // not at the holder's current position.
                    bundle.putParcelable(DriverInfoActivity.DRIVER, Parcels.wrap(mValues.get(position).getTo()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the list.
     */
    public void setmValues(List<Call> mValues) {
        this.mValues = mValues;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The generic ViewDataBinding lets any row layout with a call variable work, at the
            // cost of setVariable instead of a typed setter.
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * The SMS and call buttons reach the called user: the order's customer in a driver's
         * list, the driver in a customer's list.
         */
        public void bind(final Call call) {
            // setVariable returns false and binds nothing if the layout has no call variable.
            mBinding.setVariable(BR.call, call);
            // Applies the new values at once, so a recycled row never shows the previous call for
            // a frame.
            mBinding.executePendingBindings();
            View root = mBinding.getRoot();

            root.findViewById(R.id.smsBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with an sms: URI opens a messaging app addressed to that number.
                    smsIntent.setData(Uri.parse("sms:" + call.getTo().getPhone()));
                    v.getContext().startActivity(smsIntent);
                }
            });
            root.findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + call.getTo().getPhone()));
                    // ACTION_CALL needs the call permission; without it the permission is only
                    // requested and nothing is dialled.
                    if (CallListFragment.checkPermission(v.getContext())) {
                        v.getContext().startActivity(callIntent);
                    } else {
                        CallListFragment.requestPermission(v.getContext());
                    }
                }
            });
        }
    }
}
