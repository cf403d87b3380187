package app.holder2

import android.content.Context
import android.widget.ImageView
import app.common.util.AppState
import com.bumptech.glide.Glide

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

    /** Gift pictures (GiftAdapter): errorId is shown when the load fails; 0 shows nothing. */
    @JvmStatic
    fun loadGiftImage(url: String?, view: ImageView, errorId: Int = 0) {
        Glide.with(AppState.appContext).load(url).error(errorId).into(view)
    }

    @JvmStatic
    fun with(context: Context): ImageRequestBuilder {
        return ImageRequestBuilder(context)
    }
}
