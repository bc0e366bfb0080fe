/*
 * Lets a driver announce a route: pick a departure and an arrival city in a dialog, pick a map
 * point for each, then send the route to the profile service. Every choice accumulates in one
 * Destination, which is saved in onSaveInstanceState and restored in onCreate. City picks arrive
 * as CityEvent over EventBus while the fragment is started, and map points arrive through
 * onActivityResult. On a successful placement the destination is stored in the saved user and
 * passed to OneSignalUtility, and a FragmentEvent asks the host to show the search screen.
 */
package kz.welrovik.fura.fragments.driver;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import kz.welrovik.fura.PickMapsLocationActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentDriverPlacingBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.CountryDialogFragment;
import kz.welrovik.fura.utility.OneSignalUtility;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class DriverPlacingFragment extends Fragment implements View.OnClickListener {
    /**
     * Each constant is both the locationType passed to onPickLocation and the request code for the
     * map activity, so onActivityResult can tell the two ends apart.
     */
    public static final int PICK_FROM_LOCATION = 3;
    public static final int PICK_TO_LOCATION = 4;

    private FragmentDriverPlacingBinding mBinding;

    private LoginModel login;

    /**
     * Bundle key under which the Parceler-wrapped destination survives recreation.
     */
    public static final String BUNDLE_PLACE = "bundle_place";

    /**
     * The code below calls getFrom(), getTo(), getCoordFrom() and getCoordTo() without null
     * checks, so a new Destination must supply non-null parts with non-null names and latitudes.
     */
    private Destination destination;

    public DriverPlacingFragment() {
    }

    public static DriverPlacingFragment newInstance() {
        DriverPlacingFragment fragment = new DriverPlacingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // The title is set in onCreate, which requires the host to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_driver_placing));
        }

        // Restores the route when the fragment is rebuilt, for example after rotation.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_PLACE)) {
            destination = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_PLACE));
        }

        // With no saved state, the route starts empty.
        if (destination == null) {
            destination = new Destination();
        }

        login = PreferenceUtils.getCredentialData(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_placing, container, false);

        setViewListeners();

        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(BUNDLE_PLACE, Parcels.wrap(destination));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so city events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCitySelect(CityEvent event) {
        // event.id names the field to fill, and ids other than cityFrom and cityTo are ignored.
        // Choosing a new city leaves any coordinate already picked for that end in place.
        switch (event.id) {
            case R.id.cityFrom:
                destination.getFrom().setName(event.city.getName());
                destination.getFrom().setId(event.city.getId());
                destination.getFrom().setRegionId(event.city.getRegionId());
                mBinding.cityFrom.setText(event.city.getName());
                break;

            case R.id.cityTo:
                destination.getTo().setName(event.city.getName());
                destination.getTo().setId(event.city.getId());
                destination.getTo().setRegionId(event.city.getRegionId());
                mBinding.cityTo.setText(event.city.getName());
                break;
        }
    }

    private void setViewListeners() {
        mBinding.cityFrom.setOnClickListener(this);
        mBinding.cityTo.setOnClickListener(this);
        mBinding.mapFrom.setOnClickListener(this);
        mBinding.mapTo.setOnClickListener(this);
        mBinding.place.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cityFrom:
            case R.id.cityTo:
                // A new dialog is made on each tap. view_id tells it which field was tapped.
                CountryDialogFragment cityFragment = new CountryDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("view_id", v.getId());
                cityFragment.setArguments(bundle);
                cityFragment.show(getFragmentManager(), "city");
                break;

            case R.id.mapFrom:
                onPickLocation(PICK_FROM_LOCATION);
                break;

            case R.id.mapTo:
                onPickLocation(PICK_TO_LOCATION);
                break;

            case R.id.place:
                // Logs the whole destination as JSON before the checks in placeAuto run.
                Log.i("json", new Gson().toJson(destination));

                placeAuto();
                break;
        }
    }

    /**
     * A map point can only be picked once that end's city is chosen, because the city name is
     * passed to the map screen. Example: with no departure city, tapping mapFrom shows a toast and
     * starts nothing.
     */
    public void onPickLocation(int locationType) {
        Intent intent = new Intent(getContext(), PickMapsLocationActivity.class);
        if (locationType == PICK_FROM_LOCATION) {
            City city = destination.getFrom();
            if (city.getName().isEmpty()) {
                showToast("Выберите город погрузки");
                return;
            } else {
                intent.putExtra("city", city.getName());
            }
        } else {
            City city = destination.getTo();
            if (city.getName().isEmpty()) {
                showToast("Выберите город выгрузки");
                return;
            } else {
                intent.putExtra("city", city.getName());
            }
        }
        // locationType doubles as the request code, so the result handler knows which end the
        // point belongs to.
        startActivityForResult(intent, locationType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results change nothing, so a previously picked
        // coordinate is kept.
        if (requestCode == PICK_FROM_LOCATION || requestCode == PICK_TO_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, data is expected to carry a Parceler-wrapped Coordinate under
                // "coordinate".
                Coordinate coordinate = Parcels.unwrap(data.getParcelableExtra("coordinate"));

                if (requestCode == PICK_FROM_LOCATION) {
                    destination.setCoordFrom(coordinate);
                } else if (requestCode == PICK_TO_LOCATION) {
                    destination.setCoordTo(coordinate);
                }
            }
        }
    }

    private void placeAuto() {
        if (isMandatoryFieldsFilled()) {
            // The dialog blocks the screen until a callback dismisses it. Both callbacks do this
            // first.
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(),
                    "",
                    getString(R.string.dialog_place_auto));

            ProfileServiceClient client = ServiceGenerator.createAuthService(ProfileServiceClient.class, login);
            Call<ServiceResponse<UserModel>> call = client.placeAuto(destination);
            call.enqueue(new Callback<ServiceResponse<UserModel>>() {
                @Override
                public void onResponse(Response<ServiceResponse<UserModel>> response) {
                    progressDialog.dismiss();
                    if (response.isSuccess()) {
                        ServiceResponse<UserModel> serviceResponse = response.body();
                        // Code 1 counts as success. Any other code joins every error message with
                        // a newline, for example two errors give "a\nb\n". An unsuccessful HTTP
                        // status shows nothing.
                        if (serviceResponse.getCode() == 1) {
                            // The stored user is read, given the new destination and written back,
                            // so other screens read the placed route from preferences.
                            UserModel user = PreferenceUtils.getUserData(getActivity());
                            user.setDestination(destination);
                            PreferenceUtils.saveUserData(getActivity(), user);

                            OneSignalUtility.placeAuto(destination);
                            // The host is expected to swap in DriverSearchFragment for the
                            // nav_search item when it receives this event.
                            EventBus.getDefault().post(new FragmentEvent(R.id.nav_search, DriverSearchFragment.newInstance()));
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            Map<String, String> errors = serviceResponse.getErrors();
                            for (String key : errors.keySet()) {
                                stringBuilder.append(errors.get(key));
                                stringBuilder.append("\n");
                            }
                            showToast(stringBuilder.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof SocketTimeoutException) {
                        showToast(getString(R.string.dialog_http_timeout));
                    } else {
                        showToast(t.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Checks all four fields rather than stopping at the first failure, so one toast lists every
     * problem. The LinkedHashMap keeps the order from-city, from-map, to-city, to-map; for
     * example, missing both map points gives two lines. A coordinate counts as set when its
     * latitude string is non-empty.
     */
    private boolean isMandatoryFieldsFilled() {
        boolean valid = true;
        LinkedHashMap<String, String> errorMap = new LinkedHashMap<>();
        StringBuilder errors = new StringBuilder();

        if (destination.getFrom().getName().isEmpty()) {
            valid = false;
            errorMap.put("fromCity", getString(R.string.error_check_order_from_city));
        }

        if (destination.getCoordFrom().getLat().isEmpty()) {
            valid = false;
            errorMap.put("fromCoord", getString(R.string.error_check_order_from_map));
        }

        if (destination.getTo().getName().isEmpty()) {
            valid = false;
            errorMap.put("toCity", getString(R.string.error_check_order_to_city));
        }

        if (destination.getCoordTo().getLat().isEmpty()) {
            valid = false;
            errorMap.put("toCoord", getString(R.string.error_check_order_to_map));
        }

        if (!valid) {
            for (String key : errorMap.keySet()) {
                errors.append(errorMap.get(key)).append("\n");
            }
            showToast(errors.toString());
        }

        return valid;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        // Lifted 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }
}
