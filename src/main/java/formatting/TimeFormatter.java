/*
 * Converts whole seconds to a zero-padded "mm:ss" text and parses such text back to seconds.
 */
package formatting;

import java.util.Locale;

/**
 * The run screen's clock texts: seconds as "mm:ss" and back.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(int seconds) {
        // 125 gives "02:05"; %02d only sets a minimum width, so 6000 gives "100:00", and the
        // English locale keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int parse(String time) {
        String[] parts = time.trim().split(":");
        // "02:05" gives 125; text without a colon throws ArrayIndexOutOfBoundsException, and text
        // that is not a number throws NumberFormatException.
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
