package app.listeners;

import android.content.DialogInterface;

import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.model.TrackingLocation;

import app.profile.MeFragment;
import app.profile.StepHomeFragment;

/**
 * Shared dialog button handler. Every action closes the dialog, and no case does anything else.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The constant read in each case does not affect the outcome. Only the default differs
        // from the others.
        int i2 = this.action;
        switch (i2) {
            case 0:
                int i3 = ReminderActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 1:
                int i4 = StepTrackerActivity.DEFAULT_INT;
                dialog.dismiss();
                return;
            case 2:
                int i5 = VoiceTtsActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 3:
                int i6 = StepHomeFragment.START_INDEX;
                dialog.dismiss();
                return;
            case 4:
                int i7 = MeFragment.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            case 5:
                int i8 = MeFragment.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            default:
                int i9 = TrackingLocation.DEFAULT_ID;
                // cancel rather than dismiss, so an OnCancelListener on this dialog also runs.
                dialog.cancel();
                return;
        }
    }

    public DismissDialogListener(int i) {
        this.action = i;
    }
}
