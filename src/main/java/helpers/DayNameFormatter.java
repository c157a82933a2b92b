package helpers;

import android.content.Context;

import utils.AppUtils;

/**
 * Preference reads of the profile editor (the same file as AppUtils'), and a height in
 * centimetres written as "F ft I in".
 */
public final class DayNameFormatter {

    private DayNameFormatter() {
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return AppUtils.readString(context, key, defaultValue);
    }

    public static int getIntPref(int defaultValue, Context context, String key) {
        return AppUtils.readInt(defaultValue, context, key);
    }

    public static float getFloatPref(Context context, String key) {
        return AppUtils.readFloat(context, key);
    }

    public static String capitalize(int cm) {
        return AppUtils.formatFeetInch(cm);
    }
}
