/*
 * Reacts to the billing client finishing its connection, in one of two modes chosen by
 * listenerType. Type 0 expects a PremiumActivity. On success it asks that activity's billingClient
 * for owned subscriptions and for details of the monthly and yearly subscription products, and
 * each request is answered by a PremiumCallbacks of its own type. Any other type expects a
 * SplashActivity and always calls its queryActiveSubscriptions, whatever the setup result was.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryParamsBuilder;
import java.util.Arrays;
import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public final class BillingSetupListener implements com.android.billingclient.api.BillingClientStateListener {
    public final int listenerType;
    public final AppCompatActivity holder;

    public final void onBillingSetupFinished(BillingResult billingResult) {
        int listenerType = this.listenerType;
        AppCompatActivity holder = this.holder;
        switch (listenerType) {
            case 0:
                if (billingResult.responseCode == 0) {
                    Log.d("Billing", "onBillingSetupFinished: Success");
                    PremiumActivity premiumActivity = (PremiumActivity) holder;
                    BillingClient billingClient = premiumActivity.billingClient;
                    billingClient.queryPurchasesAsync("subs", new PremiumCallbacks(premiumActivity, 2));
                    QueryParamsBuilder queryParamsBuilder = new QueryParamsBuilder();
                    List skus = Arrays.asList(new String[]{"monthly_subscription",
                            "yearly_subscription"});
                    // Copied because Arrays.asList gives a fixed-size view, so the builder field
                    // ends up holding an ordinary resizable list.
                    queryParamsBuilder.productIds = new ArrayList<>(skus);
                    queryParamsBuilder.productType = "subs";
                    QueryParamsBuilder queryParams = queryParamsBuilder.build();
                    BillingClient billingClient2 = premiumActivity.billingClient;
                    // Type 4 falls into the default branch of
                    // PremiumCallbacks.onSkuDetailsResponse, which displays the products; only
                    // type 1 would launch a purchase.
                    billingClient2.querySkuDetailsAsync(queryParams, new PremiumCallbacks(premiumActivity, 4));
                } else {
                    Log.e("Billing", "onBillingSetupFinished: " + billingResult.debugMessage);
                }
                return;
            default:
                {
                    Log.e("TAG", "onBillingSetupFinished:::: " + billingResult.debugMessage);
                    // This cast throws ClassCastException if a listener with a non-0 type was
                    // built with any other kind of holder.
                    SplashActivity splashActivity = (SplashActivity) holder;
                    splashActivity.queryActiveSubscriptions();
                    return;
                }
        }
    }

    public BillingSetupListener(AppCompatActivity holder, int listenerType) {
        this.listenerType = listenerType;
        this.holder = holder;
    }
}
