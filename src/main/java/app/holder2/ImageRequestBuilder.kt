/*
 * Collects image request settings in mutable fields and turns them into one Glide request only
 * when into is called. Callers set requestType, loadType, source, placeholder, error and scale
 * type in any order, and into reads them all to build the chain: output type, placeholder and
 * error, source, transform, then target view.
 */
package app.holder2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import java.io.File

class ImageRequestBuilder(context: Context) {
    private val context: Context? = context

    var placeholderRes = 0
    var loadType = 0
    var source: Any? = null
    var requestType = 0
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    var errorRes = 0

    /** Sets the source to load (a URL or path string, as ReportActivity passes). */
    fun load(source: Any?): ImageRequestBuilder = apply { this.source = source }

    /** Drawable shown when the load fails. */
    fun setErrorHolder(res: Int): ImageRequestBuilder = apply { errorRes = res }

    fun into(targetView: ImageView) {
        val requestManager: RequestManager = if (context != null) {
            Glide.with(context)
        } else {
            Glide.with(targetView)
        }
        // requestType picks the decoded form: 1 is a GIF, 2 a bitmap, 3 a file, and 0 or any other
        // value a drawable.
        val builderType = when (requestType) {
            1 -> requestManager.asGif()
            2 -> requestManager.asBitmap()
            3 -> requestManager.asFile()
            else -> requestManager.asDrawable()
        }
        // Ids of 0 or below are skipped, so the defaults set no placeholder and no error drawable.
        if (placeholderRes > 0) {
            builderType.placeholder(placeholderRes)
        }
        if (errorRes > 0) {
            builderType.error(errorRes)
        }
        // loadType decides how source is cast: 1, 4 and 6 pass it as a String, or null when it is
        // not one, while 2, 3, 5 and 7 cast strictly and throw when the type does not match.
        val builderLoadType: RequestBuilder<*> = when (loadType) {
            1, 4, 6 -> builderType.load(source as? String)
            2, 3 -> builderType.load(source as Int)
            5 -> builderType.load(source as File)
            7 -> builderType.load(source as Bitmap)
            else -> builderType.load(source)
        }
        // Only CENTER_CROP and FIT_CENTER keep their own transforms; every other scale type falls
        // back to centerInside.
        val builderScaleType: RequestBuilder<*> = when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> builderLoadType.centerCrop()
            ImageView.ScaleType.FIT_CENTER -> builderLoadType.fitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> builderLoadType.centerInside()
            else -> builderLoadType.centerInside()
        }
        builderScaleType.into(targetView)
    }
}
