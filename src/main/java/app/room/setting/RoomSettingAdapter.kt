/*
 * Binds room setting rows. Each row is a RoomSettingItemView filled from a RoomSettingModel with
 * an image or an enter view, an optional title, content and second content, coin styling and a
 * click listener. Rows flagged as wage subscribe to RoomStateService's order through a
 * RoomEventObserver. The adapter keeps one observer per row view, so a recycled view drops its old
 * subscription before it is bound again.
 */
package app.room.setting

import android.view.View
import android.widget.TextView
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.ui3.ViewUtils
import androidx.fragment.app.FragmentActivity
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.view.RoomSettingItemView
import app.chat.listener.RoomEventObserver

//描述：房间设置adapter
class RoomSettingAdapter(act: RoomSettingActivity, viewId: Int) : BasePageAdapter<Any>(act, viewId) {

    /**
     * Maps each bound row view to the observer it registered, so rebinding that view can
     * unregister the earlier one.
     */
    private val wageObservers = HashMap<View, RoomEventObserver>()

    override fun convert(helper: BaseViewHolder, item: Any) {
        val settingModel = item  as RoomSettingModel
        val iv = helper.itemView as RoomSettingItemView
        // A recycled view may still carry a divider from an earlier position; removing it by tag
        // first keeps at most one divider per row.
        iv.findViewWithTag<View>("room_setting_line")?.let { iv.removeView(it) }
        // Only positions 0 and 3 get a 3dp grey divider, added after the row's existing children.
        if(helper.layoutPosition == 0 || helper.layoutPosition == 3) {
            val line = TextView(iv.context).apply {
                tag = "room_setting_line"
                width = android.widget.RelativeLayout.LayoutParams.MATCH_PARENT
                height = DensityUtils.dpToPx(3f)
                setBackgroundColor(ResourceUtils.getColor2(RoomRes.ColorRes.color_grey_f5))
            }
            iv.addView(line)
        }
        // 取出view
        val binding = iv.mBinding
        val imgUrl = settingModel.imgUrl
        // The image and the enter view are mutually exclusive; clearing the drawable stops a
        // recycled row from showing an earlier picture.
        if(imgUrl.isNullOrBlank()) {
            ViewUtils.setGone(binding.rivItemImg)
            binding.rivItemImg.setImageDrawable(null)
            ViewUtils.setVisible(binding.roomItemEnter)
        } else {
            ViewUtils.setVisible(binding.rivItemImg)
            ViewUtils.setGone(binding.roomItemEnter)
            ImageLoader.load(imgUrl,binding.rivItemImg)
        }
        // 加载title
        val title = settingModel.title
        if(title.isNullOrBlank()) {
            ViewUtils.setGone(binding.tvItemTitle)
            binding.tvItemTitle.text = ""
        } else {
            ViewUtils.setVisible(binding.tvItemTitle)
            binding.tvItemTitle.text = title
        }
        // 加载content
        iv.setContent(settingModel.content ?:"")
        val content2 = settingModel.content2
        if(content2.isNullOrBlank()) {
            ViewUtils.setGone(binding.tvItemContent2)
            binding.tvItemContent2.text = ""
        } else {
            ViewUtils.setVisible(binding.tvItemContent2)
            binding.tvItemContent2.text = content2.trim()
        }
        val content3 = binding.tvItemContent
        // Coin rows show a coin icon after the content text with 2dp padding and yellow text.
        // Other rows clear both kinds of compound drawable and use grey, which undoes coin styling
        // left by recycling.
        if(settingModel.isCoin) {
            TextViewUtils.setDrawableEndCompat(
                content3,
                ResourceUtils.getDrawable2(RoomRes.DrawableIds.room_ic_coin_16))
            content3.compoundDrawablePadding = DensityUtils.dpToPx(2f)
            content3.setTextColor(ResourceUtils.getColor2(RoomRes.ColorRes.color_yellow_fb2))
        } else {
            content3.setCompoundDrawablesWithIntrinsicBounds(
                0,0,0,0
            )
            content3.setCompoundDrawables(null,null,null,null)
            content3.setTextColor(ResourceUtils.getColor2(RoomRes.ColorRes.color_grey_99))
        }
        // Unregisters the observer this view held from its previous binding, whether or not the
        // new item is a wage row.
        wageObservers.remove(iv)?.let { RoomStateService.instance.order.removeObserver(it) }
        if(settingModel.isWage) {
            val liveOrder = RoomStateService.instance.order
            val observer = RoomEventObserver(
                iv,
                4
            )
            // The subscription is tied to the view's context, which the cast requires to be a
            // FragmentActivity.
            wageObservers[iv] = observer
            // 显示数据
            liveOrder.observe(
                iv.context as FragmentActivity,
                observer
            )
        }
        // A null listener clears any click handler left from an earlier binding.
        iv.setOnClickListener(settingModel.itemClickListener)
    }
}
