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

/**
 * The driver's orders in two tabs: 0 active, 1 finished. The tab passed to newInstance is shown
 * first.
 */
public class DriverHistoryFragment extends Fragment {

    private static final String TAB = "tab";

    public DriverHistoryFragment() {
    }

    public static DriverHistoryFragment newInstance(int tab) {
        DriverHistoryFragment fragment = new DriverHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(TAB, tab);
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
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? OrderListFragment.historyDriverActiveInstance() : OrderListFragment.historyDriverSuccessInstance();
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
        pager.setCurrentItem(getArguments().getInt(TAB));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
