/*
 * Holds the countdown's state: the TextView, the start and current counts, the animation and the
 * listener. It also holds a main-looper handler and the runnable that steps the count, so the
 * runnable reads and changes these fields on the UI thread.
 */
package countdown;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.TextView;

import common.ResultCallback;

/**
 * The start countdown of the run screen. Each run of countDownRunnable (JobRunnable's countdown kind)
 * shows currentCount in textView with the animation and lowers it by one; when it reaches 0 the
 * text is hidden and the listener's run starts.
 */
public final class CountDownAnimation {
    public final TextView textView;
    public int startCount;
    /**
     * Starts equal to startCount; the runnable lowers it by one per step until it reaches 0.
     */
    public int currentCount;
    /**
     * Bound to the main looper so the runnable can update textView from any posting thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countDownRunnable;
    public Animation animation;
    public ResultCallback listener;

    public CountDownAnimation(TextView textView, int startCount) {
        this.textView = textView;
        this.startCount = startCount;
        this.currentCount = startCount;
        // The runnable is built around this instance, so it must be created after the fields it
        // reads are set.
        this.countDownRunnable = new androidx.activity.JobRunnable(3, this);
    }
}
