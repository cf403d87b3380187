/*
 * Stand-in (not part of the app): ARouter 1.5.2 (arouter-api) is built against the old support
 * library; for a FRAGMENT route it tests whether the new instance is an
 * android.support.v4.app.Fragment, so the class must exist (the Android build's jetifier would
 * rewrite the test to androidx.fragment.app.Fragment). The app's fragments are AndroidX ones, so no
 * instance is ever of this class; it has only the member ARouter calls.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
