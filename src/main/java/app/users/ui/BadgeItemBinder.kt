/*
 * Binds one badge into a list row by setting its name and loading its medal image, built from
 * medalId and type, with icon_badge_no_pic as the fallback drawable. A null item leaves the row
 * unchanged.
 */
package app.users.ui

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.holder2.ImageLoader
import app.base.util.MedalImageUtils
import app.resources.DrawableIds
import app.resources.ResourceIds
import com.norrira.lite.users.model.BadgeItemModel

object BadgeItemBinder : (BaseViewHolder, BadgeItemModel.BadgeItem?) -> Unit{
    override operator fun invoke(helper: BaseViewHolder, model: BadgeItemModel.BadgeItem?) {
        if (model == null) return

        helper.setText(ResourceIds.tvBadgeName,model.name)
        val imageView = helper.getView<ImageView>(ResourceIds.ivBadge)
        ImageLoader.load(MedalImageUtils.getMedalUri(model.medalId,model.type).toString(),imageView,DrawableIds.icon_badge_no_pic)
    }
}
