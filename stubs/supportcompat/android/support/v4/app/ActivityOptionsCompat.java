// Stand-in for the support library's ActivityOptionsCompat, the type of ARouter 1.5.2's
// Postcard.withOptionsCompat; the app passes none, so it carries no options.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
