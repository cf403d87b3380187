/*
 * Static shared state made of a weak reference to the current Activity, which does not keep that
 * Activity alive, and an insertion-ordered set of activities.
 */
package app.common.toast;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

public final class ActivityTracker {
    public static WeakReference<Activity> currentActivity;

    public static final LinkedHashSet activities = new LinkedHashSet<>();
}
