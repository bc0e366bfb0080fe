package kz.welrovik.fura.fragments.driver;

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
import kz.welrovik.fura.fragments.customer.CustomerSearchListFragment;
import kz.welrovik.fura.fragments.customer.CustomerSearchMapFragment;

/**
 * Search in two tabs, a list and a map. newInstance is the driver's search for new orders,
 * customerInstance the customer's search for drivers.
 */
public class DriverSearchFragment extends Fragment {

    private static final String CUSTOMER = "customer";

    public DriverSearchFragment() {
    }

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
    public void onAttach(Context context) {
        super.onAttach(context);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.nav_search));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final boolean customer = getArguments() != null && getArguments().getBoolean(CUSTOMER);
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return customer ? CustomerSearchListFragment.newInstance() : OrderListFragment.searchInstance();
                }
                return customer ? CustomerSearchMapFragment.nearByDriversInstance() : CustomerSearchMapFragment.findForOrderInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_search : R.string.tab_map);
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
