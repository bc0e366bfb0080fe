/*
 * Lets the user choose a departure and a destination city and toggle three body-type flags
 * (refrigerator, tent, isotherm), then publishes the choice as a SearchEvent on the default
 * EventBus and closes. Tapping a city field opens CountryDialogFragment with that field's view id
 * in its arguments. The chosen city arrives as a CityEvent whose id is matched against the same
 * two view ids. Checkbox state lives in boolean fields that the search step reads. The activity is
 * on the bus from onCreate until onDestroy, so city events reach it only while it exists.
 */
package kz.welrovik.fura;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.LinkedHashMap;

import kz.welrovik.fura.databinding.FragmentCustomerSearchListBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.event.SearchEvent;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.utility.CountryDialogFragment;

public class DriverSearchFilter extends AppCompatActivity implements View.OnClickListener {

    private FragmentCustomerSearchListBinding mBinding;

    /**
     * Ids of the chosen cities, -1 until a CityEvent for that field arrives.
     */
    private int fromId = -1;
    private int toId = -1;
    private boolean refrig;
    private boolean tent;
    private boolean isoterm;
    /**
     * These start as empty City objects, so the search and the check can call their getters before
     * any city is picked.
     */
    private City cityFrom = new City();
    private City cityTo = new City();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here, before any dialog can open, lets a CityEvent posted while the dialog
        // is shown reach onCitySelect. onDestroy undoes this.
        EventBus.getDefault().register(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_customer_search_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.cityFrom.setOnClickListener(this);
        mBinding.cityTo.setOnClickListener(this);

        mBinding.chRefrig.setOnClickListener(this);
        mBinding.chTent.setOnClickListener(this);
        mBinding.chIsoterm.setOnClickListener(this);

        mBinding.search.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;

                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Subscribe
    public void onCitySelect(CityEvent cityEvent) {
        // The event's id names the field the city is for. Any other id is ignored and leaves both
        // cities as they were.
        switch (cityEvent.id) {
            case R.id.cityFrom:

                City cityFrom = cityEvent.city;
                fromId = cityFrom.getId();

                mBinding.cityFrom.setText(cityFrom.getName());
                this.cityFrom = cityEvent.city;

                break;
            case R.id.cityTo:
                City cityTo = cityEvent.city;
                toId = cityTo.getId();

                mBinding.cityTo.setText(cityTo.getName());
                this.cityTo = cityEvent.city;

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
                // Passes the clicked field's id, which is one of the two ids that onCitySelect
                // switches on.
                args.putInt("view_id", v.getId());

                cityFragment.setArguments(args);
                cityFragment.show(getSupportFragmentManager(), "city");
                break;
            case R.id.chRefrig:

                // The field, not the checkbox, is the value read at search time. Flipping it and
                // pushing it back keeps the two in step.
                refrig = (refrig) ? false : true;
                this.mBinding.chRefrig.setChecked(refrig);

                break;
            case R.id.chTent:

                tent = (tent) ? false : true;
                this.mBinding.chTent.setChecked(tent);

                break;
            case R.id.chIsoterm:

                isoterm = (isoterm) ? false : true;
                this.mBinding.chIsoterm.setChecked(isoterm);

                break;
            case R.id.search:

                if (isMandatoryFieldFilled()) {
                    SearchEvent searchEvent = new SearchEvent();
                    searchEvent.setStatus("new");
                    searchEvent.setFromCity(cityFrom.getId());
                    searchEvent.setToCity(cityTo.getId());
                    // The flags go out as integers: a checked box gives 1 and an unchecked one
                    // gives 0.
                    searchEvent.setIsoterm(isoterm ? 1 : 0);
                    searchEvent.setTent(tent ? 1 : 0);
                    searchEvent.setRefrig(refrig ? 1 : 0);

                    EventBus.getDefault().post(searchEvent);

                    // The screen closes only after the event is posted. A failed check keeps it
                    // open.
                    finish();
                }

                break;

        }
    }

    private boolean isMandatoryFieldFilled() {
        boolean result = true;
        LinkedHashMap<String, String> errorMap = new LinkedHashMap<>();
        StringBuilder errorMessage = new StringBuilder();

        // Passes when either city has a non-empty name, so picking only one city is enough. When
        // neither has one, the result is false with the from-city message.
        if (cityFrom.getName() != null && !cityFrom.getName().isEmpty() ||
                cityTo.getName() != null && !cityTo.getName().isEmpty()) {

            result = true;

        } else if (cityFrom.getName() != null && !cityFrom.getName().isEmpty()) {
            if (cityTo.getName() == null || cityTo.getName().isEmpty()) {
                result = false;
                errorMap.put("toCity", getString(R.string.error_check_order_to_city));
            }
        } else {
            result = false;
            errorMap.put("fromCity", getString(R.string.error_check_order_from_city));
        }

        // Messages are joined one per line in insertion order, which LinkedHashMap keeps, and
        // shown in a single toast.
        if (!result) {
            for (String key : errorMap.keySet()) {
                errorMessage.append(errorMap.get(key)).append("\n");
            }
            showToast(errorMessage.toString());
        }

        return result;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // Shown near the bottom, lifted 100 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }
}
