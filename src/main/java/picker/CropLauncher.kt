/*
 * @JvmStatic lets Java call CropLauncher.start directly; it passes every argument to
 * CropHelper.startCrop unchanged, a null listener included, and returns what that call returns.
 */
package picker

import android.app.Activity
import android.net.Uri
import activityresult.ActivityResultListener
import app.picker.CropHelper

/**
 * Written from its callers (BitmapSaveCallback, ImageSelector): starts the crop of [source] at the
 * aspect ratio the picker was opened with; [listener] receives the crop screen's result.
 */
object CropLauncher {

    @JvmStatic
    fun start(activity: Activity, source: Uri, aspectX: Float, aspectY: Float, listener: ActivityResultListener?) =
        CropHelper.startCrop(activity, source, aspectX, aspectY, listener)
}
