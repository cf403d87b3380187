/*
 * Turns a follow button into its finished state: it shows the follow string as a toast, then
 * disables the view and gives it that text, white text color and a grey background.
 */
package app.rank.ui

import android.view.View
import android.widget.TextView
import app.common.toast.ToastUtils
import app.res3.ColorIds
import app.res3.ShapeResIds
import app.res3.StringIds
import app.ui3.ResourceUtils

class FollowButtonUpdater(private val view: View) {
    fun update() {
        // The cast throws ClassCastException unless the wrapped view is a TextView.
        with(view as TextView) {
            val message = ResourceUtils.getString2(StringIds.room_type_follow)
            ToastUtils.show(message)
            isEnabled = false
            text = ResourceUtils.getString2(StringIds.room_type_follow)
            setTextColor(ResourceUtils.getColor2(ColorIds.color_white))
            setBackgroundResource(ShapeResIds.shape_bg_grey_e2_r19)
        }
    }
}
