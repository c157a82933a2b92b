/*
 * Re-bounds a second NumberPicker whenever the feet picker changes, so the inch range always
 * matches the current feet value.
 */
package app.listeners;

import android.util.Log;
import android.widget.NumberPicker;

/**
 * Synced picker listener: when feet value changes, update inch picker's
 * min/max bounds to match.
 */
public final class FeetInchPickerListener implements NumberPicker.OnValueChangeListener {
    private final NumberPicker picker;

    public FeetInchPickerListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChange(NumberPicker feetPicker, int oldVal, int newVal) {
        Log.e("TAG", "openBottomSheet numberFt==>>:==>>> " + feetPicker.getValue());
        int feetValue = feetPicker.getValue();
        
        // Worked ranges: feet 0 gives inches 4 to 11, feet 3 gives 0 to 4, and any other feet
        // value 0 to 11. The value is read back from the picker, which equals newVal.
        if (feetValue!=0)
        {
            picker.setMinValue(0);
            if (feetValue==3)
            {
                picker.setMaxValue(4);
            }
            else {
                picker.setMaxValue(11);
            }
        }
        else
        {
            picker.setMinValue(4);
            picker.setMaxValue(11);
        }
    }
}
