/*
 * A screen for rating and commenting on an order, either as a customer or as a driver. The order
 * and the user type are restored from saved state, or from intent extras when the screen starts
 * new. The send button checks that a rating and a comment were entered and builds a Review. That
 * review is sent to one of two endpoints with the saved credentials. When the server returns code
 * 1, the rating data from the returned order is posted as a RatingEvent on the default EventBus
 * and the screen closes.
 */
package kz.welrovik.fura;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.Map;

import kz.welrovik.fura.databinding.ActivityReviewBinding;
import kz.welrovik.fura.event.RatingEvent;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ReviewActivity extends AppCompatActivity
{
	/**
	 * ORDER and USER_TYPE are keys for the bundle and the intent, and USER_DRIVER and
	 * USER_CUSTOMER are the accepted user-type values.
	 */
	public static final String ORDER = "order";
	public static final String USER_TYPE = "user_type";
	public static final String USER_DRIVER = "driver";
	public static final String USER_CUSTOMER = "customer";

	private ActivityReviewBinding mBinding;

	private Order order;
	private String userType;

	private LoginModel login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		login = PreferenceUtils.getCredentialData(this);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Saved state takes precedence; the intent is read only when no order was restored.
		if (savedInstanceState != null) {
			order = Parcels.unwrap(savedInstanceState.getParcelable(ORDER));
			userType = savedInstanceState.getString(USER_TYPE);
		}

		if (order == null && getIntent() != null) {
			// When an intent is present, its extras bundle is expected to exist.
			Bundle extras = getIntent().getExtras();
			if (extras.containsKey(ORDER)) {
				order = Parcels.unwrap(extras.getParcelable(ORDER));
			}
			if (extras.containsKey(USER_TYPE)) {
				userType = extras.getString(USER_TYPE);
			}
		}

		mBinding.setOrder(order);
		mBinding.setUserType(userType);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The order is wrapped with Parcels so it survives recreation together with the user type.
		outState.putParcelable(ORDER, Parcels.wrap(order));
		outState.putString(USER_TYPE, userType);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result;
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// The home button acts like back, which closes the screen.
				onBackPressed();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(menuItem);
				break;
		}
		return result;
	}

	public void onReviewActivityClick(View view) {
		switch (view.getId()) {
			case R.id.send_comment: {
				if (isMandatoryFilled()) {
					Review review = new Review();
					review.setOrderId(order.getId());
					// The rating is truncated to an int, so 3.5 stars is sent as 3.
					review.setRating((int) mBinding.reviewRating.getRating());
					review.setReview(mBinding.reviewComment.getText().toString());

					// Any user type other than "customer", including "driver", takes the driver
					// path; the user type must be non-null here.
					if (userType.equals(USER_CUSTOMER)) {
						reviewCustomer(review);
					} else {
						reviewDriver(review);
					}
				}
				break;
			}
		}
	}

	private void reviewCustomer(Review review) {
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_order_review));
		// The authenticated client uses the credentials loaded in onCreate.
		OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
		Call<ServiceResponse<Order>> call = client.customerReview(review);
		call.enqueue(new Callback<ServiceResponse<Order>>() {
			@Override
			public void onResponse(Response<ServiceResponse<Order>> response) {
				progressDialog.dismiss();
				// An HTTP error closes the dialog and shows its status message.
				if (response.isSuccess()) {
					ServiceResponse<Order> serviceResponse = response.body();
					if (serviceResponse.getCode() == 1) {
						// The event carries the customer rating fields of the order returned by
						// the server.
						Order order = serviceResponse.getData();
						RatingEvent rating = new RatingEvent(order.getRatingCustomer(), order.getReviewCustomer(),
								order.getReviewDateCustomer(), USER_CUSTOMER);
						EventBus.getDefault().post(rating);
						finish();
					} else {
						// Each server error message is placed on its own line in a single toast.
						StringBuilder stringBuilder = new StringBuilder();
						Map<String, String> errors = serviceResponse.getErrors();
						for (String key : errors.keySet()) {
							stringBuilder.append(errors.get(key)).append("\n");
						}
						showToast(stringBuilder.toString());
					}
				} else {
					showToast(response.message());
				}
			}

			@Override
			public void onFailure(Throwable t) {
				progressDialog.dismiss();
				// A timeout shows a localized message, and any other failure shows the exception's
				// own message.
				if (t instanceof SocketTimeoutException) {
					showToast(getString(R.string.dialog_http_timeout));
				} else {
					showToast(t.getMessage());
				}
			}
		});
	}

	private void reviewDriver(Review review) {
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_order_review));
		OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
		// The driver path calls the order-success endpoint. Its event carries the order's general
		// rating, review and review date, tagged as driver.
		Call<ServiceResponse<Order>> call = client.successOrder(review);
		call.enqueue(new Callback<ServiceResponse<Order>>() {
			@Override
			public void onResponse(Response<ServiceResponse<Order>> response) {
				progressDialog.dismiss();
				if (response.isSuccess()) {
					ServiceResponse<Order> serviceResponse = response.body();
					if (serviceResponse.getCode() == 1) {
						// As on the customer path, the event uses the order returned by the
						// server.
						Order order = serviceResponse.getData();
						RatingEvent rating = new RatingEvent(order.getRating(), order.getReview(),
								order.getReviewDate(), USER_DRIVER);
						EventBus.getDefault().post(rating);
						finish();
					} else {
						StringBuilder stringBuilder = new StringBuilder();
						Map<String, String> errors = serviceResponse.getErrors();
						for (String key : errors.keySet()) {
							stringBuilder.append(errors.get(key)).append("\n");
						}
						showToast(stringBuilder.toString());
					}
				} else {
					showToast(response.message());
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

	private boolean isMandatoryFilled() {
		boolean valid = true;
		// The rating is checked first, and the comment is checked only when a rating is set, so at
		// most one error toast appears.
		if (mBinding.reviewRating.getRating() == 0) {
			valid = false;
			showToast(getString(R.string.error_check_review_rating));
		} else if (mBinding.reviewComment.getText().toString() == null ||
				mBinding.reviewComment.getText().toString().isEmpty()) {
			valid = false;
			showToast(getString(R.string.error_check_review_comment));
		}
		return valid;
	}

	private void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		// The toast sits at the bottom, raised 100 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.show();
	}
}
