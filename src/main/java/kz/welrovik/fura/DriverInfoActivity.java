/*
 * Shows one driver's details in one of two layouts chosen by the launcher. From it the customer
 * can text or phone the driver, open the driver's reviews, or hand the driver to the order screen.
 * onCreate takes a layout id and a parceled driver from the intent, starts driverInfo to fetch
 * fresh driver data, then binds the layout and wires the buttons. The photo pager depends on the
 * static started flag set by onStart and cleared by onStop. With CALL_PHONE granted, the call
 * button records the call on the server and then dials.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.adapters.BannerPagerAdapter;
import kz.welrovik.fura.databinding.ActivityCustomerCallDetailBinding;
import kz.welrovik.fura.databinding.ActivityCustomerDriverDetailBinding;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.fragments.customer.CustomerOrderFragment;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

public class DriverInfoActivity extends AppCompatActivity {

    public static final String DRIVER = "driver";
    public static final String LAYOUT = "layout";

    /**
     * onCreate overwrites this default with bundle.getInt(LAYOUT), which returns 0 when the key is
     * absent. Launchers must therefore always supply LAYOUT.
     */
    private int layout = R.layout.activity_customer_driver_detail;

    /**
     * Typed as ViewDataBinding because the layout varies. onCreate checks the concrete binding
     * class to reach each layout's buttons.
     */
    private ViewDataBinding mBinding;

    private UserModel driver;
    private BannerPagerAdapter bannerAdapter;
    private LoginModel login;

    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;
    /**
     * Being static, the flag is shared by all instances of this activity, not held per screen.
     */
    static boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        login = PreferenceUtils.getCredentialData(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            layout = bundle.getInt(LAYOUT);
            driver = Parcels.unwrap(bundle.getParcelable(DRIVER));
        }

        // The request is only enqueued here. Its callback arrives on the main thread after
        // onCreate has returned, so mBinding is already assigned when the callback uses it.
        this.driverInfo();

        mBinding = DataBindingUtil.setContentView(this, layout);
        // Both layouts receive the driver through the same BR.driver variable id.
        mBinding.setVariable(BR.driver, driver);

        // The two branches do the same thing. They are separate because each binding class
        // declares its own smsBtn and callBtn fields. A layout matching neither class leaves both
        // buttons without handlers.
        if(mBinding instanceof ActivityCustomerCallDetailBinding){
            ActivityCustomerCallDetailBinding widgetBinding = (ActivityCustomerCallDetailBinding)mBinding;
            widgetBinding.smsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    // An ACTION_VIEW intent with an sms: URI opens a messaging app addressed to
                    // the driver's phone.
                    smsIntent.setData(Uri.parse("sms:" + driver.getPhone()));
                    v.getContext().startActivity(smsIntent);
                }
            });
            widgetBinding.callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + driver.getPhone()));
                    // The server record and the dialing both happen only when permission is
                    // already granted. When it is denied, the tap only asks for permission, and
                    // the user has to tap again once it is granted.
                    if (checkPermission(v.getContext())) {
                        // permission granted
                        Call call = new Call();
                        call.setCallTo(driver.getId());
                        call.setType("call");
                        // createCall only enqueues its request, so dialing starts without waiting
                        // for the server.
                        createCall(call);
                        v.getContext().startActivity(callIntent);
                    } else {
                        // request permission
                        requestPermission(v.getContext());
                    }
                }
            });
        }else if(mBinding instanceof ActivityCustomerDriverDetailBinding){
            ActivityCustomerDriverDetailBinding widgetBinding = (ActivityCustomerDriverDetailBinding)mBinding;
            widgetBinding.smsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setData(Uri.parse("sms:" + driver.getPhone()));
                    v.getContext().startActivity(smsIntent);
                }
            });
            widgetBinding.callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + driver.getPhone()));
                    if (checkPermission(v.getContext())) {
                        // permission granted
                        Call call = new Call();
                        call.setCallTo(driver.getId());
                        call.setType("call");
                        createCall(call);
                        v.getContext().startActivity(callIntent);
                    } else {
                        // request permission
                        requestPermission(v.getContext());
                    }
                }
            });
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViewPager();

        // Both layouts must contain a view with id reviews, or this lookup returns null and the
        // next line throws.
        TextView reviewTextView = (TextView) mBinding.getRoot().findViewById(R.id.reviews);
        reviewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDriverInfoReview(v);
            }
        });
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

    public void onDriverInfoAssign(View view) {
        // finish comes first, and the FragmentEvent is posted 10 ms later from this thread's
        // looper. The index registers MainActivity.onShowFragment for FragmentEvent, so that
        // screen shows an order fragment built for this driver.
        this.finish();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FragmentEvent(R.id.nav_orders, CustomerOrderFragment.newInstance(driver.getId())));
            }
        }, 10);
    }

    public void onDriverInfoReview(View view) {
        // ReviewListActivity receives the driver id as a long under the key "driver".
        Intent intent = new Intent(this, ReviewListActivity.class);
        Bundle args = new Bundle();
        args.putLong("driver", driver.getId());
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Runs from onCreate and again after driverInfo succeeds or fails. Layouts without
     * R.id.banner are skipped. When onCreate calls it, onStart has not run yet, so the adapter is
     * usually attached only by the second call.
     */
    private void setupViewPager() {
        View view = mBinding.getRoot();
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.banner);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.banner_indicator);

        if (viewPager != null) {

            // A null photo list becomes a list holding one blank Photo, so the pager still shows a
            // single page.
            List<Photo> photos = driver.getPhotos();

            if (photos == null) {
                photos = new ArrayList<>();
                Photo photo = new Photo();
                photos.add(photo);
            }

            // A new adapter is built on every call, even when started is false and it is not
            // attached.
            bannerAdapter = new BannerPagerAdapter(getSupportFragmentManager(), photos, "truck");

            // The indicator is assumed to exist in any layout that has the banner pager.
            if (started){
                viewPager.setAdapter(bannerAdapter);
                indicator.setViewPager(viewPager);
            }
        }
    }

    private void driverInfo(){
        ProfileServiceClient service = ServiceGenerator.createAuthService(ProfileServiceClient.class, this.login);
        // This needs the driver unwrapped from the intent to be non-null, since its id selects the
        // profile to load.
        retrofit.Call<ServiceResponse<UserModel>> call = service.getUser(driver.getId());
        call.enqueue(new Callback<ServiceResponse<UserModel>>() {
            @Override
            public void onResponse(Response<ServiceResponse<UserModel>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<UserModel> res = response.body();
                    if (res.getCode() == 1) {
                        // The server's copy replaces the intent's driver before setupViewPager
                        // runs, so the pager shows the fresh photos. executePendingBindings then
                        // applies the new values at once. A reply with a non-success HTTP status
                        // or a code other than 1 skips all of this.
                        driver = res.getData();
                        setupViewPager();
                        mBinding.setVariable(BR.driver, driver);
                        mBinding.executePendingBindings();
                    }
                }
            }

            // On a failure the screen keeps the driver data from the intent, its photos now in
            // the pager.
            @Override
            public void onFailure(Throwable t) {
                setupViewPager();
            }
        });
    }

    private void createCall(Call call){
        CallServiceClient service = ServiceGenerator.createAuthService(CallServiceClient.class, this.login);
        retrofit.Call<ServiceResponse<Order>> c = service.createCall(call);
        c.enqueue(new Callback<ServiceResponse<Order>>() {

            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<Order> res = response.body();
                    if (res.getCode() == 1) {
                    }
                }
            }

            // Failures are not reported to the user on this screen, unlike the toasts in
            // CustomerSearchResultListActivity.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    public static boolean checkPermission(Context context) {
        int result = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context){
        // Passing a context that is not an Activity throws ClassCastException at this cast.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because started is static, stopping any instance clears the flag for every instance.
        started = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }
}
