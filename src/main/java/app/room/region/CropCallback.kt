/*
 * Ends the crop screen with either the crop's result or its error.
 */
package app.room.region

import android.net.Uri
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapCropCallback

/**
 * Outcome of the crop started by ViewEventHandler: the result (or the error) is set on the crop
 * screen, which then closes.
 */
class CropCallback(val target: UCropActivity) : BitmapCropCallback {
    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        // The ratio is read from the gesture view when the crop completes, so it matches the frame
        // the user last set.
        val aspectRatio = target.mGestureCropImageView.targetAspectRatio
        target.setResultUri(resultUri, aspectRatio, offsetX, offsetY, imageWidth, imageHeight)
        // finish is called after the result is set, so the starting screen receives it.
        target.finish()
    }

    override fun onCropFailure(t: Throwable) {
        target.setResultError(t)
        target.finish()
    }
}
