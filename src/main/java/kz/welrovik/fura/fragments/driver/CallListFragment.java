/*
 * Shows a pull-to-refresh list of the signed-in user's calls, loaded from the call service with
 * the saved credentials. The factory methods store an item layout, an optional detail layout and a
 * client role in the arguments. onCreate copies them into fields, and onCreateView uses them to
 * pick the adapter constructor and then starts the first load. calls() serves both that first load
 * and every swipe: it enqueues the request, swaps the adapter data when a response carries code 1,
 * and clears the spinner in each callback branch.
 */
package kz.welrovik.fura.fragments.driver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.R;
import kz.welrovik.fura.adapters.CallRecyclerAdapter;
import kz.welrovik.fura.databinding.CallListBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class CallListFragment extends Fragment {

    public static final String TAG = CallListFragment.class.getSimpleName();

    /**
     * Argument keys shared by the factory methods and onCreate.
     */
    private static final String ITEM_LAYOUT = "item_layout";
    private static final String DETAIL_LAYOUT = "detail_layout";
    private static final String CLIENT = "client";

    /**
     * Credentials read in onCreate and passed to the authenticated service in calls().
     */
    LoginModel login;

    /**
     * Request code handed to requestPermissions, so the host activity can recognise the CALL_PHONE
     * result.
     */
    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;

    SwipeRefreshLayout swipeContainer;
    /**
     * Zero means "not supplied". onCreateView relies on it to choose the adapter constructor, so a
     * real layout id must never be stored as 0.
     */
    private int itemLayout = 0;
    private int detailLayout = 0;
    /**
     * Sent as the argument of myCalls. It stays "driver" when no CLIENT argument is given, for
     * example with newInstance().
     */
    private String client = "driver";

    CallListBinding mBinding;

    public CallListFragment() {
    }

    /**
     * Sets no arguments, so itemLayout stays 0 and the adapter is built with its one-argument
     * constructor.
     */
    public static CallListFragment newInstance() {
        CallListFragment fragment = new CallListFragment();
        return fragment;
    }

    /**
     * Omits DETAIL_LAYOUT, so detailLayout stays 0 and onCreateView uses the two-argument adapter
     * constructor.
     */
    public static CallListFragment driverInstance() {
        CallListFragment fragment = new CallListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.call_driver_widget);
        args.putString(CLIENT, "driver");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies all three keys, which leads onCreateView to the three-argument adapter constructor.
     */
    public static CallListFragment customerInstance() {
        CallListFragment fragment = new CallListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.customer_call_driver_widget);
        args.putInt(DETAIL_LAYOUT, R.layout.activity_customer_call_detail);
        args.putString(CLIENT, "customer");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        login = PreferenceUtils.getCredentialData(getContext());

        if (getArguments() != null) {
            // getInt returns 0 for a missing key, which matches the "not supplied" value of
            // itemLayout.
            itemLayout = getArguments().getInt(ITEM_LAYOUT);
            if (getArguments().containsKey(DETAIL_LAYOUT)) {
                detailLayout = getArguments().getInt(DETAIL_LAYOUT);
            }

            // The containsKey check keeps the "driver" default when the key is absent. A key
            // explicitly mapped to null would still set null, and calls() checks for that.
            if (getArguments().containsKey(CLIENT)) {
                client = getArguments().getString(CLIENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_list, container, false);

        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Example: customerInstance() gives itemLayout and detailLayout both non-zero, so the
        // adapter receives the list, the item layout and the detail layout. driverInstance() gives
        // only itemLayout.
        if (itemLayout == 0) {
            mBinding.list.setAdapter(new CallRecyclerAdapter(new ArrayList<kz.welrovik.fura.models.operation.Call>()));
        } else {
            if (detailLayout == 0) {
                mBinding.list.setAdapter(new CallRecyclerAdapter(new ArrayList<kz.welrovik.fura.models.operation.Call>(), itemLayout));
            } else {
                mBinding.list.setAdapter(new CallRecyclerAdapter(new ArrayList<kz.welrovik.fura.models.operation.Call>(), itemLayout, detailLayout));
            }
        }

        swipeContainer = mBinding.swipeContainer;
        // Each swipe repeats the same request through calls(). The list is replaced, not appended,
        // when the result arrives.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                calls();
            }
        });
        mBinding.swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.background1);

        // Posting defers the first load until the view has been attached, so the spinner is
        // switched on for a view that is already in the window.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
                calls();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, otherwise this cast throws. The title is set
        // again on every attach.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_driver_calls));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void calls() {
        Log.i(TAG, "onCallEvent: " + client);
        // The request is only sent for a non-null, non-empty role.
        if (client != null && !client.isEmpty()) {
            CallServiceClient serviceClient = ServiceGenerator.createAuthService(CallServiceClient.class, login);
            Call<ServiceResponse<List<kz.welrovik.fura.models.operation.Call>>> call = serviceClient.myCalls(client);
            call.enqueue(new Callback<ServiceResponse<List<kz.welrovik.fura.models.operation.Call>>>() {
                @Override
                public void onResponse(Response<ServiceResponse<List<kz.welrovik.fura.models.operation.Call>>> response) {
                    if (response.isSuccess()) {
                        ServiceResponse<List<kz.welrovik.fura.models.operation.Call>> serviceResponse = response.body();
                        // Only code 1 replaces the list. Any other code, or an unsuccessful HTTP
                        // status, leaves the current rows and only stops the spinner.
                        if (serviceResponse.getCode() == 1) {
                            // The cast assumes the adapter installed in onCreateView.
                            // notifyDataSetChanged then redraws every row from the new list.
                            List<kz.welrovik.fura.models.operation.Call> calls = serviceResponse.getData();

                            ((CallRecyclerAdapter) mBinding.list.getAdapter()).setmValues(calls);
                            mBinding.list.getAdapter().notifyDataSetChanged();

                            swipeContainer.setRefreshing(false);
                        } else {
                            swipeContainer.setRefreshing(false);
                        }
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // This runs before the isAdded check, so the spinner stops even when no toast
                    // follows.
                    swipeContainer.setRefreshing(false);
                    // Nothing is shown once the user has left the screen.
                    if (!isAdded()) {
                        return;
                    }
                    // A timeout gets the localised message. Any other throwable shows its raw
                    // message text.
                    if (t instanceof SocketTimeoutException) {
                        showToast(getString(R.string.dialog_http_timeout));
                    } else {
                        showToast(t.getMessage());
                    }
                }
            });

        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * True only when CALL_PHONE is already granted for this context.
     */
    public static boolean checkPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context must be an Activity for this cast. The user's answer is delivered to that
     * activity with request code 1.
     */
    public static void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{android.Manifest.permission.CALL_PHONE},
                PERMISSION_CALL_PHONE_REQUEST);
    }
}
