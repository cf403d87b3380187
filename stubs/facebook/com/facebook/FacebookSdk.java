// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook;

import android.content.Context;

/** Nothing to set up in the stand-in; the application id is kept only to be read back. */
public final class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void sdkInitialize(Context context) {
    }

    /** The SDK's obfuscated feature switch, called by analytics.FacebookFeatureCallback. */
    public static void OooO0O0(boolean enabled) {
    }
}
