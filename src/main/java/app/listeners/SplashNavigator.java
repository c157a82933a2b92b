/*
 * Starts the next screen from the splash activity, then finishes the splash activity so that back
 * navigation does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.SplashActivity;

public final class SplashNavigator implements Runnable {
    // 0 opens the introduction, otherwise the main screen.
    public final int type;

    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        int type = this.type;
        Intent intent;
        switch (type) {
            // Only type 1 opens MainActivity; 0 and every other value fall through to the default
            // branch and open IntroductionActivity.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The application context is enough to name the target class; the splash activity
                // itself starts the intent.
                intent = new Intent(splashActivity.getApplicationContext(), MainActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                break;
            }

            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                intent = new Intent(splashActivity.getApplicationContext(), IntroductionActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
            }

        }

    }

    public SplashNavigator(SplashActivity splashActivity, int type) {
        this.type = type;
        this.activity = splashActivity;
    }
}
