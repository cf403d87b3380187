/*
 * Switches a preview holder between its loading, loaded and error views once an image load ends,
 * whether the result comes through the generic image-load callback or a Glide request listener.
 * Success and failure both hide the progress bar and the small placeholder, then show either the
 * full image view or the error layout.
 */
package app.imagepreview

import android.graphics.drawable.Drawable
import android.view.View
import com.norrira.lite.app_base.view.image_preview.ShowImageUrlMoreHolderView
import imageload.ImageLoadCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImagePreviewLoadCallback(
    val holderView: ShowImageUrlMoreHolderView,
) : ImageLoadCallback<Drawable?>, RequestListener<Drawable> {
    /** Glide's form of the two callbacks below; Glide still sets the image itself. */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onImageReady(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onImageFailed()
        return false
    }

    override fun onImageReady(resource: Drawable?) {
        // The placeholder drawable is set to null, not just hidden, so the view no longer holds
        // the small image.
        holderView.imageViewSmall.setImageDrawable(null)
        holderView.mProgressBar.visibility = View.GONE
        holderView.imageViewSmall.visibility = View.GONE
        holderView.imageView.visibility = View.VISIBLE
        holderView.mLayoutImageErr.visibility = View.GONE
    }

    override fun onImageFailed() {
        holderView.imageViewSmall.setImageDrawable(null)
        holderView.imageViewSmall.visibility = View.GONE
        holderView.mProgressBar.visibility = View.GONE
        holderView.imageView.visibility = View.GONE
        holderView.mLayoutImageErr.visibility = View.VISIBLE
    }
}
