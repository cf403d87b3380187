/*
 * Click listener on the red packet prepare screen that opens the red packet details screen with an
 * explicit intent carrying no extras.
 */
package app.room.setting

import com.norrira.lite.room.ui.RedPacketDetailsActivity
import com.norrira.lite.room.ui.RedPacketPrepareActivity

// Signature matches View.OnClickListener
class RedPacketDetailsOpener(private val activity: RedPacketPrepareActivity) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        activity.startActivity(android.content.Intent(activity, RedPacketDetailsActivity::class.java))
    }
}
