/*
 * Shows the signed-in user's profile, read from stored preferences, with a photo banner, and opens
 * either the review list or the profile settings screen. The user is read once in onCreate and
 * bound to the layout. Both review views lead to ReviewListActivity with the user's id.
 */
package kz.welrovik.fura;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.adapters.BannerPagerAdapter;
import kz.welrovik.fura.databinding.ActivityDriverProfileBinding;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.utility.PreferenceUtils;

import me.relex.circleindicator.CircleIndicator;

public class DriverProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityDriverProfileBinding mBinding;
    private LoginModel login;
    /**
     * Read once at creation, so edits made in the settings screen only appear after this activity
     * is created again.
     */
    private UserModel user;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        login = PreferenceUtils.getCredentialData(this);
        user = PreferenceUtils.getUserData(this);
        mBinding.setUser(user);

        setupViewPager();
        setListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.driver_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.profile_settings:
                Intent profile_settings = new Intent(this, ProfileActivity.class);
                startActivity(profile_settings);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reviews:
            // Both the review count text and the review view open the same list.
            case R.id.review:
                showReviews();
                break;
        }
    }

    private void setListeners() {
        // This view is found from the root instead of a typed binding field.
        TextView review_count = (TextView) mBinding.getRoot().findViewById(R.id.reviews);
        review_count.setOnClickListener(this);
        mBinding.review.setOnClickListener(this);
    }

    private void showReviews() {
        Intent showReviewIntent = new Intent(this, ReviewListActivity.class);
        Bundle bundle = new Bundle();
        // Passes the user's id under the same key that DriverOrderActivity reads its driver id
        // from.
        bundle.putLong(DriverOrderActivity.DRIVER, user.getId());
        showReviewIntent.putExtras(bundle);
        startActivity(showReviewIntent);
    }

    private void setupViewPager() {
        View view = mBinding.getRoot();
        ViewPager mPager = (ViewPager) view.findViewById(R.id.banner);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.banner_indicator);

        if (mPager != null) {
            // A null photo list becomes one empty Photo, so the banner shows a single placeholder
            // page; the adapter is given the "truck" tag.
            List<Photo> photos = user.getPhotos();
            if (photos == null) {
                photos = new ArrayList<>();
                photos.add(new Photo());
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(getSupportFragmentManager(), photos, "truck");
            mPager.setAdapter(adapter);
            indicator.setViewPager(mPager);
        }
    }

}
