/*
 * Shows one freight order in a data-binding layout chosen by the launching intent and lets the
 * user act on it: confirm delivery, leave or read a review, edit or cancel it, open the map, or
 * call or text the customer. The order arrives as a Parceler-wrapped intent extra. It is fetched
 * again from the server on every onStart and replaced by the server copy, and RatingEvent posts
 * from EventBus patch its review fields in place. Actions that move to another screen finish this
 * activity and, 50 ms later, post a FragmentEvent that carries a navigation item id and a
 * fragment. Every network call goes through Retrofit enqueue callbacks that use the stored login
 * credentials and report failures in a bottom toast.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.adapters.BannerPagerAdapter;
import kz.welrovik.fura.databinding.ActivityCustomerActiveOrderBinding;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.event.RatingEvent;
import kz.welrovik.fura.fragments.customer.CustomerOrderFragment;
import kz.welrovik.fura.fragments.customer.CustomerOrderPlaceFragment;
import kz.welrovik.fura.fragments.driver.CallListFragment;
import kz.welrovik.fura.fragments.driver.DriverHistoryFragment;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import retrofit.Response;

public class DriverOrderActivity extends AppCompatActivity {

    /**
     * Intent extra key for a layout resource id; when the extra is absent, activity_driver_order
     * is used.
     */
    public static final String ORDER_LAYOUT = "order_layout";
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;
    /**
     * Key for the Parceler-wrapped order, both when reading this activity's intent and when
     * starting the review and tracker screens.
     */
    public static final String ORDER = "order";
    /**
     * Serves both as the extra key for a driver id and as the "user_type" value that
     * handleUpdatedOrder compares against; DriverProfileActivity also uses it as a key.
     */
    public static final String DRIVER = "driver";

    /**
     * Stays -1 when the intent carries no driver extra.
     */
    public long driverId = -1;

    /**
     * Kept as the generic binding type because the layout is chosen at runtime; the settings-panel
     * helpers check for the concrete customer binding class before using it.
     */
    private ViewDataBinding mBinding;
    private int orderLayout = R.layout.activity_driver_order;
    private LoginModel login;
    /**
     * Starts as the intent's copy and is replaced by the server copy once orderInfo succeeds.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("DriverOrderActivity", "onCreate");

        // Fields start null on each new instance, so this reads the extra on every creation.
        if (order == null) {
            order = Parcels.unwrap(getIntent().getParcelableExtra(ORDER));
        }

        if (getIntent().hasExtra(ORDER_LAYOUT)) {
            orderLayout = getIntent().getIntExtra(ORDER_LAYOUT, R.layout.activity_driver_order);
        }

        if (getIntent().hasExtra(DRIVER)) {
            driverId = getIntent().getLongExtra(DRIVER, -1);
        }

        mBinding = DataBindingUtil.setContentView(this, orderLayout);
        mBinding.setVariable(BR.order, order);
        setupViewPager();

        login = PreferenceUtils.getCredentialData(this);

        // The order extra is required here: a missing order or product throws a
        // NullPointerException.
        getSupportActionBar().setTitle(order.getProduct().getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViewPager();
        // Registered until onDestroy, so rating events still update the order while the activity
        // is stopped behind ReviewActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void handleUpdatedOrder(RatingEvent event) {
        // A "driver" user type fills the driver-side review fields; any other value fills the
        // customer-side ones.
        if (event.getUserType().equals(DRIVER)) {
            order.setReview(event.getReview());
            order.setRating(event.getRating());
            order.setReviewDate(event.getReviewDate());
        } else {
            order.setReviewCustomer(event.getReview());
            order.setRatingCustomer(event.getRating());
            order.setReviewDateCustomer(event.getReviewDate());
        }

        mBinding.setVariable(BR.order, order);
        // Applies the rebinding at once instead of on the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        UserModel user = PreferenceUtils.getUserData(this);
        // The menu is only inflated when no driver is assigned (id 0), the status is "new" and the
        // signed-in user owns the order. Otherwise the settings panel cannot be opened from the
        // action bar.
        if (order.getDriverId() == 0 && order.getStatus().equals("new") && order.getUserId() == user.getId()) {
            getMenuInflater().inflate(R.menu.menu_order, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown items fall through to the superclass result.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.order_settings:
                showOrderSettingContainer();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("DriverOrderActivity", "onStart");
        // Runs each time the activity becomes visible, for example after returning from the review
        // screen, so the bound order is refreshed from the server.
        orderInfo(order);
    }

    @Override
    protected void onStop() {
        Log.i("DriverOrderActivity", "onStop");
        super.onStop();
    }

    public void onOrderActivityClick(View view) {
        // Dispatches on the clicked view id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.order_complete:
                // Delivery is confirmed in a dialog first; only the positive button sends the
                // completion request.
                AlertDialog.Builder completeBuilder = new AlertDialog.Builder(this);
                completeBuilder.setMessage(getString(R.string.dialog_order_has_delivered));
                completeBuilder.setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        orderComplete(order);
                        dialog.dismiss();
                    }
                });
                completeBuilder.setNegativeButton(R.string.dialog_negative_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog completeDialog = completeBuilder.create();
                completeDialog.show();
                break;
            case R.id.order_finish:
                Intent orderFinishIntent = new Intent(this, ReviewActivity.class);
                Bundle bundleOrderFinish = new Bundle();
                bundleOrderFinish.putParcelable(ORDER, Parcels.wrap(order));
                // ReviewActivity receives the current order and "driver" as the reviewing side;
                // the customer-review case below sends "customer" instead.
                bundleOrderFinish.putString("user_type", DRIVER);
                orderFinishIntent.putExtras(bundleOrderFinish);
                startActivity(orderFinishIntent);
                break;
            case R.id.assign_driver:
                orderAssign(order);
                break;
            case R.id.show_on_map:
                orderOnMap(order);
                break;
            case R.id.btnOrderUpdate:
                orderUpdate(order);
                break;
            case R.id.btnOrderDelete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.dialog_order_delete_yes_no));
                builder.setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        orderDelete(order);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.dialog_negative_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining the delete also hides the settings panel.
                        dialog.dismiss();
                        closeOrderSettingContainer();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.btnBack:
                closeOrderSettingContainer();
                break;
            case R.id.order_customer_review:
                Intent orderCustomerReview = new Intent(this, ReviewActivity.class);
                Bundle bundleOrderReview = new Bundle();
                bundleOrderReview.putParcelable(ORDER, Parcels.wrap(order));
                bundleOrderReview.putString("user_type", "customer");
                orderCustomerReview.putExtras(bundleOrderReview);
                startActivity(orderCustomerReview);
                break;
            case R.id.call:
                Log.i("Order", "call");
                // ACTION_CALL dials directly and needs CALL_PHONE. When the permission is missing,
                // this tap only requests it; the call happens on a later tap once it is granted.
                Intent userCall = new Intent(Intent.ACTION_CALL);
                userCall.setData(Uri.parse("tel:" + order.getUser().getPhone()));
                if (checkPermission(view.getContext())) {
                    Call call = new Call();
                    call.setOrderId(order.getId());
                    call.setType("call");
                    // The server call record is sent before the dialer starts, and its result does
                    // not block the call.
                    createCall(call);
                    view.getContext().startActivity(userCall);
                } else {
                    requestPermission(view.getContext());
                }
                break;
            case R.id.message:
                Log.i("Order", "message");
                // Opens a messaging app on the customer's number; no permission check is needed
                // for ACTION_VIEW.
                Intent userMessage = new Intent(Intent.ACTION_VIEW);
                userMessage.setData(Uri.parse("sms:" + order.getUser().getPhone()));
                view.getContext().startActivity(userMessage);
                break;
        }
    }

    /**
     * Layouts without a banner pager are skipped. A null photo list is replaced by one empty
     * Photo, so the pager shows a single placeholder page. The indicator is expected whenever the
     * pager exists.
     */
    private void setupViewPager() {
        View view = mBinding.getRoot();
        ViewPager mPager = (ViewPager) view.findViewById(R.id.banner);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.banner_indicator);

        if (mPager != null) {
            List<Photo> photos = order.getPhotos();
            if (photos == null) {
                photos = new ArrayList<>();
                photos.add(new Photo());
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(getSupportFragmentManager(), photos, "order");
            mPager.setAdapter(adapter);
            indicator.setViewPager(mPager);
        }
    }

    /**
     * Fetches the order by id and rebinds the screen only on an HTTP success whose service code is
     * 1. Other codes and HTTP errors are dropped without a message, while transport failures show
     * a toast.
     */
    private void orderInfo(Order order) {
        OrderServiceClient userService = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        retrofit.Call<ServiceResponse<Order>> call = userService.orderInfo(order.getId());
        call.enqueue(new retrofit.Callback<ServiceResponse<Order>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<Order> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {
                        // The field is updated before rebinding so that later actions use the
                        // fresh server data.
                        synchronizeOrderData(serviceResponse.getData());
                        mBinding.setVariable(BR.order, serviceResponse.getData());
                        mBinding.executePendingBindings();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    private void synchronizeOrderData(Order order) {
        this.order = order;
    }

    private void createCall(Call call) {
        // Records the outgoing call against the order id; the response body is not used.
        CallServiceClient service = ServiceGenerator.createAuthService(CallServiceClient.class, login);
        retrofit.Call<ServiceResponse<Order>> callService = service.createCall(call);
        callService.enqueue(new retrofit.Callback<ServiceResponse<Order>>() {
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
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    private void orderComplete(Order order) {

        // The progress dialog blocks the screen until either callback dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_order_complete));
        OrderServiceClient service = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        retrofit.Call<ServiceResponse<Order>> call = service.completeOrder(order.getId());
        call.enqueue(new retrofit.Callback<ServiceResponse<Order>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ServiceResponse<Order> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {
                        finish();
                        // finish() has already been requested; the navigation event to the history
                        // fragment follows 50 ms later on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new FragmentEvent(R.id.nav_orders, DriverHistoryFragment.newInstance(1)));
                            }
                        }, 50);
                    } else {
                        // Joins every server error message with a trailing newline, e.g. errors
                        // {status: "Already closed"} give "Already closed\n".
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key));
                            stringBuilder.append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * Opens the tracker screen with the current order.
     */
    private void orderOnMap(Order order) {
        Intent show_map = new Intent(this, DriverTrackerActivity.class);
        Bundle bundleMap = new Bundle();
        bundleMap.putParcelable(ORDER, Parcels.wrap(order));
        show_map.putExtras(bundleMap);
        startActivity(show_map);
    }

    /**
     * The order is final so the delayed runnable can capture it for the edit form.
     */
    private void orderUpdate(final Order order) {
        closeOrderSettingContainer();
        finish();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FragmentEvent(R.id.nav_placing, CustomerOrderPlaceFragment.editInstance(order)));
            }
        }, 50);
    }

    /**
     * Leaves this screen for the customer call list; the order argument itself is not used.
     */
    private void orderAssign(Order order) {
        closeOrderSettingContainer();
        finish();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FragmentEvent(R.id.nav_calls, CallListFragment.customerInstance()));
            }
        }, 50);
    }

    private void orderDelete(Order order) {
        final ProgressDialog progressDialog = ProgressDialog.show(DriverOrderActivity.this, "", getString(R.string.dialog_order_delete));
        OrderServiceClient service = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        // The cancel endpoint answers with a String payload, so only its code and errors are read.
        retrofit.Call<ServiceResponse<String>> call = service.cancelOrder(order.getId());
        call.enqueue(new retrofit.Callback<ServiceResponse<String>>() {
            @Override
            public void onResponse(Response<ServiceResponse<String>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ServiceResponse<String> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {
                        // Hides the panel before finishing, then opens the customer order list
                        // after 50 ms.
                        closeOrderSettingContainer();
                        finish();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new FragmentEvent(R.id.nav_orders, CustomerOrderFragment.newInstance()));
                            }
                        }, 50);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key));
                            stringBuilder.append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * Only the customer active-order layout has a settings container; with any other layout this
     * does nothing.
     */
    private void showOrderSettingContainer() {
        if (mBinding instanceof ActivityCustomerActiveOrderBinding) {
            ActivityCustomerActiveOrderBinding binding = (ActivityCustomerActiveOrderBinding) mBinding;
            binding.settingContainer.setVisibility(View.VISIBLE);
        }
    }

    private void closeOrderSettingContainer() {
        if (mBinding instanceof ActivityCustomerActiveOrderBinding) {
            ActivityCustomerActiveOrderBinding binding = (ActivityCustomerActiveOrderBinding) mBinding;
            binding.settingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static so callers can check the permission with any Context.
     */
    public static boolean checkPermission(Context context) {
        return (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The context must be an Activity or the cast throws; the result comes back to that activity's
     * permission callback with request code 1.
     */
    public static void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST);
    }

    /**
     * Short toasts are anchored to the bottom edge with no offset.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

}
