/*
 * Turns every Play Billing answer for the premium screen into app state: a stored purchase flag,
 * launched purchase flows, product display and navigation. One class serves four listener
 * interfaces, and callbackType matters only in onSkuDetailsResponse. There, 1 launches a purchase
 * for the first returned product, and any other value posts one DetailsRunnable per product to the
 * UI thread. Owned and updated purchases are handed to PremiumActivity.consumePurchase, and a
 * successful acknowledgement stores the flag, opens MainActivity and finishes the premium screen.
 * All paths share the activity's billingClient and the AppUtils preferences, where
 * pref_key_purchase_status is the only value written.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galronor.tracker.util.DetailsRunnable;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.PremiumActivity;
/* The billing library's internals that the inlined launchBillingFlow body below (kind 1) used; that
   body now stands in a comment, replaced by the library's public launchBillingFlow call:
import androidx.appcompat.widget.TaskRunnable;
import billing.BillingEventFactory;
import billing.BillingResults;
import billing.PendingPurchasesParams;
import billing.PurchaseFlowTask;
import billing.SkuDetailsQueryTask;
import com.google.android.gms.internal.measurement.CastChecks;
import com.google.android.gms.internal.play_billing.BillingEvent;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.ReadOnlyList;
import com.google.android.gms.internal.play_billing.ReadOnlyListHelper;
import com.google.android.gms.internal.play_billing.RegularReadOnlyList;
import params.SubscriptionUpdateParams;
*/
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Instances hold no mutable state, because both fields are final. One object can therefore be
 * handed to several billing calls and answer any of the four interfaces without affecting the
 * others.
 */
public final class PremiumCallbacks implements PurchasesUpdatedListener, SkuDetailsResponseListener,
        PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    /**
     * Read only by onSkuDetailsResponse: 1 selects the purchase launch, and every other value,
     * including the 2 and 4 passed by BillingSetupListener, selects the details display. The other
     * three callbacks behave the same for any value.
     */
    public final int callbackType;
    /**
     * Supplies the billingClient used to launch purchases, the context for
     * AppUtils.getPreferences, the consumePurchase handler and the screen that is finished after
     * acknowledgement. The default branch of onSkuDetailsResponse uses it only as a plain Activity
     * for runOnUiThread.
     */
    public final PremiumActivity activity;

    /**
     * Handles the owned-purchases query in two passes over the same list. The first pass hands
     * every purchase that passes the state and acknowledgement test to consumePurchase. The second
     * pass decides independently whether any subscription is owned and stores that. A non-zero
     * response code only logs.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PremiumActivity activity = this.activity;
        // Code 0 is the library's OK. An OK answer with an empty list skips both loops but still
        // reaches the write below and stores false, so a subscription that is no longer owned
        // clears the premium flag.
        if (billingResult.responseCode == 0) {
            // The optInt and optBoolean defaults decide what happens when a key is absent. A
            // purchase without purchaseState counts as state 1 and passes the first test, and one
            // without acknowledged counts as already acknowledged and is skipped. For example,
            // purchaseState 0 with acknowledged false is handed on, purchaseState 4 is not, and
            // purchaseState 0 with no acknowledged key is not.
            for (Purchase purchase : (List<Purchase>) list) {
                // Acknowledge purchased (not pending) items that are still unacknowledged.
                if (purchase.purchaseJson.optInt("purchaseState", 1) != 4
                        && !purchase.purchaseJson.optBoolean("acknowledged", true)) {
                    // What happens to the purchase is left to PremiumActivity.consumePurchase. The
                    // flag computed below does not depend on that call's outcome.
                    activity.consumePurchase(purchase);
                }
            }
            // Ownership is decided by product id alone. Any purchase that lists
            // monthly_subscription or yearly_subscription sets the flag, whatever its
            // purchaseState or acknowledgement, so a purchase skipped by the first loop can still
            // count here.
            boolean subscribed = false;
            for (Purchase purchase : (List<Purchase>) list) {
                if (purchase.getProducts().contains("monthly_subscription")
                        || purchase.getProducts().contains("yearly_subscription")) {
                    subscribed = true;
                    // Stopping at the first match cannot change the result, because the flag only
                    // ever goes from false to true.
                    break;
                }
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so readers of the same SharedPreferences see the new value immediately
            // without this callback blocking on storage.
            SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
            // The same key is written by onAcknowledgePurchaseResponse, which only ever stores
            // true; this method is the only place in the class that can store false.
            editor.putBoolean("pref_key_purchase_status", subscribed);
            editor.apply();
            // Returning here keeps the success path from also reaching the error log below.
            return;
        }
        // Reached only for non-zero codes. The stored pref_key_purchase_status is left as it was,
        // so a failed query never changes the premium flag in either direction.
        Log.e("Billing", "Error retrieving purchases: " + billingResult.debugMessage);
    }

    /**
     * Answers a product-details query, with the branch fixed per instance by callbackType. Branch
     * 1 never reads the billingResult and acts on whatever list arrives, so a failed query with a
     * null or empty list simply does nothing there.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // Switching on a final field means one PremiumCallbacks either launches or displays and
        // never both; a caller that needs both must create two instances.
        switch (callbackType) {
            case 1:
                {
                    PremiumActivity activity = this.activity;
                    // Null is checked before isEmpty, so a response that delivers no list returns
                    // quietly instead of throwing.
                    if (list != null) {
                        // Only the first element is used. A list holding both subscription
                        // products launches a flow for the first one alone, and an empty list
                        // yields null, so nothing is launched.
                        SkuDetails details = (SkuDetails) (list.isEmpty() ? null : list.get(0));
                        // When details exist, the flow is launched through the activity's
                        // billingClient with these single details. The returned BillingResult only
                        // reports whether the flow could start and is just logged, so nothing is
                        // stored here; the purchase itself is reported later through
                        // onPurchasesUpdated.
                        if (details != null) {
                            // Builds the flow parameters for the selected SKU and launches the purchase.
                            ArrayList selectedDetails = new ArrayList<>();
                            // The checks below run on a one-item list holding exactly the chosen
                            // details, so validation and launch always refer to the same product.
                            selectedDetails.add(details);
                            boolean hasDetails = !selectedDetails.isEmpty();
                            // The checks enforce, in order: at least one product, no null entry,
                            // and for several products one shared type and one shared package
                            // name. Each violation throws IllegalArgumentException before anything
                            // is launched.
                            if (!hasDetails) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (!hasDetails) {
                                throw null;
                            }
                            // contains(null) looks for a null element, so a list that is non-empty
                            // but holds a null entry is still rejected.
                            if (selectedDetails.contains(null)) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            // Items are compared against the first element's type and package.
                            // Index 0 is compared with itself, which always passes, so in effect
                            // items 1 onward are checked.
                            if (selectedDetails.size() > 1) {
                                SkuDetails firstDetails = (SkuDetails) selectedDetails.get(0);
                                String firstType = firstDetails.getType();
                                int size = selectedDetails.size();
                                for (int i = 0; i < size; i++) {
                                    SkuDetails otherDetails = (SkuDetails) selectedDetails.get(i);
                                    // play_pass_subs is exempt on either side of the comparison.
                                    // If the first item or the current item has that type, the
                                    // pair is not checked. For example, subs with inapp throws,
                                    // while subs with play_pass_subs passes.
                                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                            && !firstType.equals(otherDetails.getType())) {
                                        // Nothing in this callback catches the exception, so it
                                        // leaves onSkuDetailsResponse on whichever thread
                                        // delivered the response.
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                // optString gives the same default for every item that lacks
                                // packageName, so items that all lack it compare equal with each
                                // other and pass. An item with a package name next to one without
                                // fails unless play_pass_subs is involved.
                                String firstPackage = firstDetails.detailsJson.optString("packageName");
                                int packageCount = selectedDetails.size();
                                for (int i = 0; i < packageCount; i++) {
                                    SkuDetails otherDetails = (SkuDetails) selectedDetails.get(i);
                                    // The exemption test reuses firstType, so a play_pass_subs
                                    // first item waives the package check for every pair, just as
                                    // it waives the type check.
                                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                            && !firstPackage.equals(otherDetails.detailsJson.optString("packageName"))) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            // The billing library's launchBillingFlow through its public call; the inlined
                            // body it replaces is kept below in a comment.
                            BillingResult result = activity.billingClient.launchBillingFlow(activity,
                                    BillingFlowParams.newBuilder().setSkuDetails(details).build());
                            /*
                            BillingFlowParams flowParams = new BillingFlowParams(0);
                            flowParams.hasSkuPackageName = hasDetails
                                    && !((SkuDetails) selectedDetails.get(0)).detailsJson.optString("packageName").isEmpty();
                            flowParams.obfuscatedAccountId = null;
                            flowParams.obfuscatedProfileId = null;
                            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                            if (hasOldPurchase && hasExternalTransaction) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            SubscriptionUpdateParams updateParams = new SubscriptionUpdateParams(0);
                            updateParams.oldPurchaseToken = null;
                            updateParams.mode = 0;
                            updateParams.originalExternalTransactionId = null;
                            flowParams.subscriptionUpdateParams = updateParams;
                            flowParams.skuDetailsList = new ArrayList<>(selectedDetails);
                            flowParams.offerPersonalized = false;
                            ReadOnlyListHelper listHelper = ReadOnlyList.HELPER;
                            flowParams.productDetailsParamsList = RegularReadOnlyList.EMPTY;
                            BillingClient client = activity.billingClient;
                            BillingResult result;
                            launch: {
                                if (client.broadcastManager != null && client.broadcastManager.purchasesUpdatedListener != null) {
                                    BillingEvent event;
                                    if (!client.isReady()) {
                                        result = BillingResults.SERVICE_DISCONNECTED;
                                        event = BillingEventFactory.create(2, 2, result);
                                    } else {
                                        ArrayList detailsList = new ArrayList<>();
                                        detailsList.addAll((ArrayList) flowParams.skuDetailsList);
                                        ReadOnlyList productParams = (ReadOnlyList) flowParams.productDetailsParamsList;
                                        Iterator detailsIterator = detailsList.iterator();
                                        SkuDetails launchDetails = (SkuDetails) (detailsIterator.hasNext() ? detailsIterator.next() : null);
                                        Iterator productIterator = productParams.iterator();
                                        CastChecks.checkCast(productIterator.hasNext() ? productIterator.next() : null);
                                        String productId = launchDetails.detailsJson.optString("productId");
                                        String skuType = launchDetails.getType();
                                        if (skuType.equals("subs") && !client.subscriptionsSupported) {
                                            BillingHelper.logMessage("BillingClient",
                                                    "Current client doesn't support subscriptions.");
                                            result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                            event = BillingEventFactory.create(9, 2, result);
                                        } else {
                                            SubscriptionUpdateParams update;
                                            boolean hasExtraParams;
                                            if (flowParams.obfuscatedAccountId == null && flowParams.obfuscatedProfileId == null
                                                    && (update = (SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).originalExternalTransactionId == null
                                                    && update.getProrationMode() == 0 && !flowParams.hasSkuPackageName
                                                    && !flowParams.offerPersonalized) {
                                                hasExtraParams = false;
                                            } else {
                                                hasExtraParams = true;
                                            }
                                            int unsupportedReason;
                                            if (hasExtraParams && !client.extraParamsSupported) {
                                                BillingHelper.logMessage("BillingClient",
                                                        "Current client doesn't support extra params for buy intent.");
                                                result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                                unsupportedReason = 18;
                                                event = BillingEventFactory.create(unsupportedReason, 2, result);
                                            } else if (detailsList.size() > 1 && !client.multiItemSupported) {
                                                BillingHelper.logMessage("BillingClient",
                                                        "Current client doesn't support multi-item purchases.");
                                                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                                unsupportedReason = 19;
                                                event = BillingEventFactory.create(unsupportedReason, 2, result);
                                            } else if (productParams.isEmpty() || client.productDetailsSupported) {
                                                int failureReason;
                                                failed: {
                                                    Activity launchActivity;
                                                    Future future;
                                                    int requestFailure;
                                                    if (client.extraParamsSupported) {
                                                        boolean pendingSupported = client.pendingPurchasesSupported;
                                                        boolean subscriptionPendingSupported = client.subscriptionPendingSupported;
                                                        PendingPurchasesParams pendingParams = client.pendingPurchasesParams;
                                                        boolean oneTimeProductsEnabled = pendingParams.oneTimeProductsEnabled;
                                                        boolean subscriptionsEnabled = pendingParams.subscriptionsEnabled;
                                                        boolean alternativeBilling = client.alternativeBillingEnabled;
                                                        String libraryVersion = client.libraryVersion;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                        if (((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).getProrationMode() != 0) {
                                                            bundle.putInt("prorationMode",
                                                                    ((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).getProrationMode());
                                                        }
                                                        if (!TextUtils.isEmpty(flowParams.getObfuscatedAccountId())) {
                                                            bundle.putString("accountId", flowParams.getObfuscatedAccountId());
                                                        }
                                                        if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                            bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                                        }
                                                        if (flowParams.offerPersonalized) {
                                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putStringArrayList("skusToReplace",
                                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                                        }
                                                        if (!TextUtils.isEmpty((String) ((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).oldPurchaseToken)) {
                                                            bundle.putString("oldSkuPurchaseToken",
                                                                    (String) ((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).oldPurchaseToken);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("oldSkuPurchaseId", null);
                                                        }
                                                        if (!TextUtils.isEmpty((String) ((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).originalExternalTransactionId)) {
                                                            bundle.putString("originalExternalTransactionId",
                                                                    (String) ((SubscriptionUpdateParams) flowParams.subscriptionUpdateParams).originalExternalTransactionId);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("paymentsPurchaseParams", null);
                                                        }
                                                        if (pendingSupported && oneTimeProductsEnabled) {
                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                        }
                                                        if (subscriptionPendingSupported && subscriptionsEnabled) {
                                                            bundle.putBoolean("enablePendingPurchaseForSubscriptions",
                                                                    true);
                                                        }
                                                        if (alternativeBilling) {
                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                        }
                                                        List productList;
                                                        ArrayList<String> additionalSkus;
                                                        ArrayList<String> additionalSkuTypes;
                                                        if (!detailsList.isEmpty()) {
                                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                                            ArrayList<String> offerIds = new ArrayList<>();
                                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                                            ArrayList<String> serializedDocids = new ArrayList<>();
                                                            boolean hasOfferIdToken = false;
                                                            boolean hasOfferId = false;
                                                            boolean hasOfferType = false;
                                                            boolean hasSerializedDocid = false;
                                                            for (SkuDetails skuDetails : (ArrayList<SkuDetails>) detailsList) {
                                                                if (!skuDetails.detailsJson.optString("skuDetailsToken").isEmpty()) {
                                                                    detailsTokens.add(skuDetails.detailsJson.optString("skuDetailsToken"));
                                                                }
                                                                JSONObject json = skuDetails.detailsJson;
                                                                String offerIdToken = json.optString("offerIdToken");
                                                                if (offerIdToken.isEmpty()) {
                                                                    offerIdToken = json.optString("offer_id_token");
                                                                }
                                                                String offerId = skuDetails.detailsJson.optString("offer_id");
                                                                int offerType = skuDetails.detailsJson.optInt("offer_type");
                                                                String serializedDocid = skuDetails.detailsJson.optString("serializedDocid");
                                                                offerIdTokens.add(offerIdToken);
                                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                                offerIds.add(offerId);
                                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                                offerTypes.add(Integer.valueOf(offerType));
                                                                hasOfferType |= offerType != 0;
                                                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                                serializedDocids.add(serializedDocid);
                                                            }
                                                            launchActivity = activity;
                                                            productList = productParams;
                                                            if (!detailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                            }
                                                            if (hasOfferIdToken) {
                                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST",
                                                                        offerIdTokens);
                                                            }
                                                            if (hasOfferId) {
                                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                            }
                                                            if (hasOfferType) {
                                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                            }
                                                            if (hasSerializedDocid) {
                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                        serializedDocids);
                                                            }
                                                            if (detailsList.size() > 1) {
                                                                additionalSkus = new ArrayList<>(detailsList.size() - 1);
                                                                additionalSkuTypes = new ArrayList<>(detailsList.size() - 1);
                                                                for (int i = 1; i < detailsList.size(); i++) {
                                                                    additionalSkus.add(((SkuDetails) detailsList.get(i)).detailsJson
                                                                            .optString("productId"));
                                                                    additionalSkuTypes.add(((SkuDetails) detailsList.get(i)).getType());
                                                                }
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        } else {
                                                            launchActivity = activity;
                                                            productList = productParams;
                                                            additionalSkus = new ArrayList<>(productList.size() - 1);
                                                            additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                                            ArrayList<String> serializedDocids = new ArrayList<>();
                                                            if (productList.size() > 0) {
                                                                CastChecks.checkCast(productList.get(0));
                                                                throw null;
                                                            }
                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                            if (!detailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                            }
                                                            if (!serializedDocids.isEmpty()) {
                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                        serializedDocids);
                                                            }
                                                            if (!additionalSkus.isEmpty()) {
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        }
                                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerIdTokenSupported) {
                                                            result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                                            failureReason = 21;
                                                            break failed;
                                                        }
                                                        boolean hasSkuPackage;
                                                        if (!TextUtils.isEmpty(launchDetails.detailsJson.optString("packageName"))) {
                                                            bundle.putString("skuPackageName",
                                                                    launchDetails.detailsJson.optString("packageName"));
                                                            hasSkuPackage = true;
                                                        } else {
                                                            hasSkuPackage = false;
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("accountName", null);
                                                        }
                                                        Intent callerIntent = launchActivity.getIntent();
                                                        if (callerIntent == null) {
                                                            BillingHelper.logMessage("BillingClient",
                                                                    "Activity's intent is null.");
                                                        } else if (!TextUtils.isEmpty(callerIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                            String proxyPackage = callerIntent.getStringExtra("PROXY_PACKAGE");
                                                            bundle.putString("proxyPackage", proxyPackage);
                                                            try {
                                                                bundle.putString("proxyPackageVersion",
                                                                        client.context.getPackageManager()
                                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                                            } catch (PackageManager.NameNotFoundException e) {
                                                                bundle.putString("proxyPackageVersion",
                                                                        "package not found");
                                                            }
                                                        }
                                                        int apiVersion = client.productDetailsSupported && !productList.isEmpty() ? 17
                                                                : client.skuPackageSupported && hasSkuPackage ? 15 : client.pendingPurchasesSupported ? 9 : 6;
                                                        future = client.executeAsync(new PurchaseFlowTask(client, apiVersion, productId, skuType, flowParams, bundle), 5000L,
                                                                null, client.handler);
                                                        requestFailure = 78;
                                                    } else {
                                                        launchActivity = activity;
                                                        future = client.executeAsync(new SkuDetailsQueryTask(client, productId, skuType, 1), 5000L, null, client.handler);
                                                        requestFailure = 80;
                                                    }
                                                    Exception exception;
                                                    timedOut: {
                                                        launched: {
                                                            try {
                                                                try {
                                                                    BillingEvent requestEvent;
                                                                    if (future == null) {
                                                                        result = BillingResults.SERVICE_DISCONNECTED;
                                                                        requestEvent = BillingEventFactory.create(25, 2, result);
                                                                    } else {
                                                                        Bundle response = (Bundle) future.get(5000L,
                                                                                TimeUnit.MILLISECONDS);
                                                                        int responseCode = BillingHelper.getResponseCode("BillingClient",
                                                                                response);
                                                                        String debugMessage = BillingHelper.getDebugMessage("BillingClient",
                                                                                response);
                                                                        if (responseCode == 0) {
                                                                            Intent buyIntent = new Intent(launchActivity,
                                                                                    ProxyBillingActivity.class);
                                                                            buyIntent.putExtra("BUY_INTENT",
                                                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                                            launchActivity.startActivity(buyIntent);
                                                                            break launched;
                                                                        }
                                                                        BillingHelper.logMessage("BillingClient",
                                                                                "Unable to buy item, Error response code: "
                                                                                + responseCode);
                                                                        result = BillingResults.fromResponse(debugMessage, responseCode);
                                                                        requestEvent = BillingEventFactory.create(response != null ? 23 : requestFailure, 2, result);
                                                                    }
                                                                    client.logEvent(requestEvent);
                                                                    if (Thread.interrupted()) {
                                                                        break launch;
                                                                    }
                                                                    TaskRunnable resultRunnable = new TaskRunnable(client,
                                                                            result, 13);
                                                                    client.handler.post(resultRunnable);
                                                                    break launch;
                                                                } catch (TimeoutException timeout) {
                                                                    exception = timeout;
                                                                    break timedOut;
                                                                } catch (CancellationException cancellation) {
                                                                    exception = cancellation;
                                                                    break timedOut;
                                                                }
                                                            } catch (Exception error) {
                                                                BillingHelper.logException("BillingClient",
                                                                        "Exception while launching billing flow. Try to reconnect",
                                                                        error);
                                                                result = BillingResults.SERVICE_DISCONNECTED;
                                                                failureReason = 5;
                                                                break failed;
                                                            }
                                                        }
                                                        result = BillingResults.OK;
                                                        break launch;
                                                    }
                                                    BillingHelper.logException("BillingClient",
                                                            "Time out while launching billing flow. Try to reconnect",
                                                            exception);
                                                    result = BillingResults.SERVICE_TIMEOUT;
                                                    failureReason = 4;
                                                }
                                                event = BillingEventFactory.create(failureReason, 2, result);
                                            } else {
                                                BillingHelper.logMessage("BillingClient",
                                                        "Current client doesn't support purchases with ProductDetails.");
                                                result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                                unsupportedReason = 20;
                                                event = BillingEventFactory.create(unsupportedReason, 2, result);
                                            }
                                        }
                                    }
                                    client.logEvent(event);
                                    if (!Thread.interrupted()) {
                                        TaskRunnable resultRunnable = new TaskRunnable(client, result, 13);
                                        client.handler.post(resultRunnable);
                                    }
                                } else {
                                    result = BillingResults.LISTENER_MISSING;
                                    client.logEvent(BillingEventFactory.create(12, 2, result));
                                }
                            }
                            */
                            Log.d("Billing", "Launch billing flow result: " + result);
                        }
                    }
                    // Every outcome of branch 1 ends here: a null list, an empty list, a launch
                    // that started and a launch whose result was an error.
                    return;
                }
            // Used for every callbackType other than 1, including the 4 given by
            // BillingSetupListener. Unlike branch 1, it requires code 0. It then posts one
            // DetailsRunnable per product, each built with that product, 12 and the activity, so
            // whatever UI work those runnables do runs on the main thread.
            default:
                {
                    // Typed as a plain Activity, since runOnUiThread is an Activity method and is
                    // all this branch calls on it.
                    Activity activity = this.activity;
                    // Both conditions are needed: a non-zero code skips display even when a list
                    // arrives, and a null list with code 0 is skipped instead of making the loop
                    // throw.
                    if (billingResult.responseCode == 0 && list != null) {
                        for (SkuDetails details : (ArrayList<SkuDetails>) list) {
                            // Each product gets its own runnable and its own post. Two returned
                            // products therefore cause two separate UI updates, run in list order
                            // on the main thread.
                            activity.runOnUiThread(new DetailsRunnable(details, 12, activity));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Completes a purchase on success. The premium flag is stored before MainActivity starts, and
     * finish then closes the premium screen so Back does not return to it. On failure only a log
     * line is written, and the user stays on the premium screen.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PremiumActivity activity = this.activity;
        if (billingResult.responseCode == 0) {
            Log.d("Billing", "Purchase acknowledged");
            // Storing true here means the preferences show premium right away, without waiting for
            // the next owned-purchases query to recompute the flag.
            SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
            editor.putBoolean("pref_key_purchase_status", true);
            editor.apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            // Nothing is stored and no screen changes, so the premium flag keeps whatever value it
            // had before.
            Log.e("Billing", "Error acknowledging purchase: " + billingResult.debugMessage);
        }
    }

    /**
     * Receives the outcome of a purchase flow. Code 0 with a list hands every purchase to
     * consumePurchase. Code 1 is logged at debug level only. Every other code, and code 0 with a
     * null list, falls through to the error log.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumActivity activity = this.activity;
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // No filtering happens here, unlike in onQueryPurchasesResponse. Purchases in any
                // state, acknowledged or not, go to consumePurchase, so any state handling rests
                // with that method.
                activity.consumePurchase(purchase);
            }
        } else if (responseCode == 1) {
            // Code 1 is the library's USER_CANCELED. It is treated as an expected outcome rather
            // than an error, so it is logged at debug level and nothing is stored.
            Log.d("Billing", "User canceled the purchase");
        } else {
            // Reached for every code other than 0 and 1, and also for code 0 when the list is
            // null, because the first test needs both conditions.
            Log.e("Billing", "Error purchasing: " + billingResult.debugMessage);
        }
    }

    /**
     * Callers choose the mode here. BillingSetupListener creates one instance with 2 for the
     * purchases query and one with 4 for the details query; a value of 1 is needed for
     * onSkuDetailsResponse to launch a purchase.
     */
    public PremiumCallbacks(PremiumActivity activity, int callbackType) {
        // Both fields are final and set only here, so neither the mode nor the activity can change
        // after the instance is passed to the billing client.
        this.callbackType = callbackType;
        this.activity = activity;
    }
}
