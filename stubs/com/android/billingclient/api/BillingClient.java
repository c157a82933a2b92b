// Stand-in for Google Play Billing's BillingClient (not served). It connects at once and answers on
// the main thread from what it holds, in the app's own private file "billing_stand_in": the store's product
// listing (empty until publishProduct lists one) and the purchases the user owns (none on a fresh install,
// so the app reads "unpaid"). A purchase is recorded only by completePurchaseFlow, the user's answer to a
// flow that launchBillingFlow opened.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    private static final String STORE = "billing_stand_in";
    private static final String PRODUCT = "product.";
    private static final String PURCHASE = "purchase.";

    public final PendingPurchasesParams pendingPurchasesParams;
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private SkuDetails flowDetails;

    /**
     * Play Billing makes clients only through BillingClient.newBuilder(context) with setListener
     * and enablePendingPurchases, and its build() refuses a missing listener. Here both
     * constructors are public and the listener may be null.
     */
    public BillingClient(PendingPurchasesParams params, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesParams = params;
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    public BillingClient(PendingPurchasesParams params, Context context) {
        this(params, context, null);
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    /**
     * Setup here always answers 0 and onBillingServiceDisconnected is never called, while Play
     * Billing's setup can fail and its service can drop later.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(result(0, "")));
    }

    /** Answers the owned purchases of the type ("subs" or "inapp"). */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onQueryPurchasesResponse(result(-1, "Service disconnected."), new ArrayList<>()));
            return;
        }
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store(context).getAll().entrySet()) {
            if (entry.getKey().startsWith(PURCHASE + productType + ".")) {
                try {
                    owned.add(new Purchase((String) entry.getValue()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> listener.onQueryPurchasesResponse(result(0, ""), owned));
    }

    /** Answers the listed products among the ids asked for, of the type asked for. */
    public void querySkuDetailsAsync(QueryParamsBuilder params, SkuDetailsResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onSkuDetailsResponse(result(-1, "Service disconnected."), null));
            return;
        }
        ArrayList<SkuDetails> found = new ArrayList<>();
        SharedPreferences store = store(context);
        for (String id : params.productIds) {
            String json = store.getString(PRODUCT + id, null);
            if (json == null) {
                continue;
            }
            try {
                SkuDetails details = new SkuDetails(json);
                if (details.getType().equals(params.productType)) {
                    found.add(details);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(result(0, ""), found));
    }

    /** Opens the purchase sheet for the product; the answer comes to the purchases-updated listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesUpdatedListener == null) {
            return result(5, "No valid listener is set for purchases updates.");
        }
        if (!ready) {
            return result(-1, "Service disconnected.");
        }
        SkuDetails details = params.skuDetails;
        if (store(context).getString(PRODUCT + details.getSku(), null) == null) {
            return result(4, "Item is not available for purchase.");
        }
        if (findOwned(details.getType(), details.getSku()) != null) {
            return result(7, "Item is already owned.");
        }
        flowDetails = details;
        Intent intent = new Intent(activity, ProxyBillingActivity.class);
        intent.putExtra("SKU", details.getSku());
        activity.startActivity(intent);
        return result(0, "");
    }

    /**
     * The user's answer in the purchase sheet of the open flow: 0 buys the product (recorded as owned,
     * purchased and not yet acknowledged), any other code (1 = cancelled) leaves nothing owned. The
     * purchases-updated listener is told either way.
     */
    public void completePurchaseFlow(int responseCode) {
        SkuDetails details = flowDetails;
        if (details == null) {
            throw new IllegalStateException("No purchase flow is open.");
        }
        flowDetails = null;
        if (responseCode != 0) {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(responseCode, responseCode == 1 ? "User canceled." : "Purchase failed."), null));
            return;
        }
        String token = UUID.randomUUID().toString();
        String json;
        try {
            json = new JSONObject()
                    .put("orderId", "GPA." + token.substring(0, 8))
                    .put("packageName", context.getPackageName())
                    .put("productId", details.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("acknowledged", false)
                    .put("autoRenewing", details.getType().equals("subs"))
                    .toString();
            store(context).edit().putString(PURCHASE + details.getType() + "." + token, json).commit();
            ArrayList<Purchase> bought = new ArrayList<>();
            bought.add(new Purchase(json));
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(0, ""), bought));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks the owned purchase with that token acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        SharedPreferences store = store(context);
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getKey().startsWith(PURCHASE) && entry.getKey().endsWith("." + params.purchaseToken)) {
                try {
                    JSONObject json = new JSONObject((String) entry.getValue()).put("acknowledged", true);
                    store.edit().putString(entry.getKey(), json.toString()).commit();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                handler.post(() -> listener.onAcknowledgePurchaseResponse(result(0, "")));
                return;
            }
        }
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result(8, "Item is not owned by the user.")));
    }

    private Purchase findOwned(String type, String sku) {
        for (Map.Entry<String, ?> entry : store(context).getAll().entrySet()) {
            if (entry.getKey().startsWith(PURCHASE + type + ".")) {
                try {
                    Purchase purchase = new Purchase((String) entry.getValue());
                    if (purchase.getProducts().contains(sku)) {
                        return purchase;
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Lists a product in the store (as the developer does in the Play Console), with its price text. */
    public static void publishProduct(Context context, String productId, String type, String price) {
        try {
            String json = new JSONObject()
                    .put("productId", productId)
                    .put("type", type)
                    .put("price", price)
                    .put("title", productId)
                    .put("packageName", context.getPackageName())
                    .toString();
            store(context).edit().putString(PRODUCT + productId, json).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
