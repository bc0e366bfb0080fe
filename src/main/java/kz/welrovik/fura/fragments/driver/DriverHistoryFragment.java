/*
 * Fills the shared two-tab screen with the driver's active and finished order lists under the
 * orders title. newInstance stores the starting tab in the arguments, and onCreateView lets
 * TabsFragment build the pager before moving it to that tab.
 */
package kz.welrovik.fura.fragments.driver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.TabsFragment;

/**
 * The driver's orders in two tabs: 0 active, 1 finished. The tab passed to newInstance is shown
 * first.
 */
public class DriverHistoryFragment extends TabsFragment {

    private static final String TAB = "tab";

    public DriverHistoryFragment() {
    }

    /**
     * Pass 0 for active or 1 for finished; the value is read back only in onCreateView.
     */
    public static DriverHistoryFragment newInstance(int tab) {
        DriverHistoryFragment fragment = new DriverHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.title_orders;
    }

    @Override
    protected Fragment getTab(int position) {
        return position == 0 ? OrderListFragment.historyDriverActiveInstance() : OrderListFragment.historyDriverSuccessInstance();
    }

    @Override
    protected int getTabTitle(int position) {
        return position == 0 ? R.string.tab_active : R.string.tab_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after the superclass has set the adapter and the tabs, so the page chosen next is
        // the one the tabs show as selected. Arguments exist only when the fragment came from
        // newInstance; otherwise getArguments() is null here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((ViewPager) view.findViewById(R.id.pager)).setCurrentItem(getArguments().getInt(TAB));
        return view;
    }
}
