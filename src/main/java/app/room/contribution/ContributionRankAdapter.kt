/*
 * Binds each ranked contributor row: its rank number, name, avatar, VIP badge, sex icon and
 * compact coin count. The rank is worked out from the row's layout position minus the owning
 * fragment's header, and the top three ranks get their own text colours.
 */
package app.room.contribution

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.util.FormatUtils
import app.base.util.ProfileIcons
import app.base.util.WebConfigCache
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res4.ColorRes
import app.res4.ViewIds
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.model.ContributionUserModel

class ContributionRankAdapter(val fragment: ContributionFragment,   context: Context,  layoutResId: Int ) :BasePageAdapter<ContributionUserModel>(context ,layoutResId){

    override fun convert(helper: BaseViewHolder, item: ContributionUserModel) {
        // With a header, layout position 1 gives pos 0, which is shown as "1", coloured as first
        // place and marked with the top-one icon.
        val pos = helper.layoutPosition - if (fragment.baseAdapter.hasHeaderLayout()) 1 else 0
        helper.setText(ViewIds.tvPosition, "${pos + 1}")
        helper.getView<TextView>(ViewIds.tvPosition).apply {
            text = "${pos + 1}"
            setRankColor(this, pos)
        }
        helper.setText(ViewIds.tvName, item.name)
        ImageLoader.load(
            WebConfigCache.resolveUrl(item.imageUrl),
            helper.getView<ImageView>(ViewIds.rivHeader)
        )
        ProfileIcons.aristocracyStyleIcon(helper.getView<ImageView>(ViewIds.ivVip), item.vip,
            item.vipLevel)
        // Rows are recycled, so the icon is hidden again explicitly for every rank other than
        // first.
        if (pos == 0) {
            ViewUtils.setVisible(helper.getView<View>(ViewIds.ivTopOne))
        } else {
            ViewUtils.setGone(helper.getView<View>(ViewIds.ivTopOne))
        }
        setRankColor(helper.getView<TextView>(ViewIds.tvName), pos)
        ProfileIcons.img(helper.getView<ImageView>(ViewIds.ivSex), item.sex)
        helper.setText(ViewIds.tvCoin,
            FormatUtils.formatCompactCount(item.number)
        )
    }



    /**
     * pos is zero-based: 0, 1 and 2 each get their own colour, and every later rank shares one
     * default colour.
     */
    fun setRankColor(view: TextView, pos: Int) {
        when (pos) {
            0 -> view.setTextColor(ResourceUtils.getColor(ColorRes.color_yellow_fb2))
            1 -> view.setTextColor(ResourceUtils.getColor(ColorRes.color_89a))
            2 -> view.setTextColor(ResourceUtils.getColor(ColorRes.color_953))
            else -> view.setTextColor(ResourceUtils.getColor(ColorRes.color_black_5f))
        }
    }
}
