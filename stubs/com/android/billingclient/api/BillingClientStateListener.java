// Stand-in for Google Play Billing (not served; GUIDE §3): the connection's listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    default void onBillingServiceDisconnected() {
    }
}
