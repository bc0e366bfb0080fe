/*
 * Shows one order in a panel over the map, with buttons to text or call the order's user and a tap
 * target that opens the order in DriverOrderActivity. The order arrives through newInstance as a
 * Parceler-wrapped argument, is unwrapped in onCreate and is bound to the layout in onCreateView,
 * where onClick is attached to the root and to both buttons. A call goes ahead only with
 * CALL_PHONE granted: it first posts a call record for the order to the server, then starts the
 * dialer without waiting for the reply.
 */
package kz.welrovik.fura.fragments.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.DriverOrderActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentOrderMapBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

public class OrderMapFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_ORDER = "order";
    private Order order;
    FragmentOrderMapBinding mBinding;
    private LoginModel login;
    /**
     * Request code passed to requestPermissions; the result goes to the hosting activity's
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;

    public OrderMapFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param order Order data.
     * @return A new instance of fragment OrderMapFragment.
     */
    public static OrderMapFragment newInstance(Order order) {
        OrderMapFragment fragment = new OrderMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER, Parcels.wrap(order));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order = Parcels.unwrap(getArguments().getParcelable(ARG_ORDER));
        }
        // Credentials that createCall uses to build the authenticated service.
        login = PreferenceUtils.getCredentialData(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_map, container, false);
        mBinding.setOrder(order);
        setupClickListeners();
        return mBinding.getRoot();
    }

    private void setupClickListeners() {
        mBinding.getRoot().setOnClickListener(this);
        mBinding.getRoot().findViewById(R.id.smsBtn).setOnClickListener(this);
        mBinding.getRoot().findViewById(R.id.callBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smsBtn:
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // Opens a messaging app addressed to the user's phone; no permission is needed and
                // nothing is recorded on the server.
                smsIntent.setData(Uri.parse("sms:" + order.getUser().getPhone()));
                v.getContext().startActivity(smsIntent);
                break;
            case R.id.callBtn:
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + order.getUser().getPhone()));
                // Without the permission, the call is neither recorded nor placed, and the user
                // must tap again after granting it.
                if (checkPermission(v.getContext())) {
                    Call call = new Call();
                    call.setOrderId(order.getId());
                    call.setType("call");
                    createCall(call);
                    v.getContext().startActivity(callIntent);
                } else {
                    requestPermission(v.getContext());
                }

                break;
            // Only the root and the two buttons get this listener, so this case runs when the root
            // view carries the id orderInfoBox.
            case R.id.orderInfoBox:
                Intent intent = new Intent(v.getContext(), DriverOrderActivity.class);
                intent.putExtra("order", Parcels.wrap(order));
                intent.putExtra("order_layout", R.layout.activity_driver_active_order);
                // If DriverOrderActivity is already on top of the task, it is reused instead of a
                // new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                v.getContext().startActivity(intent);
                break;
        }
    }

    /**
     * The reply is not used: both callbacks do nothing, so a failed record neither blocks nor
     * follows the call that onClick starts right after.
     */
    private void createCall(Call call) {
        CallServiceClient serviceClient = ServiceGenerator.createAuthService(CallServiceClient.class, login);
        retrofit.Call<ServiceResponse<Order>> callService = serviceClient.createCall(call);
        callService.enqueue(new Callback<ServiceResponse<Order>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<Order> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    public static boolean checkPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context) {
        // The context must be an Activity, since it is cast to one here.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST);
    }
}
