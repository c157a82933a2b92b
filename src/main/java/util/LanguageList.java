/*
 * Builds the language choices as one QueryState per row of LocaleHelper.LANGUAGES, in table order.
 * Each item's active flag says whether its first column equals the stored language preference.
 */
package util;

import android.content.Context;

import java.util.ArrayList;

import app.profile.QueryState;
import locale.LocaleHelper;
import utils.AppUtils;

/**
 * The language sheet's list: one QueryState per language LocaleHelper knows, by display name, the
 * stored language (pref "preference_selected_language") marked active.
 */
public final class LanguageList {

    private LanguageList() {
    }

    public static ArrayList getLanguages(Context context) {
        // With nothing stored, the default is the first row's first column, so the first language
        // is then the active one. A stored value that matches no row leaves every item inactive.
        String selected = AppUtils.readString(context, "preference_selected_language", LocaleHelper.LANGUAGES[0][0]);
        ArrayList languages = new ArrayList();
        for (String[] language : LocaleHelper.LANGUAGES) {
            QueryState item = new QueryState(language[0]);
            // The same column is both the item's argument and the value compared with the
            // preference, so duplicate rows would all be marked active.
            item.active = language[0].equals(selected);
            languages.add(item);
        }
        return languages;
    }
}
