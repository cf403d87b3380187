/*
 * Opens the room screen for a tapped room. The item's RoomInfoModel is copied into a
 * RoomLoginModel and passed as the "room" parcelable to the "/room/room_act" route. The owning
 * adapter's onRoomSelected is then told the position.
 */
package app.room.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import java.util.function.Predicate
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class RoomItemClickListener(private val owner: Any) : ItemClickListener, Predicate<String> {
    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // The owner must be a RoomListAdapter, or this cast throws; items that are not
        // RoomInfoModel are ignored.
        val thiz = owner as RoomListAdapter
        val item = adapter.getItem(position)
        if (item is RoomInfoModel) {
            val roomModel = item
            val room = RoomLoginModel(SpanTextUtils.toLongOrDefault(roomModel.barid)).apply {
                val ipPair = roomModel.ipAndPort()
                // When ipAndPort gives no pair, ip and port keep whatever values RoomLoginModel
                // starts with.
                if (ipPair != null) {
                    ip = ipPair.first
                    port = ipPair.second
                }
                name = roomModel.barname
                baridx = roomModel.baridx
                image = roomModel.barimage
                sessionId = roomModel.sessionId
            }
            val context = thiz.context
            RouteNavigator.getInstance()
            RouteNavigator.getInstance().build("/room/room_act").withParcelable("room", room).navigation(context)
            // Runs after navigation is requested, so subclasses such as NewUserRoomAdapter react
            // only once the room screen is on its way.
            thiz.onRoomSelected(position)
        }
    }

    override fun test(s: String): Boolean {
        return owner as String == s
    }
}
