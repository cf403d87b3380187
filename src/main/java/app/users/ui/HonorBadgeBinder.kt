/*
 * Binds one honor badge into a row: its name, its medal image, and, when state is 1, its ranking
 * number colored with the medal's color. A null item leaves the row unchanged.
 */
package app.users.ui

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.holder2.ImageLoader
import app.base.util.MedalImageUtils
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import com.norrira.lite.users.model.BadgeItemModel

object HonorBadgeBinder : (BaseViewHolder, BadgeItemModel.BadgeItem?) -> Unit{

    override operator fun invoke(helper: BaseViewHolder, model: BadgeItemModel.BadgeItem?) {
        if (model == null) return

        helper.setText(ResourceIds.tvBadgeName,model.name)
        val imageView = helper.getView<ImageView>(ResourceIds.ivBadge)
        // Unlike BadgeItemBinder, the image uri is built from state instead of type, with
        // icon_honor_badge_nopic as the fallback drawable.
        ImageLoader.load(MedalImageUtils.getMedalUri(model.medalId,model.state).toString(),imageView,DrawableIds.icon_honor_badge_nopic)

        // For any state other than 1, tvRanking is left untouched.
        if(model.state == 1){
            val tv = helper.getView<TextView>(ResourceIds.tvRanking)
            tv.text = model.ranking.toString()
            tv.setTextColor(ResourceUtils.getColor(MedalImageUtils.getMedalColor(model.medalId)))
        }
    }
}
