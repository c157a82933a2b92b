// Stand-in for Google Play Billing (not served): which purchase to acknowledge, by its token.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This stub's Builder holds only a field, while Play Billing's builder has setPurchaseToken
     * and build.
     */
    public static final class Builder {
        public String purchaseToken;
    }
}
