/*
 * Switches a height input between a centimetre picker and a feet-and-inch picker pair when the
 * unit picker changes, and stores the chosen unit string in a shared ObjectRef. The unit is found
 * by comparing the selected label with the localized cm string, so any other label selects feet
 * and inches.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Objects;

import kotlin.jvm.internal.Ref;
import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

public final class UnitPickerListener implements NumberPicker.OnValueChangeListener {
    private final String[] data;
    private final EditProfileActivity activity;
    private final NumberPicker cmPicker;
    private final Ref.ObjectRef selectedUnit;
    private final NumberPicker feetPicker;
    private final NumberPicker inchPicker;

    public UnitPickerListener(String[] data, EditProfileActivity activity, NumberPicker cmPicker,
                              Ref.ObjectRef selectedUnit,
                              NumberPicker feetPicker, NumberPicker inchPicker) {
        this.data = data;
        this.activity = activity;
        this.cmPicker = cmPicker;
        this.selectedUnit = selectedUnit;
        this.feetPicker = feetPicker;
        this.inchPicker = inchPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal - 1 assumes the unit picker starts at 1; Objects.equals tolerates a null entry.
        if (Objects.equals(data[newVal - 1], activity.getString(R.string._cm))) {
            // Both bounds are set before the picker is shown, so it appears already limited to 10
            // through 100.
            cmPicker.setMinValue(10);
            cmPicker.setMaxValue(100);
            selectedUnit.element = activity.getString(R.string._cm);
            cmPicker.setVisibility(View.VISIBLE);
            feetPicker.setVisibility(View.GONE);
            inchPicker.setVisibility(View.GONE);
        } else {
            // Read before the inch picker's range is reset below. It bounds feetPicker by the same
            // rule as FeetInchPickerListener: 0 gives 4 to 11, 3 gives 0 to 4, and anything else 0
            // to 11.
            int numberFt = inchPicker.getValue();

            if (numberFt != 0) {
                feetPicker.setMinValue(0);
                if (numberFt == 3) {
                    feetPicker.setMaxValue(4);
                } else {
                    feetPicker.setMaxValue(11);
                }
            } else {
                feetPicker.setMinValue(4);
                feetPicker.setMaxValue(11);
            }

            inchPicker.setMinValue(0);
            inchPicker.setMaxValue(3);
            selectedUnit.element = activity.getString(R.string._ft_inch);
            cmPicker.setVisibility(View.GONE);
            feetPicker.setVisibility(View.VISIBLE);
            inchPicker.setVisibility(View.VISIBLE);
        }
        Log.e("TAG", "numberPickerKgLbsText::::===>>  " + newVal + "  " + oldVal);
    }
}
