package app.holder2

import android.content.Context
import android.widget.ImageView
import app.common.util.AppState

object ImageLoader {
    /** Callers reach the loader as ImageLoader.instance. */
    @JvmStatic
    val instance: ImageLoader
        get() = this

    /** The form the list adapters call: load(url, imageView, defaultRes). */
    fun load(url: String?, imageView: ImageView, defaultRes: Int) =
        load(url, imageView, defaultRes, ImageView.ScaleType.CENTER_CROP)

    @JvmStatic
    fun load(url: String?, view: ImageView, placeHolderRes: Int = 0, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        // The application context is used, so the request is not bound to the view's activity
        // lifecycle.
        val app = AppState.appContext
        ImageRequestBuilder(app).let { builder ->
            // request as drawable
            builder.requestType = 4
            // Zero or negative means no placeholder. The builder applies the same check.
            if (placeHolderRes > 0) {
                builder.placeholderRes = placeHolderRes
            }
            builder.scaleType = scaleType
            builder.source = url
            // source is loaded as a string
            builder.loadType = 1
            builder.into(view)
        }
    }

    @JvmStatic
    fun with(context: Context): ImageRequestBuilder {
        return ImageRequestBuilder(context)
    }
}
