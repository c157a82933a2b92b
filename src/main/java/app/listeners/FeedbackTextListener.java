/*
 * Serves two callbacks for CompletedRunActivity. As a FeedbackListener it shows a feedback message
 * matching the chosen level in the activity's feedbackText view. As a map SnapshotReadyCallback,
 * used by CompletedRunRunnable, it hands the finished bitmap to the activity's shareMapImage. Both
 * paths only read from or call into the activity held in the single field.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.feedback.FeedbackLevel;
import com.galronor.tracker.feedback.FeedbackListener;
import com.galronor.tracker.map.R;
import com.google.android.gms.maps.GoogleMap;
import ui.databinding.CompletedRunBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextListener implements FeedbackListener, GoogleMap.SnapshotReadyCallback {
    public final CompletedRunActivity activity;

    /**
     * Maps the five levels in order to five strings: TERRIBLE shows feedback_1, BAD feedback_2,
     * OKAY feedback_3, GOOD feedback_4 and GREAT feedback_5.
     */
    public final void onFeedbackSelected(FeedbackLevel feedbackLevel) {
        CompletedRunActivity completedRunActivity = this.activity;
        Intrinsics.checkNotNullParameter(completedRunActivity, "this$0");
        // Comparing the constant with == keeps a null level from throwing; null or any other value
        // matches no branch and leaves the text as it was.
        if (FeedbackLevel.TERRIBLE == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            // Each branch reads the binding only after its level matches, so an unset binding
            // throws UninitializedPropertyAccessException only for a recognised level.
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = completedRunActivity.getString(R.string.feedback_1);
            completedRunBinding.feedbackText.setText(string);
            return;
        }
        if (FeedbackLevel.BAD == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String feedback = completedRunActivity.getString(R.string.feedback_2);
            completedRunBinding.feedbackText.setText(feedback);
            return;
        }
        if (FeedbackLevel.OKAY == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String feedback = completedRunActivity.getString(R.string.feedback_3);
            completedRunBinding.feedbackText.setText(feedback);
            return;
        }
        if (FeedbackLevel.GOOD == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String feedback = completedRunActivity.getString(R.string.feedback_4);
            completedRunBinding.feedbackText.setText(feedback);
            return;
        }
        if (FeedbackLevel.GREAT == feedbackLevel) {
            CompletedRunBinding completedRunBinding = completedRunActivity.binding;
            if (completedRunBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String feedback = completedRunActivity.getString(R.string.feedback_5);
            completedRunBinding.feedbackText.setText(feedback);
        }
    }

    /**
     * The completed run's map snapshot (CompletedRunRunnable) is saved to the run's history row.
     */
    @Override
    public final void onSnapshotReady(Bitmap snapshot) {
        // Runs once the map has drawn its snapshot, some time after CompletedRunRunnable's request
        // returned; the bitmap is passed on unchanged.
        this.activity.shareMapImage(snapshot);
    }

    /**
     * Holds the activity only; the listener keeps no state of its own between calls.
     */
    public FeedbackTextListener(CompletedRunActivity completedRunActivity) {
        this.activity = completedRunActivity;
    }
}
