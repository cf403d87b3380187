// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.login;

import androidx.fragment.app.Fragment;

public class LoginFragment extends Fragment {

    /**
     * The SDK's accessor to the fragment's login-completed handler. No login runs through the
     * stand-in, so there is nothing to finish.
     */
    public static void OooO00o(LoginFragment fragment, LoginClient.Result result) {
    }
}
