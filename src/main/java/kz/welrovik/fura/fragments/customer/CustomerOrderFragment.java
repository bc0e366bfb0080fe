package kz.welrovik.fura.fragments.customer;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.welrovik.fura.R;
import kz.welrovik.fura.fragments.driver.OrderListFragment;

/**
 * The customer's orders in two tabs, active and finished. A driver id other than -1 is handed to
 * the active list, whose orders can then be given to that driver.
 */
public class CustomerOrderFragment extends Fragment {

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
    public void onAttach(Context context) {
        super.onAttach(context);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_orders));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final long driverId = getArguments().getLong(DRIVER);
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? OrderListFragment.historyCustomerActiveInstance(driverId) : OrderListFragment.historyCustomerSuccessInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_active : R.string.tab_success);
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
