// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.appevents;

public enum FlushReason {
    /**
     * The SDK has more reasons; only EXPLICIT exists here.
     */
    EXPLICIT
}
