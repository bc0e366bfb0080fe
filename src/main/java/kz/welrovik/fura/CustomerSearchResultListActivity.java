/*
 * Lists the drivers that match a customer's search, filtered by two cities and three boolean flags
 * read from the launching intent, with pull-to-refresh. It also records calls to drivers on the
 * server. onCreate registers on the event bus, unpacks the extras bundle, binds the layout and
 * starts the first fetch. fetchDriverList sends the filter to the profile service and replaces the
 * adapter's data when the reply code is 1. Call objects reach createCall through postCallEvent and
 * the bus subscriber handleCreateCall, so they are handled while an instance is registered,
 * between onCreate and onDestroy.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.adapters.DriverRecyclerAdapter;
import kz.welrovik.fura.databinding.ActivityCustomerSearchResultListBinding;
import kz.welrovik.fura.event.CallEvent;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class CustomerSearchResultListActivity extends AppCompatActivity {

    /**
     * Key of the Bundle that onCreate reads with getBundleExtra. Without this bundle, the first
     * getParcelable call in onCreate throws, so launchers must put the city and flag entries
     * inside it.
     */
    public static final String EXTRA = "extra";
    public static final String CITY_FROM = "city_from";
    public static final String CITY_TO = "city_to";
    public static final String REGRIG = "refrig";
    public static final String TENT = "tent";
    public static final String ISOTERM = "isoterm";

    /**
     * Request code handed to requestPermissions for the CALL_PHONE request.
     */
    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;

    ActivityCustomerSearchResultListBinding mBinding;
    private LoginModel login;
    SwipeRefreshLayout swipeContainer;

    /**
     * Either city may be null after unwrapping. fetchDriverList then sends id 1 in its place.
     */
    private City cityFrom;
    private City cityTo;
    private boolean refrig;
    private boolean tent;
    private boolean isoterm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first lets handleCreateCall receive CallEvents for this activity's whole
        // life. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // These stored credentials build the authenticated service clients in both fetchDriverList
        // and createCall.
        login = PreferenceUtils.getCredentialData(this);

        Bundle bundle = getIntent().getBundleExtra(EXTRA);

        // Parcels.unwrap turns the Parceler wrapper the launcher stored back into a City object.
        this.cityFrom = Parcels.unwrap(bundle.getParcelable(CITY_FROM));
        this.cityTo = Parcels.unwrap(bundle.getParcelable(CITY_TO));
        this.refrig = bundle.getBoolean(REGRIG);
        this.tent = bundle.getBoolean(TENT);
        this.isoterm = bundle.getBoolean(ISOTERM);

        // The binding must exist before the lines below read swipeContainer and list from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_search_result_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeContainer = mBinding.swipeContainer;
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                fetchDriverList();
            }
        });


        mBinding.swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.background1);

        RecyclerView recyclerView = mBinding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with an empty DriverRecyclerAdapter. fetchDriverList casts the adapter
        // back to that type, so setting a different adapter class here would make that cast fail.
        recyclerView.setAdapter(new DriverRecyclerAdapter(new ArrayList<UserModel>()));

        // Posting runs the first load from the view's message queue after onCreate returns, rather
        // than during it. The spinner is set in the same place the pull gesture sets it.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
                fetchDriverList();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from keeping or calling this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * A static entry point lets code without a reference to this activity request a call record.
     * Only subscribers registered for CallEvent at that moment receive it.
     */
    public static void postCallEvent(kz.welrovik.fura.models.operation.Call call){
        EventBus.getDefault().post(new CallEvent(call));
    }

    @Subscribe
    public void handleCreateCall(CallEvent event){
        this.createCall(event.call);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                value = true;
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }

        return value;
    }

    private void fetchDriverList(){
        ProfileServiceClient service = ServiceGenerator.createAuthService(ProfileServiceClient.class, this.login);
        // The service takes the flags as 0 or 1, in the order isoterm, tent, refrig. For example,
        // only tent set gives (0, 1, 0) ahead of the two city ids.
        int isotermInt = (isoterm? 1 : 0);
        int tentInt = (tent? 1 : 0);
        int refrigInt = (refrig? 1 : 0);
        // A missing city falls back to id 1. For example, cityFrom null with cityTo id 7 sends
        // from=1 and to=7.
        int cityFromInt = (cityFrom != null? cityFrom.getId() : 1);
        int cityToInt = (cityTo != null? cityTo.getId() : 1);
        Call<ServiceResponse<List<UserModel>>> call = service.getDrivers(
                isotermInt, tentInt, refrigInt, cityFromInt, cityToInt
        );
        call.enqueue(new Callback<ServiceResponse<List<UserModel>>>() {

            @Override
            public void onResponse(Response<ServiceResponse<List<UserModel>>> response) {
                // isSuccess reflects the HTTP status, while code 1 is the service's own success
                // flag. The spinner is stopped in every branch, so a failed refresh never leaves
                // it spinning.
                if (response.isSuccess()) {
                    ServiceResponse<List<UserModel>> res = response.body();
                    if (res.getCode() == 1) {
                        List<UserModel> userModelList = res.getData();
                        DriverRecyclerAdapter adapter = (DriverRecyclerAdapter)mBinding.list.getAdapter();
                        // The adapter's whole list is replaced, then notifyDataSetChanged redraws
                        // every row.
                        adapter.setmValues(userModelList);
                        mBinding.list.getAdapter().notifyDataSetChanged();
                        swipeContainer.setRefreshing(false);
                    }else{
                        swipeContainer.setRefreshing(false);
                    }
                }else{
                    swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                swipeContainer.setRefreshing(false);
                // A timeout shows a localized message. Any other failure shows the exception's own
                // message, which can be null.
                if (t instanceof SocketTimeoutException){
                    showToast(getString(R.string.dialog_http_timeout));
                }else{
                    showToast(t.getMessage());
                }
            }
        });
    }

    private void createCall(kz.welrovik.fura.models.operation.Call call){
        CallServiceClient service = ServiceGenerator.createAuthService(CallServiceClient.class, this.login);
        Call<ServiceResponse<Order>> c = service.createCall(call);
        // A successful reply needs no action here. Only transport failures reach the user, through
        // the same toasts fetchDriverList uses.
        c.enqueue(new Callback<ServiceResponse<Order>>() {

            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<Order> res = response.body();
                    if (res.getCode() == 1) {
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof SocketTimeoutException){
                    showToast(getString(R.string.dialog_http_timeout));
                }else{
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * The toast appears at the bottom of the screen with no offset.
     */
    private void showToast(String msg){
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * Reports whether CALL_PHONE is already granted to the given context.
     */
    public static boolean checkPermission(Context context) {
        int result = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void requestPermission(Context context){
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST);
    }

}
