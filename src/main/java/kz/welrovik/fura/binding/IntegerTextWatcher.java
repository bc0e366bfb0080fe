package kz.welrovik.fura.binding;

/**
 * Hands the text to onIntegerChanged as an int; empty or non-numeric text gives 0.
 */
public abstract class IntegerTextWatcher extends SimpleTextWatcher {

    public abstract void onIntegerChanged(int newValue);

    @Override
    public void onTextChanged(String newValue) {
        int value;
        try {
            value = Integer.parseInt(newValue);
        } catch (NumberFormatException e) {
            value = 0;
        }
        onIntegerChanged(value);
    }
}
