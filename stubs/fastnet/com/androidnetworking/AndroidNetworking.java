// Stand-in for Fast Android Networking (com.androidnetworking, not served by Maven Central): only
// the member the app calls. No request ever runs through it, so there is nothing to cancel.
package com.androidnetworking;

public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    /** Cancels the requests made with the given tag; this stand-in holds none. */
    public static void cancel(Object tag) {
    }
}
