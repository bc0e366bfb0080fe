/*
 * Narrows TextWatcher to a single callback taking a String. The two per-change framework callbacks
 * are left empty, so subclasses see only the finished text.
 */
package kz.welrovik.fura.binding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the whole text to onTextChanged(String) after each edit.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    public abstract void onTextChanged(String newValue);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the Editable's current content, so subclasses get a String that later
        // edits do not change.
        onTextChanged(s.toString());
    }
}
