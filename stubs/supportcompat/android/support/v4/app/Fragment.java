/*
 * Stand-in (not part of the app): ARouter 1.5.2 (arouter-api) checks a fragment route's instance
 * against the old support library's Fragment, which an AndroidX app no longer has (the Android
 * build's jetifier would rewrite the check to androidx.fragment). No app class extends this one,
 * so the check is false and ARouter hands back the AndroidX fragment as it is.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
