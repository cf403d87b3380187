// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook;

/** The access token a log-in hands back; the app reads only its text. */
public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
