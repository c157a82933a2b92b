/*
 * Maps a stored language display name to a Locale and returns a context configured for it.
 * onAttach reads the preference, using the first LANGUAGES entry when it was never set. It then
 * sets the JVM default and the configuration's locale and layout direction.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import utils.AppUtils;

import java.util.Locale;

/**
 * Applies the language chosen in the language sheet (pref "preference_selected_language", a display
 * name such as "English") to an activity's base context.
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
        // Linear scan with an exact, case-sensitive match, so "español" in lower case falls
        // through to English.
        for (String[] language : LANGUAGES) {
            if (language[0].equals(name)) {
                return Locale.forLanguageTag(language[1]);
            }
        }
        return Locale.ENGLISH;
    }

    public static Context onAttach(Context context) {
        Locale locale = getLocale(AppUtils.getPreferences(context).getString("preference_selected_language", LANGUAGES[0][0]));
        // Also sets the process-wide default, so formatting that uses Locale.getDefault() follows
        // the chosen language.
        Locale.setDefault(locale);
        // Works on a copy of the current configuration, so only the locale fields differ.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Direction follows the language, e.g. "ar" gives right-to-left.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
