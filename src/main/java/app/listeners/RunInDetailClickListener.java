/*
 * Handles the buttons of the run-in-detail screen by action code: 0 closes the screen, 1 starts
 * the week's run, and any other code opens SettingActivity. Starting a run sends weeklyData as the
 * week_data extra to RunTrackingCountActivity. When the week is locked and no purchase is
 * recorded, it instead builds a full-screen dialog whose premium, close and watch-video views each
 * get their own listener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galronor.tracker.activity.RunInDetailActivity;
import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.activity.SettingActivity;
import com.galronor.tracker.map.R;
import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RunInDetailClickListener implements View.OnClickListener {
    public final RunInDetailActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RunInDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Locked weeks show the watch-video / premium dialog unless the user has purchased
                if (activity.weeklyData.type != 1 || AppUtils.getPreferences(activity).getBoolean("pref_key_purchase_status", false)) {
                    Intent intent = new Intent(activity.getApplicationContext(), (Class<?>) RunTrackingCountActivity.class);
                    intent.putExtra("week_data", activity.weeklyData);
                    activity.startActivity(intent);
                    return;
                }
                Dialog dialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_watch_video);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // -1 is MATCH_PARENT for width and height, and the transparent ColorDrawable(0)
                // below lets the layout's own background fill the screen.
                window.setLayout(-1, -1);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                LinearLayout llWatchVideo = (LinearLayout) dialog.findViewById(R.id.llWatchVideo);
                LinearLayout llPremium = (LinearLayout) dialog.findViewById(R.id.llPremium);
                ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
                // Both dialog buttons use PremiumPromptListener, told apart by action 0 for
                // premium and 1 for watching a video.
                llPremium.setOnClickListener(new PremiumPromptListener(activity, dialog, 0));
                imgClose.setOnClickListener(new ScreenClickListener(6, dialog));
                llWatchVideo.setOnClickListener(new PremiumPromptListener(activity, dialog, 1));
                dialog.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity.getApplicationContext(), (Class<?>) SettingActivity.class));
                return;
        }
    }

    public RunInDetailClickListener(RunInDetailActivity runInDetailActivity, int action) {
        this.action = action;
        this.activity = runInDetailActivity;
    }
}
