/*
 * Static helpers that read and write the app's shared preferences through AppUtils, format the
 * current time with an English locale, and turn a step count into kilometres and kilocalories. No
 * state is kept here.
 */
package steps;

import android.content.Context;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Step helper of the home tab's step tile and the step tracker: whether counting is on, the day key
 * of StepDatabase, the int prefs "goal" and "pauseCount", today's date and time strings of the
 * dailyRecords rows, and the distance and calories of a step count.
 */
public final class StepUtils {

    private StepUtils() {
    }

    /**
     * Steps are counted while the Me tab's steps switch is on; defaultValue answers before it was
     * ever set.
     */
    public static boolean isTrackingEnabled(Context context, boolean defaultValue) {
        return AppUtils.getPreferences(context).getBoolean("preference_steps_switch_on_off", defaultValue);
    }

    /**
     * The day key of StepDatabase: today's midnight in ms.
     */
    public static long getToday() {
        Calendar calendar = Calendar.getInstance();
        // Zeroes the time fields in the default time zone, so every moment of a day gives the same
        // key.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getIntPref(int defaultValue, Context context, String key) {
        return AppUtils.getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * apply() writes to disk in the background, but a getIntPref right after already sees the new
     * value.
     */
    public static void saveInt(int value, Context context, String key) {
        AppUtils.getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The date column of dailyRecords: "dd/MM/yyyy", as the screens look today up.
     */
    public static String getTodayDate() {
        // Locale.ENGLISH keeps Western digits whatever default LocaleHelper set, so the text
        // matches the stored date keys.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDate() {
        return getTodayDate();
    }

    /**
     * The strDateFormat column of dailyRecords: "yyyy-MM-dd HH:mm:ss", the form SQLite's datetime()
     * compares with.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Kilometres walked, at an average step of 75 cm.
     */
    public static double getDistance(int steps) {
        // The int product is taken first: 2000 steps gives 150000 / 100000.0 = 1.5 km.
        return steps * 75 / 100000.0;
    }

    /**
     * Kilocalories of the steps (0.04 kcal a step), as "0.00".
     */
    public static String getCalories(int steps) {
        // For example 1234 steps gives "49.36"; Locale.ENGLISH keeps the dot as the decimal
        // separator.
        return String.format(Locale.ENGLISH, "%.2f", steps * 0.04);
    }
}
