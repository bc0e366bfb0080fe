/*
 * Collects a customer's search filter, made of a departure city, a destination city and three
 * toggles, and opens CustomerSearchResultListActivity with it. Tapping either city field opens a
 * CountryDialogFragment whose arguments hold that view's id. onCitySelect receives CityEvents from
 * the default EventBus only between onStart and onStop and routes each one by that id. The toggles
 * flip boolean fields that are mirrored into the checkboxes. The search button validates the
 * cities before packing everything into a Bundle.
 */
package kz.welrovik.fura.fragments.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.LinkedHashMap;

import kz.welrovik.fura.CustomerSearchResultListActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentCustomerSearchListBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.utility.CountryDialogFragment;

import org.parceler.Parcels;

public class CustomerSearchListFragment extends Fragment implements View.OnClickListener {

    FragmentCustomerSearchListBinding mBinding;
    /**
     * Each id stays -1 until a city is picked for that side.
     */
    private int         fromId           = -1, toId = -1;
    private boolean     refrig, tent, isoterm;
    private City cityFrom, cityTo;


    public CustomerSearchListFragment() {
    }

    public static CustomerSearchListFragment newInstance() {
        CustomerSearchListFragment fragment = new CustomerSearchListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isMandatoryFieldFilled calls getName() on both objects, so they must exist before the
        // user has made any selection.
        cityFrom        = new City();
        cityTo          = new City();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_search_list, container, false);

        mBinding.cityFrom.setOnClickListener(this);
        mBinding.cityTo.setOnClickListener(this);
        mBinding.chRefrig.setOnClickListener(this);
        mBinding.chTent.setOnClickListener(this);
        mBinding.chIsoterm.setOnClickListener(this);
        mBinding.search.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts only while the fragment is started, a CityEvent posted while
        // it is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCitySelect(CityEvent cityEvent) {
        City city;
        // The event id is matched against the two city view ids; a CityEvent with any other id
        // changes nothing.
        switch (cityEvent.id) {
            case R.id.cityFrom:
                city = cityEvent.city;
                fromId = city.getId();
                mBinding.cityFrom.setText(city.getName());
                cityFrom = cityEvent.city;
                break;
            case R.id.cityTo:
                city = cityEvent.city;
                toId = city.getId();
                mBinding.cityTo.setText(city.getName());
                cityTo = cityEvent.city;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cityFrom:
            case R.id.cityTo:
                CountryDialogFragment cityFragment = new CountryDialogFragment();
                Bundle args = new Bundle();
                // The clicked view's id travels as view_id, the same value onCitySelect switches
                // on to decide which city field to fill.
                args.putInt("view_id", v.getId());
                cityFragment.setArguments(args);
                cityFragment.show(getFragmentManager(), "city");
                break;

            case R.id.chRefrig:
                // The boolean field is flipped first and then pushed to the checkbox, so the field
                // decides the checked state.
                refrig = refrig ? false : true;
                mBinding.chRefrig.setChecked(refrig);
                break;
            case R.id.chTent:
                tent = tent ? false : true;
                mBinding.chTent.setChecked(tent);
                break;
            case R.id.chIsoterm:
                isoterm = isoterm ? false : true;
                mBinding.chIsoterm.setChecked(isoterm);
                break;

            case R.id.search:
                // On success, both City objects are wrapped with Parceler and the three flags are
                // stored as booleans, all in one Bundle passed under the extra named "extra".
                if (isMandatoryFieldFilled()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("city_from", Parcels.wrap(cityFrom));
                    bundle.putParcelable("city_to", Parcels.wrap(cityTo));
                    bundle.putBoolean("refrig", refrig);
                    bundle.putBoolean("tent", tent);
                    bundle.putBoolean("isoterm", isoterm);
                    Intent intent = new Intent(getActivity(), CustomerSearchResultListActivity.class);
                    intent.putExtra("extra", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Passes when at least one city has a name. Error messages are gathered in insertion order in
     * a LinkedHashMap and shown together as one newline-separated toast.
     */
    private boolean isMandatoryFieldFilled () {
        boolean result = true;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        StringBuilder errors = new StringBuilder();

        // At least one of the two cities has to be chosen
        if (cityFrom.getName().isEmpty() && cityTo.getName().isEmpty()) {
            // This block runs only when both names are empty, so the first branch is taken and the
            // toast shows only the from-city message; for example, an empty from city with a named
            // to city skips the block and the check passes.
            if (cityFrom.getName().isEmpty()) {
                result = false;
                map.put("fromCity", getString(R.string.error_check_order_from_city));
            } else if (cityTo.getName().isEmpty()) {
                result = false;
                map.put("toCity", getString(R.string.error_check_order_to_city));
            }
        }

        if (!result) {
            for (String key: map.keySet()) {
                errors.append(map.get(key)).append("\n");
            }
            showToast(errors.toString());
        }
        return result;
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        // The toast is anchored to the bottom and raised 100 pixels by the y offset.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }
}
