// Stand-in for Google Play Billing (not served): one product of the store's listing, read from its
// JSON (productId, type, price, title, packageName).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject detailsJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.detailsJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return detailsJson.optString("productId");
    }

    public String getType() {
        return detailsJson.optString("type");
    }

    public String getPrice() {
        return detailsJson.optString("price");
    }
}
