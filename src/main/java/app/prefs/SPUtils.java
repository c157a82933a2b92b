package app.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galronor.tracker.map.R;

import utils.AppUtils;

/**
 * Preference reads of the Me tab (the same file as AppUtils'): a stored string, and the icon of the
 * chosen training level.
 */
public final class SPUtils {

    private SPUtils() {
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return AppUtils.readString(context, key, defaultValue);
    }

    /**
     * The selected-level icon of the plan picker for "preference_selected_level" (the level's
     * display name written by the intro's plan page): 1 beginner, 2 intermediate, 3 advanced.
     */
    public static Drawable getLevelIcon(Context context) {
        String level = getPreference(context, "preference_selected_level", context.getString(R.string.beginner));
        int icon = R.drawable.ic_select_1;
        if (level.equals(context.getString(R.string.intermediate))) {
            icon = R.drawable.ic_select_2;
        } else if (level.equals(context.getString(R.string.advanced))) {
            icon = R.drawable.ic_select_3;
        }
        return ContextCompat.getDrawable(context, icon);
    }
}
