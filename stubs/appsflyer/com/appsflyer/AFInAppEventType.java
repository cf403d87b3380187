// Stand-in for the AppsFlyer SDK (no registry serves it here): only the members the app calls.
package com.appsflyer;

public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
