// Stand-in for Google Play Billing (not served): the parameters of a product-details query: the
// product ids and their type ("subs" or "inapp").
package com.android.billingclient.api;

import java.util.ArrayList;

public final class QueryParamsBuilder {
    public ArrayList<String> productIds;
    public String productType;

    public QueryParamsBuilder build() {
        if (productType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (productIds == null) {
            throw new IllegalArgumentException("SKU list must be set");
        }
        return this;
    }
}
