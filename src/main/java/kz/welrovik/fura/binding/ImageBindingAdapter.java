package kz.welrovik.fura.binding;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class ImageBindingAdapter {
    /**
     * With requireAll false, either attribute alone triggers this adapter, and the missing one
     * arrives as null.
     */
    @BindingAdapter(requireAll = false, value = {"photoUrl","default"})
    public static void setUrl(final ImageView imageView, final String photoUrl, Drawable d) {
        Picasso picasso = Picasso.with(imageView.getContext());
        picasso.setLoggingEnabled(true);
        // With an empty path and a null d nothing is loaded, so the view keeps its current image.
        if (photoUrl == null || photoUrl.isEmpty()){
            // Picasso rejects an empty path; a null one just shows the placeholder
            if (d != null)
                picasso.load((String) null).placeholder(d).error(d).into(imageView);
        }else {
            if (d != null)
                picasso.load(photoUrl).placeholder(d).error(d).into(imageView);
            else
                picasso.load(photoUrl).into(imageView);
        }
    }
    @BindingAdapter(requireAll = false, value = {"circularUrl","circularDefault"})
    public static void setImageUrl(final CircularImageView imageView, final String url, Drawable d) {
        Picasso picasso = Picasso.with(imageView.getContext());

        // An empty url falls back to a fixed default address, with d as both placeholder and error
        // image.
        if (url == null || url.isEmpty())
            picasso.load("http://avatars.example/storage/web/source/1/avatars/0.jpg").placeholder(d).error(d).into(imageView);
        else
            Picasso.with(imageView.getContext()).load(url).error(d).placeholder(d).into(imageView);
    }
    @BindingAdapter("bitmap")
    public static void setImageBitmap(final ImageView imageView, final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
