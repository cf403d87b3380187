/*
 * Routes a click by type. Type 0 closes the MusicAddActivity held as the listener; any other type
 * shows the RoomMusicDialog's control layout and hides its voice layout.
 */
package app.room.setting

import android.view.View
import app.room.dialog.RoomMusicDialog
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.MusicAddActivity

//自定义点击事件分发器
class ViewClickHandler(private val type: Int, private val listener: View.OnClickListener) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (listener as MusicAddActivity).finish()
            }

            else -> {
                (listener as RoomMusicDialog).apply {
                    ViewUtils.setVisible(controlLayout)
                    ViewUtils.setGone(voiceLayout)
                }
            }

        }
    }
}
