package kz.welrovik.fura.binding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses the text as dd.MM.yyyy and hands the date to onDateChanged; text that does not parse is
 * ignored.
 */
public abstract class DateTextWatcher extends SimpleTextWatcher {

    public abstract void onDateChanged(Date date);

    @Override
    public void onTextChanged(String newValue) {
        try {
            onDateChanged(new SimpleDateFormat("dd.MM.yyyy").parse(newValue));
        } catch (ParseException e) {
            // not a full date yet
        }
    }
}
