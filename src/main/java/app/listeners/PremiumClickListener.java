/*
 * Routes taps on the premium screen by an integer code fixed at construction: 0 closes the screen,
 * and any other code asks the activity for product details of a subscription. Code 1 selects the
 * monthly product, while 2 or any unlisted code selects the yearly one. Each tap reads only the
 * two final fields, so one instance can handle repeated clicks.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.galronor.tracker.activity.PremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Compared in onClick; any value other than 0 or 1 behaves like 2.
     */
    public final int action;


    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PremiumActivity activity = this.activity;
        switch (action) {
            case 0:
                int closeIndex = PremiumActivity.FIRST_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int monthlyIndex = PremiumActivity.FIRST_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.queryProductDetails("monthly_subscription");
                return;
            case 2:
                int yearlyIndex = PremiumActivity.FIRST_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.queryProductDetails("yearly_subscription");
                return;
            // Unknown codes, such as 3 or -1, land here and request the same yearly product as
            // code 2.
            default:
                int defaultIndex = PremiumActivity.FIRST_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.queryProductDetails("yearly_subscription");
                return;
        }
    }
}
