// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook;

/** Named by LoginResult only; the app reads nothing from it. */
public class AuthenticationToken {
}
