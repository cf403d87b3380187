/*
 * Serves two screens through one object: load-more on a recharge records list and item taps on a
 * room upgrade list. Each callback casts the held activity to the type it needs, so an instance
 * must only be registered for the callback that matches its activity; otherwise the cast throws
 * ClassCastException.
 */
package app.room.setting

import android.view.View
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.ui.RoomUpgradeActivity
import com.norrira.lite.users.view.act.RechargeDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class RoomActivityClickHandler(
    private val activity: YLBaseActivity
) : ItemClickListener, ClickCallback {

    // ===== ClickCallback.onClick() 的实现 =====
    override fun onLoadMore() {
        val rechargeActivity = activity as RechargeDetailsActivity

        // Requests the page held in crystalPageIndex; the other two arguments are fixed.
        rechargeActivity.loadRecords(
            rechargeActivity.crystalPageIndex,
            3,
            false
        )
    }

    // ===== ItemClickListener.onItemClick(...) 的实现 =====
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val upgradeActivity = activity as RoomUpgradeActivity

        val listSize = upgradeActivity.upgradeDataList.size
        val currentLevel = upgradeActivity.selectedLevel

        // Taps do nothing once selectedLevel is not below the list size. Example: with
        // selectedLevel 2 and four entries, tapping position 3 sets upgradeType 4, which exceeds
        // 2, so only item 3 is checked.
        if (currentLevel < listSize) {
            upgradeActivity.upgradeType = position + 1
            // upgradeType is already overwritten at this point, even for positions at or below the
            // current level, which leave the checks unchanged.
            if (upgradeActivity.upgradeType > currentLevel) {
                for (i in 0..<upgradeActivity.upgradeDataList.size) {
                    upgradeActivity.upgradeDataList.get(i).isCheck = (position == i)
                }
                upgradeActivity.roomUpgradeInfoAdapter.notifyDataSetChanged()
            }
        }
    }
}
