package kz.welrovik.fura.fragments.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.TabsFragment;
import kz.welrovik.fura.fragments.driver.OrderListFragment;

/**
 * The customer's orders in two tabs, active and finished. A driver id other than -1 is handed to
 * the active list, whose orders can then be given to that driver.
 */
public class CustomerOrderFragment extends TabsFragment {

    private static final String DRIVER = "driver";

    public CustomerOrderFragment() {
    }

    public static CustomerOrderFragment newInstance() {
        return newInstance(-1);
    }

    public static CustomerOrderFragment newInstance(long driverId) {
        CustomerOrderFragment fragment = new CustomerOrderFragment();
        Bundle args = new Bundle();
        args.putLong(DRIVER, driverId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.title_orders;
    }

    @Override
    protected Fragment getTab(int position) {
        return position == 0 ? OrderListFragment.historyCustomerActiveInstance(getArguments().getLong(DRIVER))
                : OrderListFragment.historyCustomerSuccessInstance();
    }

    @Override
    protected int getTabTitle(int position) {
        return position == 0 ? R.string.tab_active : R.string.tab_success;
    }
}
