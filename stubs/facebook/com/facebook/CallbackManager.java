// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook;

import android.content.Intent;

/** Results are delivered by LoginManager directly, so onActivityResult has nothing to pass on. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Never claims a result, unlike the SDK's manager.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
