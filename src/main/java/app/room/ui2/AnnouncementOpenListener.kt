/*
 * Opens RoomReAnnouncementActivity from the settings screen on every tap, with no extras in the
 * intent; the tapped view is not read.
 */
package app.room.ui2

import android.content.Intent
import android.view.View
import com.norrira.lite.room.ui.RoomReAnnouncementActivity
import com.norrira.lite.room.ui.RoomSettingActivity

/**
 * The announcement row of room settings: a tap opens the announcement editor.
 */
class AnnouncementOpenListener(private val activity: RoomSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, RoomReAnnouncementActivity::class.java))
    }
}
