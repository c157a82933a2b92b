package app.listeners;

import android.widget.NumberPicker;

import app.holders.GoalHolder;

public final class GoalPickerListener implements NumberPicker.OnValueChangeListener {
    private final GoalHolder goals;
    private final String[] data;

    public GoalPickerListener(GoalHolder goals, String[] data) {
        this.goals = goals;
        this.data = data;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Picker values are 1-based while data is 0-based, so value 1 reads data[0]. Entries must
        // parse as integers.
        goals.value = Integer.parseInt(data[newVal - 1]);
    }
}
