// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;

/**
 * Never connects (there is no Play Store): setup answers BILLING_UNAVAILABLE and a purchase flow
 * answers the same without calling the purchases listener.
 */
public class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener purchasesListener;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE));
    }

    @Override
    public void endConnection() {
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, OooO0OO_2 listener) {
        Purchase purchase = find(params.getPurchaseToken());
        if (purchase != null) purchase.acknowledged = true;
        listener.OooO00o(result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<SkuDetails>());
    }
}
