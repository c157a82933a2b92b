/*
 * Turns one purchases-query answer into stored state: on success the list goes into a shared
 * holder and a yes/no subscription flag goes into preferences, while a failed query is only logged
 * so earlier values survive. The switch on kind lets one class serve several callers, and any kind
 * other than 4 returns without effect.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import utils.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * Purchases-query listener by kind. Kind 4 (holder, SplashActivity): keeps the owned purchases in the
 * holder and stores pref_key_purchase_status, true while the monthly or yearly subscription is owned.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final Object data;
    public final int kind;
    public final Object target;

    public PurchaseQueryListener(Object data, int kind, Object target) {
        this.data = data;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        switch (kind) {
            case 4: {
                // Code 0 is BillingResponseCode.OK; anything else logs and returns before the
                // holder or preferences are touched.
                if (billingResult.responseCode != 0) {
                    Log.e("Billing", "Error retrieving purchases: " + billingResult.debugMessage);
                    return;
                }
                ((Ref.ObjectRef) data).element = purchases;
                boolean subscribed = false;
                // Stops at the first purchase holding either product; an empty list leaves
                // subscribed false, and false is stored.
                for (Purchase purchase : purchases) {
                    if (purchase.getProducts().contains("monthly_subscription")
                            || purchase.getProducts().contains("yearly_subscription")) {
                        subscribed = true;
                        break;
                    }
                }
                SharedPreferences.Editor editor = AppUtils.getPreferences((Context) target).edit();
                editor.putBoolean("pref_key_purchase_status", subscribed);
                editor.apply();
                return;
            }
        }
    }
}
