/*
 * Feeds a RecyclerView either Photo models or Bitmaps, chosen by itemLayout: the default
 * recycler_image layout reads photoList, and any other layout reads bitmaps. getItemViewType
 * decides whether position 0 shows an add button, onCreateViewHolder inflates a ButtonHolder or a
 * data-bound PhotoHolder to match, and onBindViewHolder fills photo rows from the list for the
 * active mode. Each constructor sets only one of the two lists, so the layout and the list must
 * agree.
 */
package kz.welrovik.fura.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.Photo;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BUTTON_TYPE = 0;
    private static final int PHOTO_TYPE = 1;
    public static final String TAG = ImageAdapter.class.getName();

    /**
     * Read only in photo mode; it is null after the bitmap constructor, which is why
     * getItemViewType treats a null list as not full.
     */
    private List<Photo> photoList;
    private List<Bitmap> bitmaps;
    public int itemLayout = R.layout.recycler_image;

    public ImageAdapter(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public ImageAdapter(List<Bitmap> bitmaps, int itemLayout) {
        this.bitmaps = bitmaps;
        this.itemLayout = itemLayout;
    }

    @Override
    public int getItemViewType(int position) {

        int type = PHOTO_TYPE;

        // Unless all three photos are already present, the first slot is the add button
        if (photoList == null || photoList.size() != 3 || photoList.get(0).getId() == 0) {
            // Only reachable with a non-null bitmap list: three bitmaps with a non-null first
            // entry keep every position a photo, while the photo constructor leaves bitmaps null
            // and falls to the button branch.
            if (bitmaps != null && bitmaps.size() == 3 && bitmaps.get(0) != null) {
                Log.i(TAG, "bitmaps-size:" + bitmaps.size());
            } else {
                // For example, with two photos, position 0 is the button and positions 1 and 2 are
                // photos.
                type = (position == 0) ? BUTTON_TYPE : PHOTO_TYPE;
                Log.i(TAG, "position:" + position);
                Log.i(TAG, "type:" + type);
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;

        if (viewType == BUTTON_TYPE) {
            view = inflater.inflate(R.layout.recycler_button, null);
            holder = new ButtonHolder(view);
        } else {
            view = inflater.inflate(itemLayout, parent, false);
            holder = new PhotoHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case BUTTON_TYPE:
                Log.i(TAG, "view-position:" + position);
                Log.i(TAG, "view-type:0");
                break;
            case PHOTO_TYPE:
                Log.i(TAG, "view-position:" + position);
                Log.i(TAG, "view-type:1");
                // Position is used as the list index with no offset for a button row, and a layout
                // other than these two leaves the holder unbound.
                switch (itemLayout) {
                    case R.layout.recycler_image:
                        ((PhotoHolder) holder).bind(photoList.get(position));
                        break;
                    case R.layout.recycler_image_bitmap:
                        ((PhotoHolder) holder).bind(bitmaps.get(position));
                        break;
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (itemLayout == R.layout.recycler_image) {
            return photoList.size();
        } else {
            if (bitmaps == null) {
                // Replaces a missing bitmap list with an empty one, so a bitmap-mode adapter built
                // with null reports zero rows instead of throwing.
                bitmaps = new ArrayList<>();
            }

            return bitmaps.size();
        }
    }

    /**
     * Does not notify the adapter; callers must trigger a refresh themselves for the new bitmaps
     * to appear.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public static class ButtonHolder extends RecyclerView.ViewHolder {

        public ButtonHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public PhotoHolder(View itemView) {
            super(itemView);
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Both overloads set the same photo variable, so the inflated layout must declare photo
         * with the matching type: a Photo for recycler_image, a Bitmap for the bitmap layout.
         */
        public void bind(Photo photo) {
            mBinding.setVariable(BR.photo, photo);
            mBinding.executePendingBindings();
        }

        public void bind(Bitmap photo) {
            mBinding.setVariable(BR.photo, photo);
            mBinding.executePendingBindings();
        }
    }
}
