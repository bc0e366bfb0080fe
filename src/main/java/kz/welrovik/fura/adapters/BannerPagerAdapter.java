/*
 * Supplies a view pager with one BannerFragment per photo, handing each fragment its photo and the
 * adapter's type string, which stays null when the two-argument constructor is used; setPhotos
 * swaps the list and asks the pager to rebuild its pages.
 */
package kz.welrovik.fura.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import kz.welrovik.fura.fragments.image.BannerFragment;
import kz.welrovik.fura.models.auth.Photo;

public class BannerPagerAdapter extends FragmentPagerAdapter {

    private List<Photo> photos;
    private String type;
    public static final String BANNER_TRUCK = "truck";
    public static final String BANNER_ORDER = "order";

    public BannerPagerAdapter(FragmentManager fragmentManager, List<Photo> photos) {
        super(fragmentManager);
        this.photos = photos;
    }

    public BannerPagerAdapter(FragmentManager fragmentManager, List<Photo> photos, String type) {
        super(fragmentManager);
        this.photos = photos;
        this.type = type;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes the photo list directly, matching getCount, so the list must be
        // non-null.
        return BannerFragment.newInstance(photos.get(position), type);
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
