/*
 * Item click handler for the room lock product list: when purchase is allowed, it asks for
 * confirmation and then joins with the clicked product's shop id.
 */
package app.users.ui

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.view.View
import com.norrira.lite.users.model.RoomLockProductModel
import com.norrira.lite.users.view.act.RoomLockActivity
import app.common.dialog.TextDialog
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.res4.StringResources

class RoomLockItemClickListener(
    private val allowPurchase: Boolean,
    private val activity: RoomLockActivity
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        if (!allowPurchase) {
            return
        }

        // The safe cast returns early for a null item or one of another type.
        val item = adapter.getItem(position) as? RoomLockProductModel ?: return

        val shopId = item.shopId

        TextDialog(activity).apply {
            setContentRes(StringResources.purchase_room_lock)
            setRefuseButton()
            setConfirmButton(
                callback = RoomLockJoinAction(activity, shopId)
            )
            show()
        }
    }
}
