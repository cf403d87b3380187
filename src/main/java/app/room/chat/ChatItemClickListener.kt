/*
 * Handles taps on registered child views of chat rows. Text messages open a copy dialog whose
 * view, when clicked, is handled by CopyMessageClickListener. Red packet messages show the room
 * popup, start a fetch for that packet in the view model's scope, and route the success or failure
 * result through a fresh StateLiveData to RedPacketResultObserver. The handler reads the adapter
 * it was built with for the context, and casts that context to RoomActivity.
 */
package app.room.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.common.dialog.TextDialog
import app.res4.RoomLayoutRes
import com.norrira.lite.room.model.RoomChatModel
import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.StateLiveData
import app.room.request.FetchItemJob
import app.room.request.RedPacketRecordFailTask
import app.room.request.RedPacketRecordSuccessTask
import app.room.ui2.RedPacketResultObserver
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.ui.room.RoomActivity

class ChatItemClickListener(
    private val adapter: RoomChatAdapter,
): OnItemChildClickListener {

    /**
     * Any registered child view of a text message, avatar included, opens the copy dialog; a red
     * packet opens as its state for this user says; other types do nothing.
     */
    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // The item comes from the adapter passed in by the click callback; the field of the same
        // name is reached as this.adapter. Items that are not RoomChatModel fall through with no
        // action.
        when(val item = adapter.getItem(position)) {
            is RoomChatModel -> {
                if (item.type == RoomChatModel.TYPE_TEXT) {
                    //弹出复制消息对话框
                    val dialog = TextDialog(this.adapter.context)
                    // The view is inflated with no parent, so its size comes from the layout
                    // params given to setContentView below: -1 is match_parent width and -2 is
                    // wrap_content height.
                    val inflate = LayoutInflater.from(dialog.context).inflate(RoomLayoutRes.room_dlg_msg_copy, null, false)
                    // The whole inflated view is the click target, and its listener needs the
                    // dialog so it can dismiss it after copying.
                    inflate.setOnClickListener(CopyMessageClickListener(this.adapter,item,dialog))
                    dialog.dialog.setContentView(inflate, ViewGroup.LayoutParams(-1, -2))
                    dialog.show()
                } else if (item.type == RoomChatModel.TYPE_RED) with((this.adapter.context as RoomActivity).roomCenterUiController) {
                    // 红包: its state for this user (RedPaperGetCheck) decides open, view or records.
                    popupHelper.show()
                    // A new StateLiveData is made on each tap, so results from an earlier tap are
                    // not delivered to this observer.
                    val liveData = StateLiveData<RedPacketRecordListModel>()
                    // The success and failure tasks both write into liveData; the fetch runs in
                    // the view model's scope and is keyed by the red packet id converted to a
                    // string.
                    launchWhenStarted(
                        RedPacketRecordSuccessTask(liveData, null) as suspend (Any?) -> Unit,
                        RedPacketRecordFailTask(liveData, null) as suspend (ApiError) -> Unit,
                        scope = viewModel.viewModelScope, block = { FetchItemJob(viewModel, item.redPacketMessage?.id.toString()).fetch() }
                    )
                    // The observer is tied to the activity's lifecycle and gets the UI controller
                    // from the with block plus the tapped item.
                    liveData.observe(activity, RedPacketResultObserver(this, item))
                }
            }
        }
    }

}
