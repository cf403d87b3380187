// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.login;

public enum LoginBehavior {
    /**
     * Only the SDK's default; its other behaviors are absent.
     */
    NATIVE_WITH_FALLBACK
}
