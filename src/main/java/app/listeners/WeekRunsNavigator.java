/*
 * Opens RunTrackingCountActivity for the activity's current weeklyData, passed as the week_data
 * extra, then dismisses the dialog it was built with; PremiumPromptListener creates it for the
 * watch-video choice.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

import com.galronor.tracker.activity.RunInDetailActivity;
import com.galronor.tracker.activity.RunTrackingCountActivity;

public final class WeekRunsNavigator {
    public final Dialog dialog;
    public final RunInDetailActivity activity;

    public final void openTrackingAndDismiss() {
        RunInDetailActivity runInDetailActivity = this.activity;
        Intent intent = new Intent(runInDetailActivity.getApplicationContext(), (Class<?>) RunTrackingCountActivity.class);
        intent.putExtra("week_data", runInDetailActivity.weeklyData);
        runInDetailActivity.startActivity(intent);
        // Dismissal comes after startActivity, so the dialog closes only once the next screen has
        // been requested.
        this.dialog.dismiss();
    }

    public WeekRunsNavigator(RunInDetailActivity runInDetailActivity, Dialog dialog) {
        this.activity = runInDetailActivity;
        this.dialog = dialog;
    }
}
