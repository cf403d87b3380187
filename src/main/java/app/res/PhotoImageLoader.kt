/*
 * Implements the ImageLoader callback by passing URLs and URIs to the holder2 ImageLoader, both
 * scaled CENTER_INSIDE. The Context is used only on the URI path.
 */
package app.res

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import app.callback.ImageLoader
import app.holder2.ImageLoader as HolderImageLoader
import com.app.selectPicture.view.photoview.PhotoView

class PhotoImageLoader : ImageLoader {
    override fun loadImage(context: Context, url: String, imageView: PhotoView) {
        HolderImageLoader.load(url, imageView, 0, ImageView.ScaleType.CENTER_INSIDE)
    }

    override fun loadImageUri(context: Context, uri: Uri, imageView: ImageView) {
        HolderImageLoader.with(context).apply { source = uri; scaleType = ImageView.ScaleType.CENTER_INSIDE }.into(imageView)
    }
}
