/*
 * Builds the launcher activity under Robolectric with the TestBackend rule in place, then lets the
 * main looper run its pending work. It then walks the view tree to print the visible texts and
 * draws the decor view into a bitmap that it saves as a PNG.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does: the REST stand-in on loopback, then the manifest's launcher
 * activity under Robolectric. Prints the texts the screen shows and writes target/screen.png.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Reads the launcher component from the package manager's launch intent and loads its
        // class by name, which is why the cast is unchecked.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the messages posted during setup so the screen reflects them before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's size after layout. With NATIVE graphics mode, draw
        // produces real pixels. The file is opened by a relative path, so the target directory
        // must already exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /**
     * A view that is not VISIBLE is skipped together with all of its children. Non-empty TextView
     * texts are printed in depth-first order; buttons are included, since Button extends TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
