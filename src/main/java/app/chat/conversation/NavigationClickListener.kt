package app.chat.conversation

import android.content.Intent
import android.view.View
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.chat.ui.act.SystemActivity
import com.norrira.lite.room.ui.RoomReTagActivity
import com.norrira.lite.room.ui.RoomSettingActivity

/**
 * type decides how target is cast: 0 (system messages) and 2 (new friends) need a
 * ConversationListFragment and any other value needs a RoomSettingActivity, so a mismatch throws ClassCastException on click.
 */
class NavigationClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ConversationListFragment
                val context = fragment.requireHostContext()
                context.startActivity(Intent(context, SystemActivity::class.java))
            }
            2 -> {
                val fragment = target as ConversationListFragment
                val context = fragment.requireHostContext()
                context.startActivity(Intent(context, NewFriendsActivity::class.java))
            }
            else -> {
                val activity = target as RoomSettingActivity
                activity.startActivity(Intent(activity, RoomReTagActivity::class.java))
            }
        }
    }
}
