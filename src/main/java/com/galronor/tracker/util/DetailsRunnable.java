/*
 * Runs one of several UI updates picked by kind, with first and second cast to what that kind
 * needs. Kind 12 writes a SKU's formatted price into PremiumActivity's plan labels, kind 13 clears
 * the ads wait dialog and hands over to a WeekRunsNavigator, and other kinds do nothing.
 */
package com.galronor.tracker.util;

import com.android.billingclient.api.SkuDetails;
import com.galronor.tracker.activity.PremiumActivity;

/**
 * Work posted to the UI thread, by kind. Kind 12 (details, PremiumActivity): shows a subscription's
 * price in its plan rows (monthly in txtMonthlySub, yearly in txtYearlySub and txtYearlySubWithVideo).
 */
public final class DetailsRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public DetailsRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                SkuDetails details = (SkuDetails) first;
                PremiumActivity activity = (PremiumActivity) second;
                // A SKU other than the two subscriptions leaves every label unchanged.
                if (details.getSku().equals("monthly_subscription")) {
                    activity.binding.txtMonthlySub.setText(details.getPrice());
                } else if (details.getSku().equals("yearly_subscription")) {
                    // The yearly price appears in two labels, so both are set together.
                    activity.binding.txtYearlySub.setText(details.getPrice());
                    activity.binding.txtYearlySubWithVideo.setText(details.getPrice());
                }
                return;
            }
            case 13: {
                // Kind 13 (PremiumPromptListener, after the interstitial's wait): closes the wait
                // dialog, then opens the run of the day and dismisses the watch-video dialog.
                if (ads.AdsHelper.progressDialog != null) {
                    ads.AdsHelper.progressDialog.dismiss();
                }
                ((app.listeners.WeekRunsNavigator) second).openTrackingAndDismiss();
                return;
            }
            default:
                return;
        }
    }
}
