/*
 * Handles the clicks on the completed-run screen, one listener per button, with the action code
 * given at construction choosing the behaviour. Code 0 toggles the details section, codes 1 and 3
 * close the screen, and code 2 shares a summary of distance, duration and calories. Codes 4 and 5
 * share fixed feedback strings, and any other code shares whatever the feedback text view
 * currently holds. All work goes through the CompletedRunActivity passed in: its binding, its run
 * totals and its isLocationEnabled flag.
 */
package app.listeners;

import android.view.View;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.util.ShareHelper;
import ui.databinding.CompletedRunBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedRunClickListener implements View.OnClickListener {
    public final CompletedRunActivity activity;
    /**
     * Selects the branch in onClick; values other than 0 to 5 fall to the default.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CompletedRunActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Toggle the details section and its arrow icon
                if (activity.isLocationEnabled) {
                    // isLocationEnabled acts here as the expanded flag: true means the details
                    // view is shown, so a click while true collapses it.
                    activity.isLocationEnabled = false;
                    CompletedRunBinding completedRunBinding = activity.binding;
                    if (completedRunBinding == null) {
                        // An unset binding ends the click with
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    completedRunBinding.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    CompletedRunBinding completedRunBinding2 = activity.binding;
                    if (completedRunBinding2 != null) {
                        // 8 is View.GONE, so the collapsed section takes no space in the layout.
                        completedRunBinding2.detailsView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                CompletedRunBinding completedRunBinding3 = activity.binding;
                if (completedRunBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The expand path sets the up arrow before it sets the flag, then shows the view;
                // 0 is View.VISIBLE.
                completedRunBinding3.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
                activity.isLocationEnabled = true;
                CompletedRunBinding completedRunBinding4 = activity.binding;
                if (completedRunBinding4 != null) {
                    completedRunBinding4.detailsView.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Three label-value pairs are joined with " \n ", so with a totalDistance of 5.2
                // the first line reads the total_distance label followed by " : 5.2 ". The values
                // go in exactly as the activity holds them, with no formatting here.
                ShareHelper.shareText(activity, activity.getString(R.string.total_distance) + " : " + activity.totalDistance + " \n " + activity.getString(R.string.total_duration) + " : " + activity.totalTime + " \n " + activity.getString(R.string.total_calories) + " : " + activity.totalCalories);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String feedBack1 = activity.getString(R.string.feedback_1);
                Intrinsics.checkNotNullExpressionValue(feedBack1, "getString(...)");
                ShareHelper.shareText(activity, feedBack1);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String feedBack4 = activity.getString(R.string.feedback_4);
                Intrinsics.checkNotNullExpressionValue(feedBack4, "getString(...)");
                ShareHelper.shareText(activity, feedBack4);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CompletedRunBinding completedRunBinding5 = activity.binding;
                if (completedRunBinding5 != null) {
                    // String.valueOf turns a null text into the string "null" instead of failing,
                    // so the share always receives a string.
                    ShareHelper.shareText(activity, String.valueOf(completedRunBinding5.feedbackText.getText()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public CompletedRunClickListener(CompletedRunActivity completedRunActivity, int action) {
        this.action = action;
        this.activity = completedRunActivity;
    }
}
