package app.listeners;

import android.view.View;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.util.ShareHelper;
import ui.databinding.CompletedRunBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several completed-run views. The action given to the constructor
 * selects the behavior and never changes.
 */
public final class CompletedRunClickListener implements View.OnClickListener {
    public final CompletedRunActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        // Actions 1 and 3 both close the screen. Actions 4 and 5 show fixed feedback texts. Any
        // other value shows the current feedback text.
        int i = this.action;
        CompletedRunActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Toggle the details section and its arrow icon
                if (this$0.isLocationEnabled) {
                    this$0.isLocationEnabled = false;
                    CompletedRunBinding completedRunBinding = this$0.binding;
                    if (completedRunBinding == null) {
                        // Reading binding before it is assigned throws instead of yielding null.
                        // The same check repeats before every later use.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    completedRunBinding.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    CompletedRunBinding completedRunBinding2 = this$0.binding;
                    if (completedRunBinding2 != null) {
                        // 8 is View.GONE, so the collapsed details take no layout space.
                        completedRunBinding2.detailsView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                CompletedRunBinding completedRunBinding3 = this$0.binding;
                if (completedRunBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                completedRunBinding3.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
                this$0.isLocationEnabled = true;
                CompletedRunBinding completedRunBinding4 = this$0.binding;
                if (completedRunBinding4 != null) {
                    // 0 is View.VISIBLE. The arrow icon and this flag were already switched to
                    // match.
                    completedRunBinding4.detailsView.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Shows distance, duration and calories on separate lines, using the activity's
                // values exactly as they are stored.
                ShareHelper.shareText(this$0, this$0.getString(R.string.total_distance) + " : " + this$0.totalDistance + " \n " + this$0.getString(R.string.total_duration) + " : " + this$0.totalTime + " \n " + this$0.getString(R.string.total_calories) + " : " + this$0.totalCalories);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String feedBack1 = this$0.getString(R.string.feedback_1);
                Intrinsics.checkNotNullExpressionValue(feedBack1, "getString(...)");
                ShareHelper.shareText(this$0, feedBack1);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String feedBack4 = this$0.getString(R.string.feedback_4);
                Intrinsics.checkNotNullExpressionValue(feedBack4, "getString(...)");
                ShareHelper.shareText(this$0, feedBack4);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CompletedRunBinding completedRunBinding5 = this$0.binding;
                if (completedRunBinding5 != null) {
                    // Shows whatever the feedback text view currently holds, which
                    // FeedbackTextListener sets from the chosen level.
                    ShareHelper.shareText(this$0, String.valueOf(completedRunBinding5.feedbackText.getText()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public CompletedRunClickListener(CompletedRunActivity completedRunActivity, int i) {
        this.action = i;
        this.activity = completedRunActivity;
    }
}
