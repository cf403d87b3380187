// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.login;

public class LoginClient {

    /** Told when a login attempt ends. */
    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    /** The outcome of one login attempt; the stand-in carries nothing. */
    public static class Result {
    }
}
