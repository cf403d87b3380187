/*
 * Routes the crop result through a headless fragment. The fragment is found by tag or added with
 * commitNow, so it is attached before startActivityForResult runs. The pending handler is stored
 * under the request code, so the fragment can hand it the result when the crop screen returns.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import activityresult.ActivityResultFragment
import activityresult.ActivityResultListener
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Written from its callers (CropActivityResultListener, picker.CropLauncher): opens uCrop's
 * UCropActivity on [source] with the given aspect ratio, writing into a new file of the cache
 * directory. The result goes through CropResultHandler to [listener], via the retained
 * ActivityResultFragment of [activity] (which must be a FragmentActivity).
 */
object CropHelper {

    private const val FRAGMENT_TAG = "ActivityResultFragment"
    private const val REQUEST_CROP = 69

    @JvmStatic
    fun startCrop(activity: Activity, source: Uri, aspectX: Float, aspectY: Float, listener: ActivityResultListener?) {
        // The millisecond timestamp gives a fresh output file name for each crop; the crop screen
        // writes the file itself.
        val dest = Uri.fromFile(File(activity.cacheDir, "crop_" + System.currentTimeMillis() + ".jpg"))
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra("com.yalantis.ucrop.InputUri", source)
            .putExtra("com.yalantis.ucrop.OutputUri", dest)
            .putExtra("com.yalantis.ucrop.AspectRatioX", aspectX)
            .putExtra("com.yalantis.ucrop.AspectRatioY", aspectY)
        // The cast throws when the activity is not a FragmentActivity.
        val manager = (activity as FragmentActivity).supportFragmentManager
        var fragment = manager.findFragmentByTag(FRAGMENT_TAG) as ActivityResultFragment?
        if (fragment == null) {
            fragment = ActivityResultFragment()
            // commitNow, unlike commit, attaches the fragment before the next line runs, so the
            // fragment can start the crop activity right away.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
        }
        // The handler receives the listener, the source, default CropOptions and the output Uri,
        // and builds the result from them.
        fragment.pendingCallbacks.put(REQUEST_CROP, CropResultHandler(listener, activity, source, CropOptions(), dest))
        fragment.startActivityForResult(intent, REQUEST_CROP)
    }
}
