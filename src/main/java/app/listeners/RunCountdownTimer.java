/*
 * Drives one timed interval of a run and mirrors it onto RunTrackingCountActivity each second.
 * Every tick stores the remaining time, advances the activity's elapsedSeconds counter, updates
 * the progress bar and both time labels, and speaks a countdown near the interval's end. The
 * interval length comes from the DurationItem at index in the activity's durationItemsarray. When
 * the timer runs out, onFinish moves the activity on through clickNextRunWalk.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.utils.MyApplication;
import ui.databinding.RunTrackingBinding;
import steps.notify.StepNotifier;
import formatting.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.ArrayList;

public final class RunCountdownTimer extends CountDownTimer {
    public final RunTrackingCountActivity activity;
    public final int index;

    /**
     * The timer ticks every 1000 ms. durationIndex must be a valid index into durationItemsarray,
     * because every tick reads that entry.
     */
    public RunCountdownTimer(long totalMillis, RunTrackingCountActivity activity, int durationIndex) {
        super(totalMillis, 1000L);
        this.activity = activity;
        this.index = durationIndex;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        RunTrackingCountActivity activity = this.activity;
        activity.waitMillis = millisUntilFinished;
        RunTrackingBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The bar gets the count from before the increment, so the first tick shows 0 and leaves
        // elapsedSeconds at 1.
        float progress = activity.elapsedSeconds++;
        binding.progressBar.setProgress(progress);

        RunTrackingBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Integer division drops the partial second, so 59800 ms remaining gives 59.
        long seconds = millisUntilFinished / 1000L;
        double secondsValue = seconds;
        String timerLabel = TimeFormatter.format(MathKt.roundToInt(secondsValue));
        binding1.txtTotalTimeRunning.setText(timerLabel);

        RunTrackingBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String countdownLabel = TimeFormatter.format(MathKt.roundToInt(secondsValue));
        binding2.countdownText.setText(countdownLabel);

        int elapsed = activity.elapsedSeconds;
        ArrayList durationList = activity.durationItemsarray;
        Intrinsics.checkNotNull(durationList);
        int index = this.index;
        String message = "onTick::::==>>> " + elapsed + "  " + seconds + "  "
                + (float) (((DurationItem) durationList.get(index)).minutes * 60);
        Log.e(activity.TAG, message);

        ArrayList durationList1 = activity.durationItemsarray;
        Intrinsics.checkNotNull(durationList1);
        // Speaks the last seconds of the interval aloud.
        if (((DurationItem) durationList1.get(index)).minutes * 60 - activity.elapsedSeconds < 4) {

            TextToSpeech textToSpeech = MyApplication.textToSpeech;
            ArrayList durationList2 = activity.durationItemsarray;
            Intrinsics.checkNotNull(durationList2);

            StepNotifier.speak(activity, String.valueOf(((DurationItem) durationList2.get(index)).minutes * 60 - activity.elapsedSeconds));
        }

    }

    @Override
    public final void onFinish() {
        this.activity.clickNextRunWalk(true, true);
    }
}
