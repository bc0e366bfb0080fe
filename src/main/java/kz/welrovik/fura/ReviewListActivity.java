/*
 * Shows the reviews for one driver in a pull-to-refresh list. The driver id comes from saved state
 * or intent extras. The list starts with an empty adapter and loads once the first frame is
 * posted. Each later swipe calls the same loader, which replaces the adapter's data when the
 * server returns code 1. Every outcome stops the refresh spinner, but only network failures show a
 * message.
 */
package kz.welrovik.fura;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.adapters.ReviewRecyclerAdapter;
import kz.welrovik.fura.databinding.ReviewListBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ReviewListActivity extends AppCompatActivity
{
	public static final String DRIVER_ID = "driver";

	private ReviewListBinding mBinding;

	private SwipeRefreshLayout swipeContainer;

	/**
	 * -1 marks that no id has been read yet.
	 */
	private long driverId = -1l;

	private LoginModel login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		login = PreferenceUtils.getCredentialData(this);

		if (savedInstanceState != null && savedInstanceState.containsKey(DRIVER_ID)) {
			driverId = savedInstanceState.getLong(DRIVER_ID);
		}

		// If the extras lack the key, getLong returns 0, and that value is used as the driver id.
		if (driverId == -1l && getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			driverId = extras.getLong(DRIVER_ID);
		}

		mBinding.list.setLayoutManager(new LinearLayoutManager(this));
		// An empty adapter is attached so the list has one to fill after loading.
		mBinding.list.setAdapter(new ReviewRecyclerAdapter(new ArrayList<Review>()));

		swipeContainer = mBinding.swipeContainer;
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeContainer.setRefreshing(true);
				reviews();
			}
		});
		mBinding.swipeContainer.setColorSchemeResources(
				R.color.colorPrimary,
				R.color.colorPrimaryDark,
				R.color.background1);
		// Posting delays the first load until the view is processed by its message queue, so the
		// spinner can be shown when the screen opens.
		swipeContainer.post(new Runnable() {
			@Override
			public void run() {
				swipeContainer.setRefreshing(true);
				reviews();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(DRIVER_ID, driverId);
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

	/**
	 * Both refresh paths call this method; it leaves turning the spinner on to its callers and
	 * always turns it off itself.
	 */
	public void reviews() {
		ProfileServiceClient serviceClient = ServiceGenerator.createAuthService(ProfileServiceClient.class, login);
		Call<ServiceResponse<List<Review>>> call = serviceClient.getReviews(driverId);
		call.enqueue(new Callback<ServiceResponse<List<Review>>>() {
			@Override
			public void onResponse(Response<ServiceResponse<List<Review>>> response) {
				if (response.isSuccess()) {
					ServiceResponse<List<Review>> serviceResponse = response.body();
					if (serviceResponse.getCode() == 1) {
						List<Review> reviews = serviceResponse.getData();
						((ReviewRecyclerAdapter) mBinding.list.getAdapter()).setmValues(reviews);
						mBinding.list.getAdapter().notifyDataSetChanged();
						swipeContainer.setRefreshing(false);
					} else {
						// A code other than 1, or an HTTP error, only stops the spinner and keeps
						// the old list.
						swipeContainer.setRefreshing(false);
					}
				} else {
					swipeContainer.setRefreshing(false);
				}
			}

			@Override
			public void onFailure(Throwable t) {
				swipeContainer.setRefreshing(false);
				if (t instanceof SocketTimeoutException) {
					showToast(getString(R.string.dialog_http_timeout));
				} else {
					showToast(t.getMessage());
				}
			}
		});
	}

	private void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}
}
