// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.appevents;

/** The stand-in keeps no events, so a flush has nothing to send. */
public final class AppEventQueue {
    public static void flushAndWait(FlushReason reason) {
    }
}
