/*
 * Fills the two-tab screen with a search list and a map, choosing fragments for either the driver
 * or the customer side. The side is a boolean in the arguments, set only by customerInstance and
 * read each time a tab is created.
 */
package kz.welrovik.fura.fragments.driver;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.TabsFragment;
import kz.welrovik.fura.fragments.customer.CustomerSearchListFragment;
import kz.welrovik.fura.fragments.customer.CustomerSearchMapFragment;

/**
 * Search in two tabs, a list and a map. newInstance is the driver's search for new orders,
 * customerInstance the customer's search for drivers.
 */
public class DriverSearchFragment extends TabsFragment {

    private static final String CUSTOMER = "customer";

    public DriverSearchFragment() {
    }

    /**
     * Sets no arguments at all, which getTab reads as the driver side.
     */
    public static DriverSearchFragment newInstance() {
        return new DriverSearchFragment();
    }

    public static DriverSearchFragment customerInstance() {
        DriverSearchFragment fragment = new DriverSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean(CUSTOMER, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.nav_search;
    }

    @Override
    protected Fragment getTab(int position) {
        // The null check is needed because newInstance leaves arguments unset; missing arguments
        // or a missing key both give false.
        boolean customer = getArguments() != null && getArguments().getBoolean(CUSTOMER);
        if (position == 0) {
            return customer ? CustomerSearchListFragment.newInstance() : OrderListFragment.searchInstance();
        }
        // Position 1 is the map: a customerInstance fragment gets nearByDriversInstance, a
        // newInstance fragment gets findForOrderInstance.
        return customer ? CustomerSearchMapFragment.nearByDriversInstance() : CustomerSearchMapFragment.findForOrderInstance();
    }

    @Override
    protected int getTabTitle(int position) {
        return position == 0 ? R.string.tab_search : R.string.tab_map;
    }
}
