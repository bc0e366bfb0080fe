package kz.welrovik.fura.utility;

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
     */
    public static String pluralTon(int ton){
        Resources resources = Resources.getSystem();
        return resources.getQuantityString(R.plurals.tonPlurals, ton);
    }

}
