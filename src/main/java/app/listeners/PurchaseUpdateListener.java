/*
 * Receives purchase updates from a billing client and, for kind 11, only logs the result; nothing
 * is stored or acknowledged here, and other kinds return without doing anything.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchases-updated listener by kind. Kind 11 (the splash's client): the splash opens no purchase
 * flow, so an update is only logged; the status is read back by the splash's purchases query.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final int kind;
    public final Object target;

    public PurchaseUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (kind) {
            case 11:
                // The BillingResult is logged through its string form; the purchases list is not
                // read.
                Log.d("Billing", "onPurchasesUpdated: " + billingResult);
                return;
        }
    }
}
