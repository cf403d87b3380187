// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A billing client with no Play Store behind it: it answers unpaid. Setup reports
 * BILLING_UNAVAILABLE, no purchase flow ever succeeds and the purchases lists are empty, unless a
 * test's own call puts purchases into {@link #PURCHASES} (keyed by "inapp" / "subs") or makes a
 * product buyable in {@link #BUYABLE}.
 */
public abstract class BillingClient {
    /** Purchases a test has set, by product type; empty unless a test fills it. */
    public static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    /**
     * Purchases a test has made ready, by product id: Play then connects and knows the product,
     * and the next purchase flow of it delivers this purchase (which then stands in PURCHASES).
     * Empty unless a test fills it.
     */
    public static final Map<String, Purchase> BUYABLE = new HashMap<>();

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, OooO0OO_2 listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    static Purchase find(String purchaseToken) {
        for (List<Purchase> list : PURCHASES.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
            }
        }
        return null;
    }

    /** A consume takes a purchase a test has set out of the lists; anything else is not owned. */
    ConsumeResult consume(ConsumeParams params) {
        // This stub ignores the connection state; Play Billing answers SERVICE_DISCONNECTED to a
        // consume on a client that is not ready.
        Purchase purchase = find(params.getPurchaseToken());
        if (purchase == null) return new ConsumeResult(result(BillingResponseCode.ITEM_NOT_OWNED), null);
        for (List<Purchase> list : PURCHASES.values()) list.remove(purchase);
        return new ConsumeResult(result(BillingResponseCode.OK), purchase.getPurchaseToken());
    }

    PurchasesResult queryPurchases(String type) {
        List<Purchase> list = PURCHASES.get(type);
        // This stub answers OK with a copy, which is empty when a test set no list, even when not
        // connected; Play Billing answers SERVICE_DISCONNECTED then.
        return new PurchasesResult(result(BillingResponseCode.OK),
                list == null ? new ArrayList<Purchase>() : new ArrayList<>(list));
    }
}
