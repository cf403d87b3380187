/*
 * Every line goes under the fixed tag AppLog. String.valueOf turns a null message into the text
 * null.
 */
package app.logging;

import android.util.Log;

/** Writes one line to android.util.Log at the given priority (Log.DEBUG = 3, ...). */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {}

    public static void log(int priority, String msg) {
        Log.println(priority, TAG, String.valueOf(msg));
    }
}
