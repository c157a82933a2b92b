// Stand-in for Google Play Billing (not served): the connection's listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    /**
     * This is an empty default here, while Play Billing requires implementing it.
     */
    default void onBillingServiceDisconnected() {
    }
}
