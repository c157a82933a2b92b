package helpers;

import android.content.Context;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Preference reads and writes of the Me tab's sheets and the reminder screen (the same file as
 * AppUtils'), and the language sheet's list.
 */
public final class PrefHelper {

    private PrefHelper() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return AppUtils.readString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        AppUtils.saveString(context, key, value);
    }

    public static void putInt(int value, Context context, String key) {
        AppUtils.saveInt(value, context, key);
    }

    public static ArrayList getLanguages(Context context) {
        return util.LanguageList.getLanguages(context);
    }
}
