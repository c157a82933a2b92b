/*
 * Handles the two choices in the locked-week dialog built by RunInDetailClickListener. Action 0
 * opens PremiumActivity, tagging the intent with is_from_premium set to screenRunInDetail, and
 * closes the dialog. Any other action hands off to a WeekRunsNavigator, which opens the tracking
 * screen with the week's data and closes the dialog. The dialog and the activity are both supplied
 * at construction and null-checked on each click.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.RunInDetailActivity;
import com.galronor.tracker.ads.AdEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import ads.AdsHelper;
import com.galronor.tracker.util.DetailsRunnable;
import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumPromptListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RunInDetailActivity activity;
    /**
     * 0 selects the premium path; every other value takes the navigator path.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        RunInDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intent intent = new Intent(activity.getApplicationContext(), (Class<?>) PremiumActivity.class);
                intent.putExtra("is_from_premium", "screenRunInDetail");
                activity.startActivity(intent);
                // Dismissing after startActivity keeps the dialog from still covering
                // RunInDetailActivity when the user comes back.
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The navigator carries the activity and the dialog together into whichever path
                // runs below.
                WeekRunsNavigator weekRunsNavigator = new WeekRunsNavigator(activity, dialog);
                // Ads are switched off by this constant comparison, so the navigator runs directly
                if (Intrinsics.areEqual("Disable", "Enable") && !AppUtils.getPreferences(activity).getBoolean("pref_key_purchase_status", false)) {
                    AdsHelper.progressDialog = new ProgressDialog(activity);
                    AdsHelper.progressDialog.setCancelable(false);
                    AdsHelper.progressDialog.setMessage("Please Wait");
                    AdsHelper.progressDialog.show();
                    try {
                        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdEventListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new DetailsRunnable(activity, 13, weekRunsNavigator), 3000L);
                    return;
                }
                // Unlike RunInDetailClickListener, this path opens the tracking screen without
                // checking the week type or the purchase status.
                weekRunsNavigator.openTrackingAndDismiss();
                return;
        }
    }

    public PremiumPromptListener(RunInDetailActivity runInDetailActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = runInDetailActivity;
        this.dialog = dialog;
    }
}
