/*
 * Maps a stored day number to the locale's weekday name; a blank entry gives an empty result.
 */
package formatting;

import java.text.DateFormatSymbols;

/**
 * The name of a reminder day, numbered 1 (Sunday) to 7 (Saturday) as the repeat-days dialog stores
 * them, in the current locale; no day (nothing ticked) has no name.
 */
public final class DayNameFormatter {

    private DayNameFormatter() {
    }

    public static String format(String dayNumber) {
        if (dayNumber.trim().isEmpty()) {
            return "";
        }
        // getWeekdays follows the Calendar numbering, so "3" gives the name of Tuesday; text that
        // is not a number throws NumberFormatException.
        return DateFormatSymbols.getInstance().getWeekdays()[Integer.parseInt(dayNumber.trim())];
    }
}
