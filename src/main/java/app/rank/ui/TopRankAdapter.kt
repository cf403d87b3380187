/*
 * Binds one row of a ranking list from a RankModel. The rank shown is the row's layout position
 * plus one, and that rank picks the text colour, the crown and a bold name for the first three
 * places. The fragment passed in is read for its rankType, which decides whether the sex icon
 * appears at all. The score text is filled in by extracted.
 */
package app.rank.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import app.base.util.FormatUtils
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res3.ColorIds
import app.res3.DrawableResourceIds
import app.res3.ViewIds
import app.text.StringUtils
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.main.model.TopRankModel.RankModel

class TopRankAdapter(
    val topRankFragment: TopRankFragment,
    context: Context,
    layoutResId: Int,
) : BasePageAdapter<Any>(context, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Each item must be a RankModel, or this cast throws.
        val rankModel = item as RankModel
        // layoutPosition is zero-based, so the first row shows rank 1; layoutPosition 2 gives rank
        // 3, the last place with its own colour and a bold name.
        val position = helper.layoutPosition + 1
        helper.setText(ViewIds.tv_ranking, position.toString())
        val tvName = helper.getView<TextView>(ViewIds.tv_name)
        val color = when (position) {
            1 -> ResourceUtils.getColor2(ColorIds.color_yellow_fb2)
            2 -> ResourceUtils.getColor2(ColorIds.color_89a)
            3 -> ResourceUtils.getColor2(ColorIds.color_953)
            else -> ResourceUtils.getColor2(ColorIds.color_black_5f)
        }


        helper.setTextColor(ViewIds.tv_ranking, color)
        helper.setGone(ViewIds.iv_crown, position != 1)
        tvName.setTextColor(color)
        tvName.text = rankModel.name
        if (position > 3) {
            tvName.typeface = Typeface.DEFAULT
        } else {
            tvName.typeface = Typeface.DEFAULT_BOLD
        }
        val imgUrl = rankModel.imageurl
        if (imgUrl != null) {
            ImageLoader.load(
                url = imgUrl,
                view = helper.getView<ImageView>(ViewIds.sdv_header_circle),
                placeHolderRes = DrawableResourceIds.base_room_default_head
            )
        }


        // A "barSend" ranking always hides the sex icon. Otherwise "1" shows the male icon, "0"
        // shows the female icon, and any other value hides it.
        if (topRankFragment.rankType == "barSend"){
            helper.setGone(ViewIds.iv_sex, true)
        }else{
            helper.setGone(ViewIds.iv_sex, false)
            if (StringUtils.isEqual(rankModel.sex, "1", false)) {
                helper.getView<ImageView>(ViewIds.iv_sex)?.setImageResource(DrawableResourceIds.base_icon_male)
            } else if (StringUtils.isEqual(rankModel.sex, "0", false)) {
                helper.getView<ImageView>(ViewIds.iv_sex)?.setImageResource(DrawableResourceIds.base_icon_female)
            } else {
                helper.setGone(ViewIds.iv_sex, true)
            }
        }

        // Hidden first so a recycled row never keeps the icon of an earlier item; it is shown
        // again only when vip parses to a value above 0.
        helper.setGone(ViewIds.iv_aristocracy, true)
        rankModel.vip?.let {
            if (it.toInt() > 0) {
                helper.setGone(ViewIds.iv_aristocracy, false)
                val icon = ResourceUtils.getAristocracyIcon(rankModel.vip!!.toInt(), rankModel.viplevel!!.toInt())
                helper.setImageResource(ViewIds.iv_aristocracy,icon)

            }
        }

        extracted(rankModel, helper)
    }

    private fun extracted(
        rankModel: RankModel,
        helper: BaseViewHolder
    ) {
        // A number of "0" is shown as "***" instead of a count; any other value goes through
        // FormatUtils.formatThousands.
        if (StringUtils.isEqual(rankModel.number, "0", false)) {
            helper.setText(ViewIds.tv_num, "***")
        } else {
            helper.setText(ViewIds.tv_num, FormatUtils.formatThousands(rankModel.number!!))
        }
    }
}
