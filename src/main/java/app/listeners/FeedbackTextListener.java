package app.listeners;

import android.graphics.Bitmap;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.feedback.FeedbackLevel;
import com.galronor.tracker.feedback.FeedbackListener;
import com.galronor.tracker.map.R;
import com.google.android.gms.maps.GoogleMap;
import ui.databinding.CompletedRunBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the text that matches the selected feedback level in the completed-run feedback view.
 */
public final class FeedbackTextListener implements FeedbackListener, GoogleMap.SnapshotReadyCallback {
    public final CompletedRunActivity activity;

    public final void onFeedbackSelected(FeedbackLevel feedbackLevel) {
        CompletedRunActivity completedRunActivity = this.activity;
        Intrinsics.checkNotNullParameter(completedRunActivity, "this$0");
        // Each level is checked by identity from worst to best. Every branch returns, so at most
        // one text is set.
        if (FeedbackLevel.TERRIBLE == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            // The binding must be assigned before any level is selected, otherwise this throws.
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // TERRIBLE and GOOD use the same strings that CompletedRunClickListener actions 4 and
            // 5 show.
            String string = completedRunActivity.getString(R.string.feedback_1);
            completedRunBinding.feedbackText.setText(string);
            return;
        }
        if (FeedbackLevel.BAD == feedbackLevel) {
            CompletedRunBinding completedRunBinding2 = completedRunActivity.binding;
            if (completedRunBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string2 = completedRunActivity.getString(R.string.feedback_2);
            completedRunBinding2.feedbackText.setText(string2);
            return;
        }
        if (FeedbackLevel.OKAY == feedbackLevel) {
            CompletedRunBinding completedRunBinding3 = completedRunActivity.binding;
            if (completedRunBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string3 = completedRunActivity.getString(R.string.feedback_3);
            completedRunBinding3.feedbackText.setText(string3);
            return;
        }
        if (FeedbackLevel.GOOD == feedbackLevel) {
            CompletedRunBinding completedRunBinding4 = completedRunActivity.binding;
            if (completedRunBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string4 = completedRunActivity.getString(R.string.feedback_4);
            completedRunBinding4.feedbackText.setText(string4);
            return;
        }
        if (FeedbackLevel.GREAT == feedbackLevel) {
            CompletedRunBinding completedRunBinding5 = completedRunActivity.binding;
            if (completedRunBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string5 = completedRunActivity.getString(R.string.feedback_5);
            // A null level, or any level outside these five, leaves the text unchanged. The ==
            // comparisons cannot throw on null.
            completedRunBinding5.feedbackText.setText(string5);
        }
    }

    /**
     * The completed run's map snapshot (CompletedRunRunnable) is saved to the run's history row.
     */
    @Override
    public final void onSnapshotReady(Bitmap snapshot) {
        this.activity.shareMapImage(snapshot);
    }

    public FeedbackTextListener(CompletedRunActivity completedRunActivity) {
        this.activity = completedRunActivity;
    }
}
