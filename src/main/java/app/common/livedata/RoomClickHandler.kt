/*
 * A base fragment that sends view clicks through a lazily built debounced listener to onRoomClick,
 * which subclasses override. It also opens a room by copying a RoomInfoModel into a RoomLoginModel
 * and navigating with ARouter.
 */
package app.common.livedata

import android.content.Context
import android.view.View
import app.ui2.LazyFragment
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui3.toLongOrDefault

abstract class RoomClickHandler : LazyFragment(), View.OnClickListener {
    /** 防抖 */
    private val clickListener by lazy { DebouncedClickListener(this) }
    final override fun onClick(v: View?) {
        // Null views are dropped, and non-null ones go through the shared debounced listener.
        v?.also { clickListener.onClick(it) }
    }
    open fun onRoomClick(view: View) {

    }

    fun openRoom(context: Context, model: RoomInfoModel) {
        val roomInfo = RoomLoginModel(id = model.barid.toLongOrDefault())
        // When ipAndPort returns null, ip and port are left unset.
        model.ipAndPort()?.also {
            roomInfo.ip = it.first
            roomInfo.port = it.second
        }
        roomInfo.name = model.barname
        roomInfo.baridx = model.baridx
        roomInfo.image = model.barimage
        roomInfo.sessionId = model.sessionId
        RouteNavigator.getInstance().build("/room/room_act").withParcelable("room", roomInfo).navigation(context)
    }
}
