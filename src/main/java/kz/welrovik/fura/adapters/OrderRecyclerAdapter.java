/*
 * Shows a list of orders through data-bound rows and reacts to taps on them. When driverId is -1,
 * a tap opens DriverOrderActivity with the order parcelled alongside the detail layout. Otherwise
 * the tap first sends an authenticated assign-driver request and, when the server accepts it,
 * opens the order it returns and resets driverId so later taps only open orders. Each row's holder
 * also wires optional SMS and call buttons to the order owner's phone number, with the call path
 * checking permission and posting a Call event before dialing.
 */
package kz.welrovik.fura.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.DriverOrderActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.driver.OrderListFragment;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.AssignDriver;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.ViewHolder> {

    /**
     * Layout inflated for every row; the constructors may replace it, and the holder's bind only
     * wires buttons that this layout contains.
     */
    public int ITEM_LAYOUT = R.layout.order_widget;

    /**
     * Passed to DriverOrderActivity as the order_layout extra on every open.
     */
    public int ORDER_DETAIL_LAYOUT = R.layout.activity_driver_order;
    private List<Order> mValues;
    /**
     * -1 means no assignment is pending; any other value makes the next row tap assign this driver
     * to the tapped order.
     */
    public long driverId = -1;

    public OrderRecyclerAdapter(List<Order> items) {
        mValues = items;
    }

    public OrderRecyclerAdapter(List<Order> items, int itemLayout) {
        mValues = items;
        ITEM_LAYOUT = itemLayout;
    }

    public OrderRecyclerAdapter(List<Order> items, int itemLayout, int orderDetailLayout) {
        mValues = items;
        ITEM_LAYOUT = itemLayout;
        ORDER_DETAIL_LAYOUT = orderDetailLayout;
    }

    public OrderRecyclerAdapter(List<Order> items, int itemLayout, int orderDetailLayout, long driverId) {
        mValues = items;
        ITEM_LAYOUT = itemLayout;
        ORDER_DETAIL_LAYOUT = orderDetailLayout;
        this.driverId = driverId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ITEM_LAYOUT, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.bind(mValues.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The list is read at click time with the position captured at bind time, so after
                // setmValues the same position may point at a different order until rows are
                // rebound.
                Order order = mValues.get(position);

                if (driverId != -1) {
                    setDriverForOrder(order.getId(), v);
                } else {
                    Intent intent = new Intent(context, DriverOrderActivity.class);
                    intent.putExtra("order", Parcels.wrap(order));
                    intent.putExtra("order_layout", ORDER_DETAIL_LAYOUT);
                    // In this branch driverId is always -1, so the activity receives -1 as the
                    // driver extra.
                    intent.putExtra("driver", driverId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the list without notifying the adapter; callers must refresh it for getItemCount
     * and binds to see the change.
     */
    public void setmValues(List<Order> mValues) {
        this.mValues = mValues;
    }

    public List<Order> getmValues() {
        return mValues;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private void setDriverForOrder(long orderid, final View view) {
        LoginModel login = PreferenceUtils.getCredentialData(view.getContext());
        // The dialog is shown before the request and dismissed first in both callbacks, so it
        // closes whatever the outcome.
        final ProgressDialog progressDialog = ProgressDialog.show(view.getContext(), "",
                view.getContext().getString(R.string.dialog_assign_driver));
        OrderServiceClient service = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        Call<ServiceResponse<Order>> call = service.setDriver(new AssignDriver(orderid, driverId));
        call.enqueue(new Callback<ServiceResponse<Order>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                progressDialog.dismiss();
                // An unsuccessful HTTP status only closes the dialog, with no message.
                if (response.isSuccess()) {
                    ServiceResponse<Order> serviceResponse = response.body();
                    // A service code of 1 counts as success, and the order from the response body,
                    // not the tapped one, is what gets opened.
                    if (serviceResponse.getCode() == 1) {
                        Order order = serviceResponse.getData();
                        Intent intent = new Intent(view.getContext(), DriverOrderActivity.class);
                        intent.putExtra("order", Parcels.wrap(order));
                        intent.putExtra("order_layout", ORDER_DETAIL_LAYOUT);
                        intent.putExtra("driver", driverId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        view.getContext().startActivity(intent);
                        showToast(view, view.getContext().getString(R.string.dialog_assign_driver_successful));
                        // Driver assigned; further taps open the order instead
                        driverId = -1;
                    } else {
                        // Joins every error message on its own line: errors {phone: A, name: B}
                        // give A and B each followed by a newline, in the map's iteration order.
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key)).append("\n");
                        }

                        showToast(view, stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                // Timeouts get a localized message; any other failure shows the throwable's own
                // message.
                if (t instanceof SocketTimeoutException) {
                    showToast(view, view.getContext().getString(R.string.dialog_http_timeout));
                } else {
                    showToast(view, t.getMessage());
                }
            }
        });
    }

    private void showToast(View view, String message) {
        Toast toast = Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT);
        // Anchored to the bottom edge and lifted 100 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Order order) {
            mBinding.setVariable(BR.order, order);
            mBinding.executePendingBindings();
            View root = mBinding.getRoot();

            // The SMS and call buttons are only wired when the inflated row layout contains them,
            // since findViewById returns null otherwise.
            if (root.findViewById(R.id.smsBtn) != null) {
                root.findViewById(R.id.smsBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        // ACTION_VIEW with an sms: URI hands the number to a messaging app without
                        // sending anything.
                        smsIntent.setData(Uri.parse("sms:" + order.getUser().getPhone()));
                        v.getContext().startActivity(smsIntent);
                    }
                });
            }

            if (root.findViewById(R.id.callBtn) != null) {
                root.findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // ACTION_CALL dials straight away and needs the call permission, hence the
                        // check before starting it.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + order.getUser().getPhone()));
                        // With permission, the Call event goes out on the default EventBus before
                        // dialing; without it, only a permission request is made and the user must
                        // tap again to call.
                        if (OrderListFragment.checkPermission(v.getContext())) {
                            kz.welrovik.fura.models.operation.Call call = new kz.welrovik.fura.models.operation.Call();
                            call.setOrderId(order.getId());
                            call.setType("call");
                            EventBus.getDefault().post(call);
                            v.getContext().startActivity(callIntent);
                        } else {
                            OrderListFragment.requestPermission(v.getContext());
                        }
                    }
                });
            }
        }
    }
}
