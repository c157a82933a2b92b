// Stand-in for Google Play Billing (not served): the activity a purchase flow opens, where Play
// shows its purchase sheet. Here it shows nothing and closes; the flow's answer comes from
// BillingClient.completePurchaseFlow. Extra "SKU": the product being bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
