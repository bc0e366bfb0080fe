/*
 * Binding adapters that apply fonts from the app's assets and turn numbers and dates into text.
 * The three font adapters share one static cache keyed by asset path, so each font file is read
 * from assets once per process and every later view asking for the same name reuses that Typeface.
 */
package kz.welrovik.fura.binding;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kz.welrovik.fura.R;

public class TypefaceBindingAdapter {
    private static String FONT_PATH = "fonts/";
    /**
     * Keyed by the full asset path: a font name "a.ttf" is stored under "fonts/a.ttf". Entries are
     * never removed.
     */
    private static final Map<String, Typeface> sCache = new HashMap<>();

    @BindingAdapter("font")
    public static void setFont(final TextView view, final String fontName) {
        final AssetManager assets = view.getContext().getAssets();
        final String path = FONT_PATH+fontName;
        Typeface typeface = sCache.get(path);
        // Only a cache miss loads from assets. The result is stored so the next view with the same
        // name skips the load.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            sCache.put(path, typeface);
        }
        view.setTypeface(typeface);
    }

    @BindingAdapter("radio_font")
    public static void setRadioFont(final RadioButton view, final String fontName) {
        final AssetManager assets = view.getContext().getAssets();
        final String path = FONT_PATH+fontName;
        Typeface typeface = sCache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            sCache.put(path, typeface);
        }
        view.setTypeface(typeface);
    }

    @BindingAdapter("check_font")
    public static void setCheckFont(final CheckBox view, final String fontName) {
        final AssetManager assets = view.getContext().getAssets();
        final String path = FONT_PATH+fontName;
        Typeface typeface = sCache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            sCache.put(path, typeface);
        }
        view.setTypeface(typeface);
    }

    @BindingAdapter(value = "ton")
    public static void setTonText(TextView view, int ton) {
        Resources resources = view.getResources();
        // The quantity argument picks the plural form for ton, and the same value fills the
        // string's format argument.
        String tonString = resources.getQuantityString(R.plurals.tonPlurals,ton,ton);

        view.setText(tonString);
    }

    @BindingAdapter(value = {"capacity", "weight"})
    public static void setTonText(TextView view, int ton, int volume) {
        Resources resources = view.getResources();
        String tonString = resources.getQuantityString(R.plurals.tonPlurals,ton,ton);

        // Both attributes must be bound because requireAll defaults to true. Concatenation turns
        // the Spanned from Html.fromHtml into plain text, so ton 5 with volume 20 gives the plural
        // text for 5 followed by ", 20".
        view.setText(tonString+", "+Html.fromHtml(volume+""));
    }

    @BindingAdapter(requireAll = false, value = {"date", "format"})
    public static void setDateText(TextView view, Date date, String format) {
        SimpleDateFormat formatter;
        // A layout may leave out format because requireAll is false, and then the day.month.year
        // pattern applies. A new formatter is built on every call.
        if (format == null)
            formatter = new SimpleDateFormat("dd.MM.yyyy");
        else
            formatter = new SimpleDateFormat(format);

        // A null date writes an empty string, so a reused view doesn't keep the text of its
        // previous value.
        if (date != null )
            view.setText(formatter.format(date));
        else
            view.setText("");
    }
}
