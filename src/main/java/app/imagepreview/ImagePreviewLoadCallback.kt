package app.imagepreview

import android.graphics.drawable.Drawable
import android.view.View
import com.norrira.lite.app_base.view.image_preview.ShowImageUrlMoreHolderView
import imageload.ImageLoadCallback

class ImagePreviewLoadCallback(
    val holderView: ShowImageUrlMoreHolderView,
) : ImageLoadCallback<Drawable?> {
    /**
     * On success only the full image stays visible. The placeholder drawable is cleared so the
     * hidden small view no longer holds it.
     */
    override fun onImageReady(resource: Drawable?) {
        holderView.imageViewSmall.setImageDrawable(null)
        holderView.mProgressBar.visibility = View.GONE
        holderView.imageViewSmall.visibility = View.GONE
        holderView.imageView.visibility = View.VISIBLE
        holderView.mLayoutImageErr.visibility = View.GONE
    }

    /**
     * On failure only the error layout stays visible. The full image is hidden as well.
     */
    override fun onImageFailed() {
        holderView.imageViewSmall.setImageDrawable(null)
        holderView.imageViewSmall.visibility = View.GONE
        holderView.mProgressBar.visibility = View.GONE
        holderView.imageView.visibility = View.GONE
        holderView.mLayoutImageErr.visibility = View.VISIBLE
    }
}
