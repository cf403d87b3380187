/*
 * Paged adapter for the badge star ranking. Each row takes its rank from its position. The top
 * three ranks get their own colors and bold names, and only first place shows a crown. Each row
 * also shows the user's star total next to a star icon.
 */
package app.users.ui

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import com.norrira.lite.users.model.BadgeRankModel
import com.norrira.lite.users.view.act.BadgeStarRankActivity

class BadgeStarRankAdapter(activity: BadgeStarRankActivity, layoutId: Int) : BasePageAdapter<Any>(activity, layoutId) {

    override fun convert(helper: BaseViewHolder, `object`: Any) {
        val model: BadgeRankModel = `object` as BadgeRankModel
        // layoutPosition starts at 0, so the first row shows rank 1.
        val rank = helper.layoutPosition + 1
        helper.setText(ResourceIds.tv_ranking,rank.toString())
        // Rows are reused, so the crown is hidden here and then shown again below only for rank 1.
        helper.setGone(ResourceIds.iv_crown,true)

        val tvName: TextView = helper.getView(ResourceIds.tv_name)
        // Ranks 1, 2 and 3 each get their own color, while rank 4 and beyond share color_black_5f.
        // The same color is applied to both the rank number and the name.
        val color: Int = when (rank) {
            1 -> ResourceUtils.getColor(ColorRes.color_yellow_fb2)
            2 -> ResourceUtils.getColor(ColorRes.color_89a)
            3 -> ResourceUtils.getColor(ColorRes.color_953)
            else -> ResourceUtils.getColor(ColorRes.color_black_5f)
        }

        helper.getView<TextView>(ResourceIds.tv_ranking).setTextColor(color)
        helper.setGone(ResourceIds.iv_crown,rank != 1)
        tvName.setTextColor(color)
        tvName.text = model.nickname
        // Rank 3 is still bold; the default typeface starts at rank 4.
        if(rank > 3){
            tvName.typeface = Typeface.DEFAULT
        }else{
            tvName.typeface = Typeface.DEFAULT_BOLD
        }

        val pic = model.imageUrl
        ImageLoader.load(pic,helper.getView(ResourceIds.sdv_header_circle))

        // In this list the sex icon is always hidden and the aristocracy icon is always shown.
        helper.setGone(ResourceIds.iv_sex,true)

        helper.setGone(ResourceIds.iv_aristocracy,false)

        val tvNum = helper.getView<TextView>(ResourceIds.tv_num)
        tvNum.text = model.sumStars
        tvNum.setTextColor(ResourceUtils.getColor(ColorRes.color_grey_99))
        tvNum.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(DrawableIds.users_badge_rank_star), null, null, null)
    }
}
