// Stand-in for the Facebook SDK's automatic advanced matching observer (no registry serves the
// SDK here): only the member the app calls. It collects no view metadata.
package com.facebook.appevents.aam;

import android.view.View;

public final class MetadataViewObserver {

    /** Scans the views under root for the observer; this stand-in does nothing. */
    public static void OooO00o(View root, MetadataViewObserver observer) {
    }
}
