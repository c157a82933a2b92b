/*
 * Copies the chosen goal into a shared IntRef, which SaveGoalClickListener reads and stores when
 * the sheet is saved.
 */
package app.listeners;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Ref;

public final class GoalPickerListener implements NumberPicker.OnValueChangeListener {
    private final Ref.IntRef goals;
    private final String[] data;

    public GoalPickerListener(Ref.IntRef goals, String[] data) {
        this.goals = goals;
        this.data = data;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal - 1 assumes the picker starts at 1, so value 1 maps to data[0]; a non-numeric
        // entry throws NumberFormatException.
        goals.element = Integer.parseInt(data[newVal - 1]);
    }
}
