/*
 * Builds a screen with a TabLayout over a ViewPager and leaves content and titles to subclasses
 * through three abstract hooks. onAttach sets the action-bar title. onCreateView inflates
 * fragment_tabs, installs a pager adapter fixed at two pages that delegates to getTab and
 * getTabTitle, and links the tabs to the pager. Pages live in the child fragment manager, so they
 * belong to this fragment rather than to the activity.
 */
package kz.welrovik.fura.fragments;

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
 * Two tabs over a pager. Subclasses give the action-bar title and each tab's fragment and title.
 */
public abstract class TabsFragment extends Fragment {

    /**
     * Returns a string resource id, read with getString in onAttach.
     */
    protected abstract int getTitle();

    /**
     * Called with 0 or 1 only, since getCount returns 2; the adapter asks for a page only when the
     * child manager does not already hold one for that position.
     */
    protected abstract Fragment getTab(int position);

    protected abstract int getTabTitle(int position);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws; a missing action bar just
        // skips the title.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(getTitle()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getTab(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are read from resources each time the tab strip asks for them.
                return getString(getTabTitle(position));
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
