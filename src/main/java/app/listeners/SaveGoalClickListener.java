/*
 * Data path: GoalPickerListener writes each picker change into the shared IntRef, and this click
 * reads it and stores it under preference_set_goal_step.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Ref;
import utils.AppUtils;
import com.galronor.tracker.activity.StepTrackerActivity;

/**
 * Closes the bottom sheet and saves the picked step goal.
 */
public final class SaveGoalClickListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final StepTrackerActivity activity;
    private final Ref.IntRef goals;

    public SaveGoalClickListener(BottomSheetDialog dialog, StepTrackerActivity activity, Ref.IntRef goals) {
        this.dialog = dialog;
        this.activity = activity;
        this.goals = goals;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Read at click time, so it holds whatever the picker last set, or the IntRef's initial
        // value if the picker never moved.
        int goal = goals.element;
        SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
        editor.putInt("preference_set_goal_step", goal);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
