/*
 * Base for service callbacks that keep a context, a message and an authorized flag. Subclasses
 * implement the generic success handler. error shows the given text as a short toast, anchored to
 * the bottom of the screen with no offsets, built from the stored context.
 */
package kz.welrovik.fura.services;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public abstract class AbstractServiceCall {

    private Context context;
    private boolean authorized;
    private String message;

    public static <T, M > void call(Class<T> serviceClass,
                                    boolean authorized,
                                    M data){}


    public AbstractServiceCall(Context context, String message, boolean authorized) {
        this.context = context;
        this.authorized = authorized;
        this.message = message;
    }

    public void error(String message){
        showToast(message);
    }

    public abstract <T> void success(T response);

    private void showToast(String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }
}
