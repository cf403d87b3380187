/*
 * Stand-in (not part of the app): ARouter 1.5.2 (arouter-api) is built against the old support
 * library and calls android.support.v4.app.ActivityCompat, which an AndroidX app no longer has
 * (the Android build's jetifier would rewrite those calls to androidx.core). This class hands the
 * two members ARouter calls to androidx.core.app.ActivityCompat, as the rewritten calls would.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
