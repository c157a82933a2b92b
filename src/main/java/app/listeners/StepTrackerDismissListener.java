/*
 * Routes a dialog dismissal back to StepTrackerActivity. Kind 0 closes the activity, and any other
 * kind calls its onStepDialogDismissed handler.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galronor.tracker.activity.StepTrackerActivity;

public final class StepTrackerDismissListener implements DialogInterface.OnDismissListener {
    private final int kind;
    private final StepTrackerActivity activity;

    public StepTrackerDismissListener(StepTrackerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: activity.finish(); break;
            default: activity.onStepDialogDismissed(); break;
        }
    }
}
