package app.listeners;

import android.util.Log;

import base.ActivityHolder;
import billing.BillingClient;
import billing.BillingResult;
import billing.QueryParamsBuilder;
import com.google.android.gms.internal.play_billing.ListFactory;
import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public final class BillingSetupListener implements billing.BillingSetupListener {
    public final int listenerType;
    public final ActivityHolder holder;

    public final void onBillingSetupFinished(BillingResult billingResult) {
        int listenerType = this.listenerType;
        ActivityHolder holder = this.holder;
        switch (listenerType) {
            case 0:
                if (billingResult.responseCode == 0) {
                    Log.d("Billing", "onBillingSetupFinished: Success");
                    PremiumActivity premiumActivity = (PremiumActivity) holder;
                    BillingClient billingClient = premiumActivity.billingClient;
                    billingClient.queryPurchases("subs", new PremiumCallbacks(premiumActivity, 2));
                    QueryParamsBuilder queryParamsBuilder = new QueryParamsBuilder();
                    List skus = ListFactory.of(new String[]{"monthly_subscription",
                            "yearly_subscription"});
                    queryParamsBuilder.skus = new ArrayList<>(skus);
                    queryParamsBuilder.skuType = "subs";
                    QueryParamsBuilder queryParams = queryParamsBuilder.build();
                    BillingClient billingClient2 = premiumActivity.billingClient;
                    billingClient2.querySkuDetails(queryParams, new PremiumCallbacks(premiumActivity, 4));
                } else {
                    Log.e("Billing", "onBillingSetupFinished: " + billingResult.debugMessage);
                }
                return;
            default:
                {
                    Log.e("TAG", "onBillingSetupFinished:::: " + billingResult.debugMessage);
                    SplashActivity splashActivity = (SplashActivity) holder;
                    splashActivity.queryActiveSubscriptions();
                    return;
                }
        }
    }

    public BillingSetupListener(ActivityHolder holder, int listenerType) {
        this.listenerType = listenerType;
        this.holder = holder;
    }
}
