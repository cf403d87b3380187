/*
 * Turns taps on the full image, the small placeholder or the error layout into a Default action
 * for the holder's image URL; other view ids are ignored, as is every tap while the holder has no
 * action handler.
 */
package app.imagepreview

import android.view.View
import app.res.ResourceIds
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.app_base.view.image_preview.ShowImageUrlMoreHolderView
import previewaction.PreviewAction

class PreviewClickListener(
    val holderView: ShowImageUrlMoreHolderView,
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        when (view.id) {
            ResourceIds.layout_show_image_url_more_pic_iv,
            ResourceIds.layout_show_image_url_more_pic_small,
            ResourceIds.layout_show_image_url_more_pic_iv_err,
            -> holderView.actionHandler?.handleAction(holderView.imageUrl, PreviewAction.Default)

            else -> Unit
        }
    }
}
