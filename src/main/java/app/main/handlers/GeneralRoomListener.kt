/*
 * One object implements load-more, pull-to-refresh, item-click and BiConsumer callbacks, and each
 * callback casts owner to a different type. An instance therefore works only for the callback that
 * matches the owner it was built with, and any other callback throws ClassCastException.
 */
package app.main.handlers

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.rank.ui.RoomListFragment2
import app.room.dialog.UserSelectPopup
import com.norrira.lite.main.view.act.GeneralRoomActivity
import io.opentelemetry.api.common.AttributeKey
import java.util.function.BiConsumer
import io.opentelemetry.api.common.AttributesBuilder

/**
 * Shared callback holder; [owner] is the object the used callback works on.
 */
class GeneralRoomListener(private val owner: Any) : ClickCallback, SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener, BiConsumer<Any?, Any?> {
    override fun onLoadMore() {
        val activity = owner as GeneralRoomActivity
        activity.loadRooms(false)
    }

    /**
     * Reads the row from the popup's own adapter rather than the adapter argument and passes it to
     * onUserSelected only when that callback is set; the popup is dismissed either way.
     */
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val popup = owner as UserSelectPopup
        popup.onUserSelected?.invoke(popup.adapter.data[position])
        popup.popupWindow.dismiss()
    }

    override fun onRefresh() {
        val fragment = owner as RoomListFragment2
        fragment.requestRoomList()
    }

    override fun accept(key: Any?, value: Any?) {
        (owner as AttributesBuilder).put(key as AttributeKey<Any?>, value)
    }

}
