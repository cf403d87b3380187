// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Never connects (there is no Play Store): setup answers BILLING_UNAVAILABLE and a purchase flow
 * answers the same without calling the purchases listener. Only when a test has set purchases
 * (PURCHASES or BUYABLE) does setup answer OK; Play then knows the products of BUYABLE, and a
 * purchase flow of one delivers the test's purchase to the listener and keeps it in PURCHASES.
 */
public class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener purchasesListener;
    private final Map<String, String> productTypes = new HashMap<>();
    private boolean connected;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connected = !BUYABLE.isEmpty() || !PURCHASES.isEmpty();
        listener.onBillingSetupFinished(result(connected ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    /** Connected (a test has set purchases), Play supports subscriptions and their changes; nothing else. */
    @Override
    public BillingResult isFeatureSupported(String feature) {
        boolean known = FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature);
        return result(connected && known ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<SkuDetails> details = params.skuDetails();
        // Only the first SkuDetails counts, and remove lets each BUYABLE entry be bought once.
        // When not connected, this stub answers BILLING_UNAVAILABLE, where Play Billing answers
        // SERVICE_DISCONNECTED.
        Purchase purchase = !connected || details.isEmpty() ? null : BUYABLE.remove(details.get(0).getSku());
        if (purchase == null) return result(BillingResponseCode.BILLING_UNAVAILABLE);
        // The type comes from an earlier querySkuDetailsAsync of this product, and is inapp
        // otherwise.
        String type = productTypes.containsKey(details.get(0).getSku()) ? productTypes.get(details.get(0).getSku()) : SkuType.INAPP;
        synchronized (PURCHASES) {
            if (!PURCHASES.containsKey(type)) PURCHASES.put(type, new ArrayList<Purchase>());
            PURCHASES.get(type).add(purchase);
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        // This stub runs the listener on the caller's thread before launchBillingFlow returns;
        // Play Billing calls it only after its purchase screen.
        purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, OooO0OO_2 listener) {
        Purchase purchase = find(params.getPurchaseToken());
        if (purchase != null) purchase.acknowledged = true;
        listener.OooO00o(result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (!connected || !BUYABLE.containsKey(sku)) continue;
            productTypes.put(sku, params.getSkuType());
            try {
                details.add(new SkuDetails("{\"productId\":" + org.json.JSONObject.quote(sku)
                        + ",\"price_amount_micros\":0,\"price_currency_code\":\"USD\"}"));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }
}
