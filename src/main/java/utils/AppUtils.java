/*
 * Groups static helpers: the app's preferences file with typed reads and writes, a child-view
 * search, the icon for the stored training level, and feet/inch to centimetre conversion. Every
 * read and write goes through getPreferences, so all keys share one file. parseFeetInch and
 * formatFeetInch are inverses up to rounding.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galronor.tracker.map.R;

/**
 * The app's static helper: its one preferences file (every pref key of the app is read and written
 * through getPreferences), the icon of the chosen training level, the view lookup of the hand-written
 * bindings, and the height conversion between "F ft I in" and whole centimetres. Not final:
 * app.base.AppBase extends it.
 */
public class AppUtils {

    public static SharedPreferences getPreferences(Context context) {
        // Opens the file named package name plus "_preferences" in private mode, the same name the
        // platform's default preferences use.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The first view with this id among the root's children, depth first, or null when there is none
     * (the callers then report the missing id).
     */
    public static View findChildViewById(View root, int id) {
        // A plain view has no children, so it gives null even when its own id matches; the root
        // itself is never tested.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById on a child checks that child and its whole subtree, so the first child
            // whose subtree has the id wins, in index order.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void saveString(Context context, String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so an
        // immediate read already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Unlike saveString, the value comes first here, and readInt likewise takes its default first.
     */
    public static void saveInt(int value, Context context, String key) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String readString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static int readInt(int defaultValue, Context context, String key) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * A stored weight; 75 until one is saved, the default the intro and profile screens show.
     */
    public static float readFloat(Context context, String key) {
        // getFloat throws ClassCastException if the key holds a value of another type.
        return getPreferences(context).getFloat(key, 75f);
    }

    /**
     * The selected-level icon of the plan picker for "preference_selected_level" (the level's
     * display name written by the intro's plan page): 1 beginner, 2 intermediate, 3 advanced.
     */
    public static Drawable getLevelIcon(Context context) {
        // The stored name is compared with the current locale's strings. A name stored under
        // another language matches neither, and like a missing value it gets ic_select_1.
        String level = readString(context, "preference_selected_level", context.getString(R.string.beginner));
        int icon = R.drawable.ic_select_1;
        if (level.equals(context.getString(R.string.intermediate))) {
            icon = R.drawable.ic_select_2;
        } else if (level.equals(context.getString(R.string.advanced))) {
            icon = R.drawable.ic_select_3;
        }
        return ContextCompat.getDrawable(context, icon);
    }

    /**
     * Feet and inches as picked, in whole centimetres (1 ft = 12 in, 1 in = 2.54 cm).
     */
    public static int parseFeetInch(String feet, String inch) {
        // parseInt throws NumberFormatException on non-digits; trim only strips spaces. Example:
        // "5" and "10" give 70 in, 70 × 2.54 = 177.8, rounded to 178.
        int inches = Integer.parseInt(feet.trim()) * 12 + Integer.parseInt(inch.trim());
        return (int) Math.round(inches * 2.54);
    }

    /**
     * Centimetres as "F ft I in", the form EditProfileActivity splits on " ft " and " in".
     */
    public static String formatFeetInch(int cm) {
        // Example: 178 cm / 2.54 = 70.08, rounded to 70 in, so the result is "5 ft 10 in",
        // matching the parse example.
        int inches = (int) Math.round(cm / 2.54);
        return (inches / 12) + " ft " + (inches % 12) + " in";
    }
}
