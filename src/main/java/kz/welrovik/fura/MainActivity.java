/*
 * Hosts the main screens in one container behind a navigation drawer, choosing driver or customer
 * fragments from the stored user. A screen arrives in one of three ways: a drawer tap mapped
 * through screen, an EventBus FragmentEvent that also moves the drawer's checked item, or a direct
 * onIteraction call from a fragment. All three end in showFragment, which closes the drawer and
 * replaces the container's fragment. The user is read once in onCreate and shared by the header
 * and screen.
 */
package kz.welrovik.fura;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import kz.welrovik.fura.databinding.ActivityMainBinding;
import kz.welrovik.fura.databinding.NavHeaderMainBinding;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.fragments.customer.CustomerOrderFragment;
import kz.welrovik.fura.fragments.customer.CustomerOrderPlaceFragment;
import kz.welrovik.fura.fragments.driver.CallListFragment;
import kz.welrovik.fura.fragments.driver.DriverHistoryFragment;
import kz.welrovik.fura.fragments.driver.DriverPlacingFragment;
import kz.welrovik.fura.fragments.driver.DriverSearchFragment;
import kz.welrovik.fura.listeners.FragmentInteractionListener;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.utility.PreferenceUtils;

/**
 * Main screen: a drawer whose items show the stored user's screens, chosen by role (driver 1,
 * customer 0). Other screens switch it by posting a FragmentEvent.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        FragmentInteractionListener {

    private ActivityMainBinding mBinding;
    private ActionBarDrawerToggle toggle;
    /**
     * Read once in onCreate; screen checks its driver flag on every call.
     */
    private UserModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Stays registered until onDestroy: DriverInfoActivity and DriverOrderActivity post after
        // they finish, before this screen is back on top.
        EventBus.getDefault().register(this);

        user = PreferenceUtils.getUserData(this);
        // Header view 0 is the drawer's first header; binding the user into it fills the name
        // shown there.
        NavHeaderMainBinding header = NavHeaderMainBinding.bind(mBinding.navView.getHeaderView(0));
        header.setUser(user);

        toggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mBinding.drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding.navView.setNavigationItemSelectedListener(this);

        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment, and adding the orders screen again would replace it.
        if (savedInstanceState == null) {
            mBinding.navView.setCheckedItem(R.id.nav_orders);
            showFragment(screen(R.id.nav_orders));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's icon with the drawer state once any saved state has been restored.
        toggle.syncState();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so the bus drops this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home tap to open or close the drawer; other items fall through.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        showFragment(screen(item.getItemId()));
        // Returning true lets the navigation view mark the tapped item as checked.
        return true;
    }

    @Subscribe
    public void onShowFragment(FragmentEvent event) {
        // Keeps the drawer's highlight in step with a screen switched from elsewhere.
        mBinding.navView.setCheckedItem(event.menuId);
        showFragment(event.fragment);
    }

    @Override
    public void onIteraction(Fragment fragment) {
        showFragment(fragment);
    }

    public void onNavHeaderClick(View view) {
        startActivity(new Intent(this, DriverProfileActivity.class));
    }

    private Fragment screen(int menuId) {
        // Only a flag of exactly 1 means driver; any other value gets the customer screens.
        boolean driver = user.getDriver() == 1;
        switch (menuId) {
            case R.id.nav_search:
                return driver ? DriverSearchFragment.newInstance() : DriverSearchFragment.customerInstance();
            case R.id.nav_placing:
                return driver ? DriverPlacingFragment.newInstance() : CustomerOrderPlaceFragment.newInstance();
            case R.id.nav_calls:
                return driver ? CallListFragment.driverInstance() : CallListFragment.customerInstance();
            // Covers nav_orders and any unknown id: drivers get their history with argument 0,
            // customers their orders.
            default:
                return driver ? DriverHistoryFragment.newInstance(0) : CustomerOrderFragment.newInstance();
        }
    }

    private void showFragment(Fragment fragment) {
        mBinding.drawerLayout.closeDrawers();
        // An event can arrive after this screen saved its state, while another one is on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
