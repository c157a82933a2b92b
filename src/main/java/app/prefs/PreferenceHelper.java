package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import utils.AppUtils;

/**
 * The app's preferences file, as the step-goal sheet names it (the same file as AppUtils').
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppUtils.getPreferences(context);
    }
}
