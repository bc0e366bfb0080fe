package kz.welrovik.fura.binding;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
        // image; a layout that binds only circularUrl passes a null d, which Picasso refuses as an
        // error image, so then the image loads without them.
        RequestCreator request;
        if (url == null || url.isEmpty())
            request = picasso.load("http://avatars.example/storage/web/source/1/avatars/0.jpg");
        else
            request = Picasso.with(imageView.getContext()).load(url);
        if (d != null)
            request.placeholder(d).error(d);
        request.into(imageView);
    }
    @BindingAdapter("bitmap")
    public static void setImageBitmap(final ImageView imageView, final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
