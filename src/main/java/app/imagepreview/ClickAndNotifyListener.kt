/*
 * Wraps a click action so a click runs it against the stored view rather than the clicked one,
 * then dismisses the owning save-image dialog.
 */
package app.imagepreview

import android.view.View
import com.norrira.lite.app_base.view.image_preview.PreViewActivity

class ClickAndNotifyListener(
    clickAction: View.OnClickListener,
    val view: View,
    val owner: PreViewActivity.SaveImageDialog,
) : View.OnClickListener {
    val clickAction: View.OnClickListener = clickAction

    override fun onClick(v: View?) {
        clickAction.onClick(view)
        owner.dismiss()
    }
}
