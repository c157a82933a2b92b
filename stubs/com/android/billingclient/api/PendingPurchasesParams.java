// Stand-in for Google Play Billing (not served): the pending-purchases settings a client is built
// with. A client always accepts pending one-time purchases (the app's builder enables them); the argument
// says whether pending subscription purchases are accepted too.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public final boolean oneTimeProductsEnabled;
    public final boolean subscriptionsEnabled;

    /**
     * Play Billing builds this through PendingPurchasesParams.newBuilder(), not a constructor.
     */
    public PendingPurchasesParams(boolean subscriptionsEnabled) {
        this.oneTimeProductsEnabled = true;
        this.subscriptionsEnabled = subscriptionsEnabled;
    }
}
