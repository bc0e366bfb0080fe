/*
 * Shows a pull-to-refresh list of orders loaded from the server, set up by factory methods that
 * put layout ids, an operation type, a driver id and a menu flag into the argument bundle.
 * onCreate copies those arguments into fields and registers with EventBus. onCreateView picks an
 * adapter from the fields and posts the first load. populateListView then routes by operation type
 * to the new-orders request or the history request. Each request replaces the adapter's data when
 * the server returns code 1 and turns the spinner off in each response branch and on failure. Bus
 * events trigger a filtered reload (SearchEvent) or a response to an order (Call), and static
 * helpers check and request the phone-call permission.
 */
package kz.welrovik.fura.fragments.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.DriverSearchFilter;
import kz.welrovik.fura.R;
import kz.welrovik.fura.adapters.OrderRecyclerAdapter;
import kz.welrovik.fura.databinding.OrderListBinding;
import kz.welrovik.fura.event.SearchEvent;
import kz.welrovik.fura.listeners.FragmentInteractionListener;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link FragmentInteractionListener} interface.
 */
public class OrderListFragment extends Fragment {

    /**
     * Public bundle key, also used inside searchInstance; when true, onCreate enables the filter
     * menu.
     */
    public static final String OPTION_MENU = "option_menu";
    public static final String DRIVER = "driver";
    private static final String ITEM_LAYOUT = "order_item";
    private static final String ORDER_LAYOUT = "order_layout";
    private static final String OPERATION = "operation";
    private static final String FRAGMENT_TYPE = "fragment_type";
    private static final String FRAGMENT_SEARCH = "search";
    private static final String FRAGMENT_HISTORY = "history";
    public static final int PERMISSION_CALL_PHONE_REQUEST = 1;
    /**
     * Binding for the list layout; null until onCreateView, yet the async callbacks read it when
     * they complete.
     */
    OrderListBinding mBinding;
    /**
     * Zero means no item layout was supplied, because Bundle.getInt returns 0 for a missing key;
     * onCreateView then uses the one-argument adapter.
     */
    private int itemLayout = 0;
    /**
     * Zero is the sentinel for no detail layout; any factory that sets it also sets an item
     * layout.
     */
    private int orderLayout = 0;
    /**
     * Selects the request in populateListView; it stays "new" unless the arguments carry
     * OPERATION.
     */
    private String operationType = "new";  //new, active, success
    /**
     * -1 is the sentinel for no driver; only historyCustomerActiveInstance stores a real value.
     */
    private long driverId = -1;
    private boolean optionMenu = false;
    private RecyclerView recyclerView;
    private FragmentInteractionListener mListener;
    private SwipeRefreshLayout swipeContainer;
    private LoginModel login;
    /**
     * Last filter received from the bus; it stays null until the first SearchEvent and is handed
     * to the filter screen when the menu item is tapped.
     */
    private SearchEvent searchEvent;

    public OrderListFragment() {
    }

    /**
     * With no arguments at all, onAttach sets the orders title and onCreateView uses the default
     * adapter.
     */
    public static OrderListFragment newInstance() {
        OrderListFragment fragment = new OrderListFragment();
        return fragment;
    }

    /**
     * The only factory that enables the options menu; the operation stays "new", so refreshes
     * still load new orders.
     */
    public static OrderListFragment searchInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_widget);
        args.putBoolean(OPTION_MENU, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets an item layout but no detail layout or operation, so this list uses the two-argument
     * adapter and loads "new" orders.
     */
    public static OrderListFragment historyInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_driver_history_widget);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Driver-side history of orders still in progress; the detail layout selects the
     * three-argument adapter.
     */
    public static OrderListFragment historyDriverActiveInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_driver_history_widget);
        args.putInt(ORDER_LAYOUT, R.layout.activity_driver_active_order);
        args.putString(OPERATION, "active");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same layouts as the active driver history, but it requests "success" orders.
     */
    public static OrderListFragment historyDriverSuccessInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_driver_history_widget);
        args.putInt(ORDER_LAYOUT, R.layout.activity_driver_active_order);
        args.putString(OPERATION, "success");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that stores a driver id, which selects the four-argument adapter; passing
     * -1 falls back to the three-argument one.
     */
    public static OrderListFragment historyCustomerActiveInstance(long driverId) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_customer_history_widget);
        args.putInt(ORDER_LAYOUT, R.layout.activity_customer_active_order);
        args.putString(OPERATION, "active");
        args.putLong(DRIVER, driverId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Customer-side history of completed orders; no driver id, so the three-argument adapter is
     * used.
     */
    public static OrderListFragment historyCustomerSuccessInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_LAYOUT, R.layout.order_customer_history_widget);
        args.putInt(ORDER_LAYOUT, R.layout.activity_customer_active_order);
        args.putString(OPERATION, "success");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onStart lets the fragment get events while it is not
        // shown; onDestroy undoes it, and the pair must stay matched or EventBus keeps a reference
        // to a dead fragment.
        EventBus.getDefault().register(this);
        login = PreferenceUtils.getCredentialData(getContext());
        if (getArguments() != null) {
            itemLayout = getArguments().getInt(ITEM_LAYOUT);
            // Optional keys are read only when present, so the field defaults survive for
            // factories that leave them out.
            if (getArguments().containsKey(ORDER_LAYOUT)) {
                orderLayout = getArguments().getInt(ORDER_LAYOUT);
            }
            if (getArguments().containsKey(OPERATION)) {
                operationType = getArguments().getString(OPERATION);
            }
            if (getArguments().containsKey(DRIVER)) {
                driverId = getArguments().getLong(DRIVER);
            }
            if (getArguments().containsKey(OPTION_MENU)) {
                optionMenu = getArguments().getBoolean(OPTION_MENU);
            }
        }
        // Decides whether the framework calls onCreateOptionsMenu for this fragment at all.
        setHasOptionsMenu(optionMenu);
    }

    @Override
    public void onDestroy() {
        // Clears the menu flag before unregistering, so a destroyed search list no longer adds the
        // filter item.
        setHasOptionsMenu(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.driver_order, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.order_filter:
                // The filter screen is started without waiting for a result; this list reloads
                // only when a SearchEvent arrives through the bus.
                Intent intent = new Intent(getContext(), DriverSearchFilter.class);
                Bundle bundle = new Bundle();
                // Passes the last received filter so the screen can start from it; before any
                // filter event this wraps null.
                bundle.putParcelable("ARGS", Parcels.wrap(searchEvent));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void handleCreateCall(Call call) {
        // Every open list gets the posted Call; only the one the user sees records it.
        if (getUserVisibleHint()) {
            createCall(call);
        }
    }

    @Subscribe
    public void handleSearchFilter(SearchEvent searchEvent) {
        // Every registered instance gets the event, visible or not, so each open list reloads with
        // the same filter.
        this.searchEvent = searchEvent;
        displayFilteredOrderList(searchEvent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_order_list, container, false);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapter choice traced: newInstance leaves itemLayout at 0, so it takes the first branch;
        // searchInstance has an item layout but orderLayout is 0, so it takes the second;
        // historyCustomerActiveInstance(42) has both layouts and driverId 42, so it takes the
        // third.
        if (itemLayout == 0) {
            mBinding.list.setAdapter(new OrderRecyclerAdapter(new ArrayList<Order>()));
            displayNewOrderList();
        } else if (orderLayout == 0) {
            mBinding.list.setAdapter(new OrderRecyclerAdapter(new ArrayList<Order>(), itemLayout));
        } else if (driverId != -1) {
            mBinding.list.setAdapter(new OrderRecyclerAdapter(new ArrayList<Order>(), itemLayout, orderLayout, driverId));
        } else {
            mBinding.list.setAdapter(new OrderRecyclerAdapter(new ArrayList<Order>(), itemLayout, orderLayout));
        }
        //swipe refresh
        swipeContainer = mBinding.swipeContainer;
        // A swipe reruns the same request chosen by operationType; it does not reapply the last
        // search filter.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                populateListView();
            }
        });
        // Configure the refreshing colors
        mBinding.swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.background1);
        // Posted so the spinner is set and the first load starts after the view is attached;
        // setting the refresh state on a view not yet laid out may show no spinner.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                populateListView();
            }
        });
        return mBinding.getRoot();
    }

    private void populateListView() {
        // The spinner is turned on here, not in the display methods, and the callbacks turn it
        // off.
        swipeContainer.setRefreshing(true);
        // "active" and "success" go to the user's own orders, while "new" goes to the public order
        // list.
        switch (operationType) {
            case "new":
                displayNewOrderList();
                break;
            case "active":
                displayHistoryOrderList("active");
                break;
            case "success":
                displayHistoryOrderList("success");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only newInstance leaves the arguments null, so only that plain order screen renames the
        // action bar.
        if (getArguments() == null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.setTitle(getString(R.string.title_orders));
        }
        // Fails at attach time rather than later, so a host that does not implement the listener
        // is caught at once.
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
        mListener = (FragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not hold on to its activity.
        mListener = null;
    }

    private void displayFilteredOrderList(SearchEvent searchEvent) {
        // Unlike the other loaders, this method turns the spinner on itself, because it is called
        // from the bus handler and not through populateListView.
        swipeContainer.setRefreshing(true);
        OrderServiceClient serviceClient = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        // The server filters by status, departure and destination city, and the three body-type
        // flags taken from the event.
        retrofit.Call<ServiceResponse<List<Order>>> call = serviceClient.listOrderByParameter(
                searchEvent.getStatus(),
                searchEvent.getFromCity(), searchEvent.getToCity(),
                searchEvent.getTent(), searchEvent.getRefrig(), searchEvent.getIsoterm()
        );
        call.enqueue(new Callback<ServiceResponse<List<Order>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Order>>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<List<Order>> serviceResponse = response.body();
                    // Code 1 is the server's success marker inside an HTTP-successful reply; any
                    // other code carries an error map.
                    if (serviceResponse.getCode() == 1) {
                        List<Order> orders = serviceResponse.getData();
                        ((OrderRecyclerAdapter) mBinding.list.getAdapter()).setmValues(orders);
                        mBinding.list.getAdapter().notifyDataSetChanged();
                        swipeContainer.setRefreshing(false);
                    } else {
                        // Only the search list (optionMenu true) clears its rows and shows the
                        // errors; other lists keep their current rows and show nothing.
                        if (optionMenu) {
                            ((OrderRecyclerAdapter) mBinding.list.getAdapter()).setmValues(new ArrayList<Order>());
                            mBinding.list.getAdapter().notifyDataSetChanged();
                            StringBuilder stringBuilder = new StringBuilder();
                            Map<String, String> errors = serviceResponse.getErrors();
                            // Each error message is followed by a newline; for example, two errors
                            // "a" and "b" give "a\nb\n".
                            for (String key : errors.keySet()) {
                                stringBuilder.append(errors.get(key));
                                stringBuilder.append("\n");
                            }
                            OrderListFragment.this.showToast(stringBuilder.toString());
                        }
                        swipeContainer.setRefreshing(false);
                    }
                } else {
                    swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Показ новых заявок
     */
    private void displayNewOrderList() {
        // Each call builds a fresh authenticated client from the credentials read in onCreate.
        OrderServiceClient serviceClient = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        retrofit.Call<ServiceResponse<List<Order>>> call = serviceClient.listOrder("new");
        call.enqueue(new Callback<ServiceResponse<List<Order>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Order>>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<List<Order>> serviceResponse = response.body();
                    // A non-1 code only stops the spinner, so the previous rows stay on screen and
                    // no message is shown.
                    if (serviceResponse.getCode() == 1) {
                        List<Order> orders = serviceResponse.getData();
                        ((OrderRecyclerAdapter) mBinding.list.getAdapter()).setmValues(orders);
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
                swipeContainer.setRefreshing(false);
                // A failure with no message shows nothing, because showToast drops null.
                showToast(t.getMessage());
            }
        });
    }

    /**
     * Показ заявок по истории
     */
    private void displayHistoryOrderList(final String type) {
        OrderServiceClient serviceClient = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        // type is "active" or "success", as passed by populateListView.
        retrofit.Call<ServiceResponse<List<Order>>> call = serviceClient.myOrders(type);
        call.enqueue(new Callback<ServiceResponse<List<Order>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Order>>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<List<Order>> serviceResponse = response.body();
                    // Same handling as the new-orders list: rows are replaced only on code 1.
                    if (serviceResponse.getCode() == 1) {
                        List<Order> orders = serviceResponse.getData();
                        ((OrderRecyclerAdapter) mBinding.list.getAdapter()).setmValues(orders);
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
                swipeContainer.setRefreshing(false);
                showToast(t.getMessage());
            }
        });
    }

    /**
     * Отклик на заявку
     *
     * @param call объект отклика
     */
    private void createCall(Call call) {
        // Sends the user's response to an order; the returned order body is not used.
        CallServiceClient serviceClient = ServiceGenerator.createAuthService(CallServiceClient.class, login);
        retrofit.Call<ServiceResponse<Order>> callService = serviceClient.createCall(call);
        callService.enqueue(new Callback<ServiceResponse<Order>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Order>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<Order> serviceResponse = response.body();
                    // Success is silent; only a non-1 code or a transport failure reaches the user
                    // as a toast.
                    if (serviceResponse.getCode() != 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        // Joins the error messages in the same newline-terminated way as the
                        // filter request.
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
                showToast(t.getMessage());
            }
        });
    }

    private void showToast(String message) {
        // Null messages are dropped rather than shown as an empty toast, and so is any message
        // once the user has left the screen.
        if (message != null && getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            // Anchored at the bottom and raised by 100 pixels from it.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show();
        }
    }

    /*
     **********************************************************
     *  Check if permission to call is granted
     **********************************************************
     */
    public static boolean checkPermission(Context context) {
        // Only checks the permission; the caller must call requestPermission when this returns
        // false.
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context) {
        // The context must be an Activity, or the cast throws; the result comes back to that
        // activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CALL_PHONE},
                PERMISSION_CALL_PHONE_REQUEST);

    }

    /**
     * Static, so code without a reference to the fragment can trigger a response; every registered
     * list receives it, but only the visible one sends the request.
     */
    public static void postCallEvent(Call call) {
        // Posts the plain Call that handleCreateCall takes.
        EventBus.getDefault().post(call);
    }
}
