/*
 * Feeds the room's mic seats into a RecyclerView. It creates a RoomMicView for each row and binds
 * it to a seat LiveData item from the list. Taps on every row go to the shared MicItemListener.
 * Each row's seat index comes from looking the item up in the controller's micList.
 */
package app.room.ui2

import androidx.lifecycle.MutableLiveData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.adapter.BasePageAdapter
import app.room.ui3.RoomMicView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.room.RoomMicUiController
import app.room.link.MicUserInfo

class MicListAdapter(
    private val controller: RoomMicUiController,
    private val micListener: MicItemListener,
    roomActivity: RoomActivity,
    list: ArrayList<Any>
) : BasePageAdapter<Any>(roomActivity, 0, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = RoomMicView(controller.activity)
        val viewHolder = BaseViewHolder(view)
        // Holders are marked non-recyclable, so a seat view is never reused for another position.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    override fun getItemCount(): Int {
        // The seat count does not depend on the list: 10 in large mode, otherwise 5.
        // The base constructor asks before controller is assigned (null then).
        return if(controller?.dataSource?.isLargeMode?.value == true) 10 else 5
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The unchecked cast requires every list item to be a seat LiveData; indexOf returns -1
        // for an item that is not in micList.
        item as MutableLiveData<MicUserInfo>
        // 这里如果需要知道当前麦位下标需要反数据的 index of 一次性遍历构建麦位数据源
        val index = controller.dataSource.micList.indexOf(item)
        val view = helper.itemView as RoomMicView
        // The tag holds the MicUserInfo value at bind time, not the LiveData itself.
        view.tag = item.value
        view.micIndex = index
        view.micClickCallback = micListener
        view.setMicInformation(item)
    }

}
