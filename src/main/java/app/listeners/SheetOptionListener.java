/*
 * Stores one profile option picked from an edit-profile bottom sheet, then closes the sheet. The
 * type picks both the option and its preference key. Type 1 saves the _lbs_ft text and the default
 * branch saves the _kg_cm text under preference_selected_metric. Types 2 and 3 save the male or
 * female text under preference_selected_gender.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.View;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

import utils.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetOptionListener implements View.OnClickListener {
    // Selects which unit or gender option is stored.
    public final int type;

    /**
     * Provides the option strings and the context used to open the preferences.
     */
    public final EditProfileActivity activity;

    /**
     * Closed once the choice has been queued for saving.
     */
    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View v) {
        String key;
        String value;
        switch (this.type) {
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
                // The saved value is the resource text as it currently resolves, so any code
                // comparing against it must read the same string resource under the same
                // configuration.
                value = activity.getString(R.string._lbs_ft);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                key = "preference_selected_metric";
                // apply queues the write and returns at once, so the sheet is dismissed without
                // waiting for the disk.
                SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
                editor.putString(key, value);
                editor.apply();
                bottomSheet.dismiss();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
                value = activity.getString(R.string.male);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                key = "preference_selected_gender";
                SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
                editor.putString(key, value);
                editor.apply();
                bottomSheet.dismiss();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
                value = activity.getString(R.string.female);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                key = "preference_selected_gender";
                SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
                editor.putString(key, value);
                editor.apply();
                bottomSheet.dismiss();
                break;
            }
            // Type 0 and any value other than 1 to 3 store the kg/cm choice.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
                value = activity.getString(R.string._kg_cm);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                key = "preference_selected_metric";
                SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
                editor.putString(key, value);
                editor.apply();
                bottomSheet.dismiss();
            }
        }

    }

    /**
     * The type must match the option row this listener is attached to, or a tap saves a different
     * choice.
     */
    public SheetOptionListener(EditProfileActivity editProfileActivity, BottomSheetDialog bottomSheet, int type) {
        this.type = type;

        this.activity = editProfileActivity;

        this.bottomSheet = bottomSheet;
    }
}
