/*
 * Shows one driver's details and lets the user text or phone that driver. newInstance wraps the
 * UserModel with Parceler, onCreate unwraps it and loads the credentials, and onCreateView binds
 * it and wires the click listeners. A call tap first checks CALL_PHONE. If it is granted, a call
 * record is sent to the call service and the dialer action starts; if not, only the permission
 * request is made.
 */
package kz.welrovik.fura.fragments.driver;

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

import kz.welrovik.fura.DriverInfoActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentDriverMapBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

public class DriverMapFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key under which the Parceler-wrapped driver is stored.
     */
    private static final String ARG_DRIVER = "driver";

    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;

    /**
     * Null when the fragment was created without arguments. onClick dereferences it, so
     * newInstance is the expected way to create this fragment.
     */
    private UserModel driver;

    FragmentDriverMapBinding mBinding;

    private LoginModel login;

    public DriverMapFragment() {
    }

    public static DriverMapFragment newInstance(UserModel driver) {
        DriverMapFragment fragment = new DriverMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DRIVER, Parcels.wrap(driver));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Parcels.unwrap rebuilds the UserModel from the parcel wrapped in newInstance.
            driver = Parcels.unwrap(getArguments().getParcelable(ARG_DRIVER));
        }

        login = PreferenceUtils.getCredentialData(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_map, container, false);
        // Hands the driver to the data-bound layout, which fills in the visible fields.
        mBinding.setDriver(driver);

        setupClickListeners();

        return mBinding.getRoot();
    }

    private void setupClickListeners() {
        // A tap on the root also reaches onClick. It only does something if the root's id is
        // driverInfoBox; otherwise the switch matches no case.
        mBinding.getRoot().setOnClickListener(this);
        mBinding.getRoot().findViewById(R.id.smsBtn).setOnClickListener(this);
        mBinding.getRoot().findViewById(R.id.callBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.smsBtn:
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // The sms: URI with ACTION_VIEW opens a messaging app addressed to the driver's
                // phone. It needs no runtime permission.
                smsIntent.setData(Uri.parse("sms:" + driver.getPhone()));
                v.getContext().startActivity(smsIntent);
                break;

            case R.id.callBtn:
                // ACTION_CALL dials immediately and requires CALL_PHONE, which is why the
                // permission check guards starting it.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + driver.getPhone()));
                if (checkPermission(v.getContext())) {

                    // The record names the driver id as callTo and the type "call". It is enqueued
                    // asynchronously, so the dialer starts without waiting for the server.
                    Call call = new Call();
                    call.setCallTo(driver.getId());
                    call.setType("call");
                    createCall(call);

                    v.getContext().startActivity(callIntent);
                } else {
                    // Nothing is dialled on this tap. Once permission is granted the user has to
                    // tap again, because the result goes to the host activity.
                    requestPermission(v.getContext());
                }
                break;

            // Opens the driver detail screen, passing the wrapped driver under "driver" and the
            // layout to use under "layout".
            case R.id.driverInfoBox:
                Intent intent = new Intent(v.getContext(), DriverInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("driver", Parcels.wrap(driver));
                bundle.putInt("layout", R.layout.activity_customer_driver_detail);

                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Posts the call record through the authenticated call service using the stored credentials.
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

    /**
     * True only when CALL_PHONE is already granted for this context.
     */
    public static boolean checkPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context must be an Activity for this cast. The answer comes back to that activity with
     * request code 1.
     */
    public static void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{android.Manifest.permission.CALL_PHONE},
                PERMISSION_CALL_PHONE_REQUEST);
    }
}
