/*
 * Drives a location picker in a dialog, with up to three levels: countries, then regions when the
 * chosen country has them, then cities. It ends by posting a CityEvent on the default EventBus.
 * The display string names the level on screen and decides how list taps and the back button are
 * read. Each populate method fetches asynchronously; on success it replaces the matching list,
 * sets display and calls fillAdapterList to redraw. Taps go through searchByPosition, which
 * records the selection and starts the next fetch, while onClick steps one level back.
 */
package kz.welrovik.fura.utility;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.CountyFragmentBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.models.reference.Country;
import kz.welrovik.fura.models.reference.Region;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.auth.ReferenceServiceClient;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class CountryDialogFragment extends DialogFragment implements View.OnClickListener {

    CountyFragmentBinding mBinding;
    CountryDialogListener mListener;

    /**
     * Data behind the rows at each level. Only the list named by display is shown, and a tapped
     * row position indexes into it.
     */
    final List<Country> countries = new ArrayList<>();
    final List<Region> regions = new ArrayList<>();
    final List<City> cities = new ArrayList<>();

    public static final String COUNTRIES = "countries";
    public static final String REGIONS = "regions";
    public static final String CITIES = "cities";

    /**
     * Current level, one of the three constants above. searchByPosition sets it as soon as it
     * moves forward, and a populate callback sets it again once data arrives. The switches in
     * onClick, fillAdapterList and searchByPosition all read it.
     */
    public String display = COUNTRIES;


    /**
     * Read from the arguments under VIEW_ID and passed unchanged into the posted CityEvent; it
     * stays 0 when no arguments are given.
     */
    private int viewId;
    /**
     * Kept across levels because onClick reads selectedCountry.getRegion() and its id to decide
     * where back leads from the city list.
     */
    private Country selectedCountry;
    private Region selectedRegion;
    private City selectedCity;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    public static final String VIEW_ID = "view_id";

    public CountryDialogFragment() {

    }

    /**
     * Fragment creation
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getArguments() != null) {
            viewId = getArguments().getInt(VIEW_ID);
        }

        // Inflated with a null parent because the root becomes the AlertDialog's view below.
        mBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.county_fragment, null, false);

        // The first level has nothing to go back to.
        mBinding.setBackVisible(false);
        mBinding.setTitle(getString(R.string.dialog_title_country));

        // The adapter starts empty; rows appear only when fillAdapterList runs after the country
        // fetch answers.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView = mBinding.list;
        listView.setAdapter(adapter);

        // A tap forwards the row index to searchByPosition, which reads it against the list of the
        // current level.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    final View view,
                                    int position,
                                    long id) {
                searchByPosition(position);
            }
        });

        mBinding.back.setOnClickListener(this);

        // Starts the first fetch before the dialog is built; its callback fills the adapter
        // whenever the response arrives.
        populateCountry();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mBinding.getRoot());

        return builder.create();
    }

    /**
     * Back button: steps one level up based on display. From regions it reloads countries. From
     * cities it reloads regions when the selected country has them, and countries otherwise.
     * display changes only when the populate callback succeeds.
     */
    @Override
    public void onClick(View v) {
        // The list stays hidden behind the spinner until a populate callback redraws it through
        // fillAdapterList.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.list.setVisibility(View.GONE);
        switch (display){
            case REGIONS:
                mBinding.setTitle(getString(R.string.dialog_title_country));
                populateCountry();
                mBinding.back.setVisibility(View.GONE);
                break;
            case CITIES:
                // A nonzero getRegion() means searchByPosition reached the cities through this
                // country's regions, so back returns there. A country with getRegion() of 0 went
                // straight to cities by country, and back lands on countries.
                if(selectedCountry.getRegion() != 0){
                    mBinding.setTitle(getString(R.string.dialog_title_region));
                    populateRegion(selectedCountry.getId());
                    mBinding.back.setVisibility(View.VISIBLE);

                } else {
                    mBinding.setTitle(getString(R.string.dialog_title_country));
                    populateCountry();
                    mBinding.back.setVisibility(View.GONE);
                }
                break;
            default:break;
        }
    }

    /**
     * Rebuilds the rows from the list named by display, so display must already be set, as each
     * populate callback does before calling this. It hides the spinner and shows the list again.
     * The back button is hidden here only at the country level; the other levels keep the
     * visibility their caller set.
     */
    private void fillAdapterList() {
        List<String> data = new ArrayList<>();

        switch (display){
            case COUNTRIES:
                for(Country country : countries){
                    data.add(country.getName());
                }
                mBinding.back.setVisibility(View.GONE);
                break;
            case REGIONS:
                for(Region region : regions){
                    data.add(region.getName());
                }
                break;
            case CITIES:
                for(City city : cities){
                    data.add(city.getName());
                }
                break;
            default:break;
        }

        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.list.setVisibility(View.VISIBLE);

        // Replaces the previous level's rows, and the names keep the order of the backing list, so
        // row i matches list index i.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public interface CountryDialogListener {
        void onCountrySelect(City city);
    }

    /**
     * Handles a tap on a row of the current level. A country with a nonzero getRegion() leads to
     * its regions, and any other country goes straight to cities by country. A region leads to its
     * cities, and a city is reported before the dialog closes. Returns the picked country or
     * region id, or -1 when a city is picked.
     */
    private int searchByPosition(int position) {
        int selectedId = -1;
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Hiding the list while the next level loads keeps further taps from indexing a list that
        // a callback is about to replace.
        mBinding.list.setVisibility(View.GONE);

        switch (display){
            case COUNTRIES:
                selectedCountry = countries.get(position);
                if(selectedCountry.getRegion() != 0){
                    // display moves forward at once, so a back press while the fetch is pending
                    // already steps back from the new level.
                    display = REGIONS;
                    mBinding.setTitle(getString(R.string.dialog_title_region));
                    populateRegion(selectedCountry.getId());
                    mBinding.back.setVisibility(View.VISIBLE);
                    selectedId = selectedCountry.getId();
                } else {
                    display = CITIES;
                    mBinding.setTitle(getString(R.string.dialog_title_city));
                    populateCityByCountry(selectedCountry.getId());
                    mBinding.back.setVisibility(View.VISIBLE);
                    selectedId = selectedCountry.getId();
                }
                break;
            case REGIONS:
                selectedRegion = regions.get(position);
                display = CITIES;
                mBinding.setTitle(getString(R.string.dialog_title_city));
                populateCity(selectedRegion.getId());
                mBinding.back.setVisibility(View.VISIBLE);
                selectedId =  selectedRegion.getId();
                break;
            case CITIES:
                selectedCity = cities.get(position);
                // Posts viewId with the chosen City on the default EventBus and then closes the
                // picker. This is the only path that reports a selection.
                EventBus.getDefault().post(new CityEvent(this.viewId, selectedCity));
                dismiss();
                break;
            default:break;
        }
        return selectedId;
    }

    /**
     * A request that failed leaves nothing to pick, so the picker shows the reason and closes;
     * opening it again fetches anew. A picker already closed is left alone.
     */
    private void closeOnFailure(Throwable t) {
        if (isAdded()) {
            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
        }
    }

    /**
     * Each populate method creates a service and fetches asynchronously. It applies the result
     * only when the HTTP call succeeded and the body code is 1; a failed call closes the picker
     * through closeOnFailure; otherwise nothing changes.
     */
    private void populateCountry(){
        ReferenceServiceClient service = ServiceGenerator.createService(ReferenceServiceClient.class);
        Call<ServiceResponse<List<Country>>> call = service.getCountry();
        call.enqueue(new Callback<ServiceResponse<List<Country>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Country>>> response) {
                if(response.isSuccess()){
                    ServiceResponse<List<Country>> res = response.body();
                    if(res.getCode() == 1){
                        countries.clear();
                        // The server's order is kept, so adapter row i is countries.get(i), which
                        // searchByPosition relies on.
                        countries.addAll(res.getData());
                        display = COUNTRIES;
                        fillAdapterList();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                closeOnFailure(t);
            }
        });
    }

    private void populateRegion(int countryId){
        ReferenceServiceClient service = ServiceGenerator.createService(ReferenceServiceClient.class);
        Call<ServiceResponse<List<Region>>> call = service.getRegion(countryId);
        call.enqueue(new Callback<ServiceResponse<List<Region>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Region>>> response) {
                if(response.isSuccess()){
                    ServiceResponse<List<Region>> rs = response.body();
                    if(rs.getCode() == 1){
                        regions.clear();
                        regions.addAll(rs.getData());
                        display = REGIONS;
                        fillAdapterList();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                closeOnFailure(t);
            }
        });
    }

    private void populateCity(int regionId){
        ReferenceServiceClient service = ServiceGenerator.createService(ReferenceServiceClient.class);
        // Filters cities by region_id. populateCityByCountry below fills the same cities list by
        // country_id, so the city level is read the same way whichever path led to it.
        Call<ServiceResponse<List<City>>> call = service.getCity(regionId);
        call.enqueue(new Callback<ServiceResponse<List<City>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<City>>> response) {
                if(response.isSuccess()){
                    ServiceResponse<List<City>> rs = response.body();
                    if(rs.getCode() == 1){
                        cities.clear();
                        cities.addAll(rs.getData());
                        display = CITIES;
                        fillAdapterList();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                closeOnFailure(t);
            }
        });
    }

    private void populateCityByCountry(int countryId){
        ReferenceServiceClient service = ServiceGenerator.createService(ReferenceServiceClient.class);
        Call<ServiceResponse<List<City>>> call = service.getCityByCountry(countryId);
        call.enqueue(new Callback<ServiceResponse<List<City>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<City>>> response) {
                if(response.isSuccess()){
                    ServiceResponse<List<City>> rs = response.body();
                    if(rs.getCode() == 1){
                        cities.clear();
                        cities.addAll(rs.getData());
                        display = CITIES;
                        fillAdapterList();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                closeOnFailure(t);
            }
        });
    }
}
