/*
 * Shows a "time left" label on the run tracking screen once per second for a countdown of the
 * given length; nothing happens when it finishes.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.map.R;
import ui.databinding.RunTrackingBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TimeLeftCountdown extends CountDownTimer {

    public final RunTrackingCountActivity activity;

    public TimeLeftCountdown(RunTrackingCountActivity runTrackingCountActivity, long millisInFuture) {
        // The timer ticks every 1000 ms.
        super(millisInFuture, 1000L);
        activity = runTrackingCountActivity;

    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        RunTrackingCountActivity activity = this.activity;
        RunTrackingBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String timeLeft = activity.getResources().getString(R.string.time_left);

        // Integer division truncates first, so 65400 ms gives 65 and the rounding has nothing left
        // to round.
        int seconds = MathKt.roundToInt(millisUntilFinished / 1000);
        TimeZone timeZone = TimeZone.getTimeZone("UTC");

        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        DateFormat format = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        format.setTimeZone(timeZone);
        // 65 seconds becomes the epoch plus 65000 ms, which formats in UTC as 01:05 and is shown
        // after the time_left text and a dash.
        String text = timeLeft + " - " + format.format(new Date(seconds * 1000L));
        binding.timeLeftText.setText(text);
    }
}
