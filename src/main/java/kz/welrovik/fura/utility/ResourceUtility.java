package kz.welrovik.fura.utility;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import kz.welrovik.fura.R;
import kz.welrovik.fura.models.auth.Photo;

public class ResourceUtility {

    public static String firstPhoto(List<Photo> photos){
        return photos != null && !photos.isEmpty() ?
                photos.get(0).getPreview() : "http://";
    }

    /**
     * ton only picks the plural form. The number itself is not inserted into the text.
     * The plural is the app's, so it is read through the given context.
     */
    public static String pluralTon(Context context, int ton){
        Resources resources = context.getResources();
        return resources.getQuantityString(R.plurals.tonPlurals, ton);
    }

}
