// Stand-in for cocos2d-x's Cocos2dxHelper (the gift animation engine, not served by a registry
// here): holds the current activity and the activity-result listeners, nothing else.
package org.cocos2dx.lib;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {

    public static Activity sActivity;

    public static final Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners =
            new LinkedHashSet<>();

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }
}
