/*
 * Binds each room upgrade row from its data item plus parallel arrays held by the upgrade
 * activity, all indexed by the row's layout position. Row position p stands for level p+1, which
 * is compared against the activity's selectedLevel to mark the current level, style higher levels
 * by their check flag and choose the price shown. Every array must have at least as many entries
 * as there are rows.
 */
package app.room.setting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.util.FormatUtils
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.model.data_model.UpgradeRoomModel
import com.norrira.lite.room.ui.RoomUpgradeActivity

class UpgradeRoomAdapter(
    private val activity: RoomUpgradeActivity,
    layoutId: Int
) : BasePageAdapter<Any>(activity, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as UpgradeRoomModel.UpgradeData
        // Views are recycled, so the badge is hidden and the gray background set first; the
        // branches below override these defaults.
        helper.setGone(RoomRes.ViewIds.tv_room_type_bg, true)

        val cl_room_item = helper.getView<ConstraintLayout>(RoomRes.ViewIds.cl_room_item) as View
        cl_room_item.background = ResourceUtils.getDrawable(RoomRes.DrawableRes.shape_bg_gray_ececec)

        // 已开通的房间
        if (helper.layoutPosition + 1 == activity.selectedLevel) {
            // Only the row whose level equals selectedLevel shows the badge, and rows below it
            // keep the gray background.
            helper.setGone(RoomRes.ViewIds.tv_room_type_bg, false)
        } else if (helper.layoutPosition + 1 > activity.selectedLevel) {
            // Rows above the current level are selectable; the one whose isCheck flag was set by
            // the item click handler gets the stroke background.
            if (bean.isCheck) {
                cl_room_item.background = ResourceUtils.getDrawable(RoomRes.DrawableRes.room_tips_selected_stroke_bg)
            } else {
                cl_room_item.background = ResourceUtils.getDrawable(RoomRes.DrawableRes.room_shape_white_r4)
            }
        }

        helper.setImageResource(
            RoomRes.ViewIds.iv_room_type_head,
            activity.levelNameResIds[helper.layoutPosition]
        )
        helper.setText(
            RoomRes.ViewIds.tv_room_type_title,
            activity.levelNameStrIds[helper.layoutPosition]
        )
        // Each label fills the mask in a template string with a per-level value from the item or
        // the activity.
        helper.setText(
            RoomRes.ViewIds.tv_room_manual1,
            FormatUtils.replaceMask(
                ResourceUtils.getString(RoomRes.StringResources.room_online_max_user),
                bean.maxline
            )
        )
        helper.setText(
            RoomRes.ViewIds.tv_room_manual2,
            FormatUtils.replaceMask(
                ResourceUtils.getString(RoomRes.StringResources.room_max_manager),
                activity.levelLimits[helper.layoutPosition]
            )
        )
        helper.setText(
            RoomRes.ViewIds.tv_room_manual3,
            FormatUtils.replaceMask(
                ResourceUtils.getString(RoomRes.StringResources.room_accommodate_max_members),
                activity.levelPrices[helper.layoutPosition]
            )
        )
        helper.setText(
            RoomRes.ViewIds.tv_room_manual4,
            FormatUtils.replaceMask(
                ResourceUtils.getString(RoomRes.StringResources.room_ranked_xxx_times),
                activity.levelMultipliers[helper.layoutPosition]
            )
        )

        // The first row shows the free label in place of a price.
        if (helper.layoutPosition == 0) {
            helper.setGone(RoomRes.ViewIds.tv_free, false)
            helper.setGone(RoomRes.ViewIds.tv_price, true)
        } else {
            helper.setGone(RoomRes.ViewIds.tv_free, true)
            helper.setGone(RoomRes.ViewIds.tv_price, false)
            var showPrice: Int
            // Owned levels show their own maxnum, and higher levels show the difference from the
            // current level's maxnum. Example: with selectedLevel 2, maxnum 5 at index 1 and 12 at
            // index 2, row 2 shows 7,000. The else branch reads data[selectedLevel - 1], so
            // selectedLevel must be at least 1 there.
            if (helper.layoutPosition + 1 <= activity.selectedLevel) {
                showPrice = (data[helper.layoutPosition] as UpgradeRoomModel.UpgradeData).maxnum
                helper.setText(RoomRes.ViewIds.tv_price, showPrice.toString() + ",000")
            } else {
                showPrice = (data[activity.selectedLevel - 1] as UpgradeRoomModel.UpgradeData).maxnum
                showPrice = (data[helper.layoutPosition] as UpgradeRoomModel.UpgradeData).maxnum - showPrice
            }
            helper.setText(RoomRes.ViewIds.tv_price, showPrice.toString() + ",000")
        }
    }
}
