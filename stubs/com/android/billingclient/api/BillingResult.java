// Stand-in for Google Play Billing (not served): the result of a billing call: a response code
// (0 OK, 1 user cancelled, 5 developer error, 7 item already owned, 8 item not owned, -1 service disconnected)
// and a message.
package com.android.billingclient.api;

/**
 * The fields are public here, while Play Billing exposes getResponseCode and getDebugMessage.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
