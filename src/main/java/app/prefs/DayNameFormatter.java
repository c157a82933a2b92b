package app.prefs;

import android.content.Context;

import utils.AppUtils;

/**
 * Preference reads and writes of the intro profile page (the same file as AppUtils'), and its
 * feet-and-inches height in centimetres.
 */
public final class DayNameFormatter {

    private DayNameFormatter() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return AppUtils.readString(context, key, defaultValue);
    }

    public static float getFloat(Context context, String key) {
        return AppUtils.readFloat(context, key);
    }

    public static int getInt(int defaultValue, Context context, String key) {
        return AppUtils.readInt(defaultValue, context, key);
    }

    public static void putString(Context context, String key, String value) {
        AppUtils.saveString(context, key, value);
    }

    public static void putInt(int value, Context context, String key) {
        AppUtils.saveInt(value, context, key);
    }

    public static int toCentimeters(String feet, String inch) {
        return AppUtils.parseFeetInch(feet, inch);
    }
}
