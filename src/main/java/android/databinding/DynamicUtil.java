package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * Resolves resources that a binding expression reads while the bindings execute.
 */
public class DynamicUtil {

    /**
     * Reads the colour through the root view's theme where the platform allows it.
     */
    @SuppressWarnings("deprecation")
    public static int getColorFromResource(View root, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return root.getContext().getColor(resourceId);
        } else {
            return root.getResources().getColor(resourceId);
        }
    }
}
