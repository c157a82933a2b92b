// Stand-in for Google Play Billing (not served): one purchase the user owns, read from its JSON
// (productId, purchaseToken, purchaseState: 0 purchased / 4 pending, acknowledged).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final JSONObject purchaseJson;

    /**
     * Play Billing's constructor also takes the purchase's signature; this one takes only the
     * JSON.
     */
    public Purchase(String jsonPurchaseInfo) throws JSONException {
        this.purchaseJson = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        if (purchaseJson.has("productIds")) {
            org.json.JSONArray ids = purchaseJson.optJSONArray("productIds");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (purchaseJson.has("productId")) {
            products.add(purchaseJson.optString("productId"));
        }
        return products;
    }
}
