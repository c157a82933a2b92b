/*
 * Okay action of the height sheet: it writes the unit captured when the sheet opened, turns the
 * matching wheels into one int, stores it, then closes the sheet.
 */
package app.intro;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.galronor.tracker.map.R;

import java.util.Objects;

import utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Okay button of the height sheet: stores the chosen unit and the height value read from the
 * cm picker or from the ft and inch pickers, then dismisses the sheet.
 */
public final class WeightSaveClickListener implements View.OnClickListener {

    public final IntroProfileFragment owner;
    /**
     * Height unit string read when the sheet opened; it decides which wheels are read.
     */
    public final String value;
    public final NumberPicker cmPicker;
    public final NumberPicker ftPicker;
    public final NumberPicker inchPicker;
    public final BottomSheetDialog dialog;

    public WeightSaveClickListener(IntroProfileFragment owner, String value, NumberPicker cmPicker, NumberPicker ftPicker, NumberPicker inchPicker, BottomSheetDialog dialog) {
        this.owner = owner;
        this.value = value;
        this.cmPicker = cmPicker;
        this.ftPicker = ftPicker;
        this.inchPicker = inchPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        IntroProfileFragment owner = this.owner;
        BottomSheetDialog dialog = this.dialog;
        Context context = owner.requireContext();
        String value = this.value;
        AppUtils.saveString(context, "preference_selected_weight_cm_ft", value);
        // Any unit other than the current cm string takes the ft-in path.
        boolean isCm = Objects.equals(value, owner.getString(R.string._cm));
        NumberPicker cmPicker = this.cmPicker;
        Context valueContext;
        int heightValue;
        if (isCm) {
            valueContext = owner.requireContext();
            // A missing cm wheel saves 75.
            heightValue = cmPicker != null ? cmPicker.getValue() : 75;
        } else {
            NumberPicker ftPicker = this.ftPicker;
            // A missing wheel becomes the text "null" through String.valueOf, and that text is
            // what parseFeetInch receives.
            String feet = String.valueOf(ftPicker != null ? Integer.valueOf(ftPicker.getValue()) : null);
            NumberPicker inchPicker = this.inchPicker;
            heightValue = AppUtils.parseFeetInch(feet, String.valueOf(inchPicker != null ? Integer.valueOf(inchPicker.getValue()) : null));
            valueContext = owner.requireContext();
        }
        // Saved before dismissal so anything run when the sheet closes sees the new value.
        AppUtils.saveInt(heightValue, valueContext, "preference_selected_weight_cm_ft_value");
        dialog.dismiss();
        Log.e("TAG", "Height updated: " + value + "  " + (cmPicker != null ? Integer.valueOf(cmPicker.getValue()) : null));
    }
}
