/*
 * Starts the picture selection screen and keeps the caller's result lambda in one process-wide
 * slot, resultCallback. The callback property, getImageSelectCallback and clearImageSelectCallback
 * all read or write that same slot. Each pick call overwrites the slot, so a second pick made
 * before the first one finishes replaces the first lambda. The two pick overloads send different
 * extras to the screen.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import com.app.selectPicture.activity.AllImagesActivity
import com.app.selectPicture.model.SelectImageData

/**
 * Written from its callers: opens AllImagesActivity with the extras it reads and holds the one
 * callback that the picker screens invoke with the result and then clear.
 */
object ImagePicker {

    @JvmField
    var resultCallback: ((SelectImageData?) -> Unit)? = null

    /**
     * Has no storage of its own. Reading or writing it goes straight to resultCallback, so Kotlin
     * callers and Java callers share one value.
     */
    var callback: ((SelectImageData?) -> Unit)?
        get() = resultCallback
        set(value) {
            resultCallback = value
        }

    @JvmStatic
    fun getImageSelectCallback(): ((SelectImageData?) -> Unit)? = resultCallback

    @JvmStatic
    fun clearImageSelectCallback() {
        resultCallback = null
    }

    fun pick(config: SelectPictureConfig, callback: (SelectImageData?) -> Unit) {
        // The slot is filled before startActivity, so it is already set when the screen starts and
        // looks for it.
        resultCallback = callback
        val intent = Intent(config.hostActivity, AllImagesActivity::class.java)
        intent.putExtra("MaxCount", config.maxCount)
        intent.putExtra("IsTakePhoto", config.showCamera)
        intent.putExtra("ClipWidthRatio", config.aspectX)
        intent.putExtra("ClipHeightRatio", config.aspectY)
        intent.putExtra("IsSupportGif", config.allowGif)
        intent.putExtra("selectData", config.selectedData)
        config.hostActivity.startActivity(intent)
    }

    /**
     * Sends only IsClipPhoto. The screen gets none of the count, camera, ratio, GIF or
     * preselection extras that the config overload sends.
     */
    fun pick(owner: Activity, showCrop: Boolean, callback: (SelectImageData?) -> Unit) {
        resultCallback = callback
        val intent = Intent(owner, AllImagesActivity::class.java)
        intent.putExtra("IsClipPhoto", showCrop)
        owner.startActivity(intent)
    }

    fun pickImage(activity: Activity, showCrop: Boolean, callback: (SelectImageData?) -> Unit) {
        pick(activity, showCrop, callback)
    }
}
