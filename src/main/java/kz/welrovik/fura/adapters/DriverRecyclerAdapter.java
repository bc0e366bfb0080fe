/*
 * Shows driver UserModels in customer_driver_widget rows through the typed
 * CustomerDriverWidgetBinding. Tapping a row sends the driver and the customer detail layout to
 * DriverInfoActivity. The sms button opens messaging to the driver's phone. Once the call
 * permission is granted, the call button builds a Call of type "call" to the driver's id, posts it
 * and then dials.
 */
package kz.welrovik.fura.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kz.welrovik.fura.CustomerSearchResultListActivity;
import kz.welrovik.fura.DriverInfoActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.CustomerDriverWidgetBinding;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Call;

import org.parceler.Parcels;

/**
 * Lists drivers found by a search. A tap on a row opens DriverInfoActivity for that driver; a call
 * is recorded through CustomerSearchResultListActivity's CallEvent.
 */
public class DriverRecyclerAdapter extends RecyclerView.Adapter<DriverRecyclerAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and the row listeners read this list directly.
     */
    private List<UserModel> mValues;

    public DriverRecyclerAdapter(List<UserModel> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_driver_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Bind fills the row first; the row listener is then replaced on every bind, since holders
        // are recycled.
        holder.bind(mValues.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, DriverInfoActivity.class);
                Bundle bundle = new Bundle();
                // The tapped driver is wrapped with Parcels under DRIVER, and LAYOUT selects the
                // customer detail layout in DriverInfoActivity.
                bundle.putParcelable(DriverInfoActivity.DRIVER, Parcels.wrap(mValues.get(position)));
                bundle.putInt(DriverInfoActivity.LAYOUT, R.layout.activity_customer_driver_detail);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the list.
     */
    public void setmValues(List<UserModel> mValues) {
        this.mValues = mValues;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CustomerDriverWidgetBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The typed binding generated for customer_driver_widget exposes smsBtn and callBtn as
            // fields, with no id lookups.
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final UserModel driver) {
            mBinding.setDriver(driver);
            // Applies the driver at once, so a recycled row never shows the previous driver.
            mBinding.executePendingBindings();

            mBinding.smsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    // The sms: URI opens a messaging app addressed to the driver's number.
                    smsIntent.setData(Uri.parse("sms:" + driver.getPhone()));
                    v.getContext().startActivity(smsIntent);
                }
            });
            mBinding.callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the call permission it is only requested; the user taps again.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + driver.getPhone()));
                    if (CustomerSearchResultListActivity.checkPermission(v.getContext())) {
                        // The call carries only the driver's id and the type "call"; it is posted
                        // before dialling starts.
                        Call call = new Call();
                        call.setCallTo(driver.getId());
                        call.setType("call");
                        CustomerSearchResultListActivity.postCallEvent(call);
                        v.getContext().startActivity(callIntent);
                    } else {
                        // Nothing is posted or dialled on this path.
                        CustomerSearchResultListActivity.requestPermission(v.getContext());
                    }
                }
            });
        }
    }
}
