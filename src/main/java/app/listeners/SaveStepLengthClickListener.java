/*
 * Handles the save click for the step length on EditProfileActivity: it stores the chosen unit and
 * value through AppUtils, reads both back, and writes the formatted length into the label. The
 * unit comes from an ObjectRef whose element can change before the click, so it is read only when
 * the click happens.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.internal.Ref;
import utils.AppUtils;
import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

/**
 * Saves the picked length (cm or ft+in) into preferences and updates the
 * length label.
 */
public final class SaveStepLengthClickListener implements View.OnClickListener {
    private final EditProfileActivity activity;
    /**
     * A mutable holder whose element is the unit string; it is read at click time, so the latest
     * choice wins.
     */
    private final Ref.ObjectRef selectedUnit;
    /**
     * Only the pickers for the chosen unit are read: cmPicker for centimetres, feetPicker and
     * inchPicker otherwise.
     */
    private final NumberPicker cmPicker;
    private final NumberPicker feetPicker;
    private final NumberPicker inchPicker;
    private final TextView stepLengthText;
    private final LinearLayout cmLayout;
    private final LinearLayout ftLayout;

    public SaveStepLengthClickListener(EditProfileActivity activity, Ref.ObjectRef selectedUnit,
                                   NumberPicker cmPicker, NumberPicker feetPicker, NumberPicker inchPicker,
                                   TextView stepLengthText, LinearLayout cmLayout, LinearLayout ftLayout) {
        this.activity = activity;
        this.selectedUnit = selectedUnit;
        this.cmPicker = cmPicker;
        this.feetPicker = feetPicker;
        this.inchPicker = inchPicker;
        this.stepLengthText = stepLengthText;
        this.cmLayout = cmLayout;
        this.ftLayout = ftLayout;
    }

    @Override
    public void onClick(View view) {
        // The unit is saved first so the read-back below sees the new choice.
        AppUtils.saveString(activity, "preference_selected_weight_cm_ft", (String) selectedUnit.element);
        // Centimetres are stored as the raw picker value; feet and inches go through
        // AppUtils.parseFeetInch as strings and end up as one int under the same key.
        AppUtils.saveInt(Objects.equals(selectedUnit.element, activity.getString(R.string._cm))
                ? cmPicker.getValue()
                : AppUtils.parseFeetInch(String.valueOf(feetPicker.getValue()), String.valueOf(inchPicker.getValue())),
                activity, "preference_selected_weight_cm_ft_value");
        // The stored unit is read back rather than taken from selectedUnit; the cm string is the
        // fallback when nothing is stored.
        String selectedLengthUnit = AppUtils.readString(activity, "preference_selected_weight_cm_ft",
                activity.getString(R.string._cm));
        // Reads back the value just saved; 75 is the fallback when the key is absent.
        int length = AppUtils.readInt(75, activity, "preference_selected_weight_cm_ft_value");
        // Any unit other than the ft-inch string, including the cm default, is shown as a number
        // plus cm, so 170 becomes "170 cm".
        String formattedLength = !Objects.equals(selectedLengthUnit, activity.getString(R.string._ft_inch))
                ? length + " " + activity.getString(R.string._cm)
                : AppUtils.formatFeetInch(length);
        // For ft-inch the label shows whatever AppUtils.formatFeetInch makes from the stored int.
        stepLengthText.setText(formattedLength);
        // cmLayout is hidden and ftLayout shown whichever unit was saved.
        cmLayout.setVisibility(View.GONE);
        ftLayout.setVisibility(View.VISIBLE);
    }
}
