package locale;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import utils.AppUtils;

import java.util.Locale;

/**
 * Applies the language chosen in the language sheet (pref "preference_selected_language", a display
 * name such as "English") to an activity's base context, and wraps the ContextCompat colour and
 * permission look-ups the screens use.
 */
public final class LocaleHelper {

    /**
     * The languages of the language sheet: display name and language tag, in the order listed.
     */
    public static final String[][] LANGUAGES = {
            {"English", "en"},
            {"Español", "es"},
            {"Français", "fr"},
            {"Deutsch", "de"},
            {"Italiano", "it"},
            {"Português", "pt"},
            {"Русский", "ru"},
            {"हिन्दी", "hi"},
            {"العربية", "ar"},
            {"日本語", "ja"}
    };

    private LocaleHelper() {
    }

    /**
     * The locale of a stored display name; English for a name not in LANGUAGES.
     */
    public static Locale getLocale(String name) {
        for (String[] language : LANGUAGES) {
            if (language[0].equals(name)) {
                return Locale.forLanguageTag(language[1]);
            }
        }
        return Locale.ENGLISH;
    }

    public static Context onAttach(Context context) {
        Locale locale = getLocale(AppUtils.getPreferences(context).getString("preference_selected_language", LANGUAGES[0][0]));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrapContext(Context context) {
        return onAttach(context);
    }

    public static Context wrap(Context context) {
        return onAttach(context);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
