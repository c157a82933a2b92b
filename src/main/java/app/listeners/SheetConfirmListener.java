/*
 * Saves a weight chosen on a two-picker bottom sheet, then closes the sheet. The whole and
 * fractional picker values are joined with a dot and parsed as a float. The unit string is stored
 * under preference_selected_weight_kg_lb, and the weight goes under the kg or lbs value key
 * depending on whether the unit equals the _kg string. Type 0 serves EditProfileActivity and takes
 * the unit from a shared Ref.ObjectRef that WeightPickerListener updates; type 1 serves
 * IntroProfileFragment with a unit fixed when the listener is built.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

import app.intro.IntroProfileFragment;

import java.io.Serializable;

import utils.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

public final class SheetConfirmListener implements View.OnClickListener {
    // 0: EditProfileActivity, 1: IntroProfileFragment
    public final int type;

    /**
     * EditProfileActivity for type 0 and IntroProfileFragment for type 1. Selection is a Ref.ObjectRef
     * for type 0 and a String for type 1, matching the constructor used.
     */
    public final Object host;

    /**
     * Supplies the digits before the dot: with 72 here and 5 on the fraction picker, the stored
     * weight is 72.5.
     */
    public final NumberPicker integerPicker;

    /**
     * Its value is appended as text, not scaled, so 72 with 25 gives 72.25, while 72 with 5 gives
     * 72.5.
     */
    public final NumberPicker fractionPicker;

    public final Serializable selection;

    /**
     * The sheet is dismissed only after both preference edits have been queued with apply.
     */
    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View v) {
        Object owner = this.host;
        int type = this.type;
        String kgKey = "preference_selected_weight_kg_value";
        NumberPicker fractionPicker = this.fractionPicker;
        NumberPicker integerPicker = this.integerPicker;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        Serializable serializable = this.selection;
        // Only type 1 has its own branch; type 0 and any other value take the EditProfileActivity
        // path in the default branch.
        switch (type) {
            // Here the unit is fixed when the listener is built, unlike type 0, which reads
            // weightType.element at click time.
            case 1: {
                androidx.fragment.app.Fragment fragment = (IntroProfileFragment) owner;
                String unit = (String) serializable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");

                Integer whole = integerPicker != null ? Integer.valueOf(integerPicker.getValue()) : null;
                Integer fraction = fractionPicker != null ? Integer.valueOf(fractionPicker.getValue()) : null;

                float weight = Float.parseFloat(whole + "." + fraction);
                Context context = fragment.requireContext();

                Intrinsics.checkNotNullParameter(unit, "val");
                // The unit is written before the weight, in a separate edit, and apply writes each
                // one asynchronously.
                SharedPreferences.Editor unitEditor = AppUtils.getPreferences(context).edit();
                unitEditor.putString("preference_selected_weight_kg_lb", unit);
                unitEditor.apply();
                // This compares against the fragment's current _kg text, so only that exact string
                // lands under the kg key; any other unit goes to the lbs key.
                boolean isKg = Intrinsics.areEqual(unit, fragment.getString(R.string._kg));
                Context context1 = fragment.requireContext();
                String key = !isKg ? "preference_selected_weight_lbs_value" : kgKey;

                SharedPreferences.Editor weightEditor = AppUtils.getPreferences(context1).edit();
                weightEditor.putFloat(key, weight);
                weightEditor.apply();
                bottomSheet.dismiss();
                Log.e("TAG", "Weight updated: " + unit + "  " + weight);
                break;
            }
            default: {
                Context context = (EditProfileActivity) owner;
                Ref.ObjectRef weightType = (Ref.ObjectRef) serializable;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(weightType, "$selectedWeightType");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
                // The unit is read at click time, so the unit last picked in WeightPickerListener
                // decides the keys. A null element throws here, before anything is saved.
                Object unitValue = weightType.element;
                Intrinsics.checkNotNull(unitValue);
                String unit = (String) unitValue;
                SharedPreferences.Editor unitEditor = AppUtils.getPreferences(context).edit();
                unitEditor.putString("preference_selected_weight_kg_lb", unit);
                unitEditor.apply();

                float weight = Float.parseFloat(integerPicker.getValue() + "." + fractionPicker.getValue());
                String key = !Intrinsics.areEqual(weightType.element, context.getString(R.string._kg))
                        ? "preference_selected_weight_lbs_value" : kgKey;

                SharedPreferences.Editor weightEditor = AppUtils.getPreferences(context).edit();
                weightEditor.putFloat(key, weight);
                weightEditor.apply();
                bottomSheet.dismiss();
                // The last value is the weight divided by the pounds-per-kilogram factor.
                Log.e("TAG", "openBottomSheet::::===>> " + weightType.element + "  " + weight + "  "
                        + (float) (weight / 2.2046226218));
            }
        }

    }

    /**
     * Builds a type 0 listener. weightType must be the same Ref instance given to
     * WeightPickerListener, or the unit chosen there will not reach this listener.
     */
    public SheetConfirmListener(EditProfileActivity editProfileActivity, Ref.ObjectRef weightType, NumberPicker integerPicker, NumberPicker fractionPicker, BottomSheetDialog bottomSheet) {

        this.type = 0;

        this.host = editProfileActivity;

        this.selection = weightType;

        this.integerPicker = integerPicker;

        this.fractionPicker = fractionPicker;

        this.bottomSheet = bottomSheet;
    }

    /**
     * Builds a type 1 listener; val is the unit string that is stored and used to choose the
     * weight key.
     */
    public SheetConfirmListener(NumberPicker integerPicker, NumberPicker fractionPicker, IntroProfileFragment introProfileFragment, String val, BottomSheetDialog bottomSheet) {

        this.type = 1;

        this.integerPicker = integerPicker;

        this.fractionPicker = fractionPicker;

        this.host = introProfileFragment;

        this.selection = val;

        this.bottomSheet = bottomSheet;
    }
}
