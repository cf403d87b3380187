// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
package com.android.billingclient.api;

/** The acknowledge-purchase answer (obfuscated name of the callers). */
public interface OooO0OO_2 {
    void OooO00o(BillingResult result);
}
