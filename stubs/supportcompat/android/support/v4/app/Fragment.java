// Stand-in for the support library's Fragment, which ARouter 1.5.2 tests a routed fragment
// against; the app's fragments are AndroidX ones, so none is one of these.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    /**
     * Drops the arguments, unlike the support library's Fragment, which keeps them for
     * getArguments.
     */
    public void setArguments(Bundle args) {
    }
}
