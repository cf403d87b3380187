// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.login;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * A log-in with no Facebook app or network: it answers at once through the registered callback.
 * With no token set (signInToken) the user is taken to have cancelled; a test or the server
 * stand-in sets the token that the server knows.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** The token the next log-in hands back; null means the log-in is cancelled. */
    public static volatile String signInToken;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The manager argument is ignored, and a later registration replaces this callback.
        this.callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> cb = callback;
        if (cb == null) {
            return;
        }
        String token = signInToken;
        if (token == null) {
            cb.onCancel();
        } else {
            cb.onSuccess(new LoginResult(new AccessToken(token), null,
                    new HashSet<>(permissions), Collections.emptySet()));
        }
    }

    /**
     * The SDK clears the current token here; this keeps signInToken, so the next log-in still
     * succeeds.
     */
    public void logOut() {
    }
}
