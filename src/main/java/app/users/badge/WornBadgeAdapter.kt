/*
 * Binds badge rows in a paged list. Each item is cast to WornBadgeModel, then its name, worn
 * marker, level number, number colour and image are set. The worn marker compares the medal id
 * with the owning dialog's tags when the row binds, so the rows follow whatever tags the dialog
 * holds at that moment.
 */
package app.users.badge

import android.content.Context
import android.widget.ImageView
import app.base.util.MedalImageUtils
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.WornBadgeModel

class WornBadgeAdapter(
    private val dialog: WearBadgeDialog,
    context: Context,
    layoutId: Int,
    data: List<WornBadgeModel>
) : BasePageAdapter<Any>(
    context, layoutId, data
) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any item that is not a WornBadgeModel throws.
        val model = item as WornBadgeModel
        val imageIds = MedalImageUtils.imageIds
        // Type 1 always uses the level-1 image; other types use the model's level. Example: type 1
        // at level 3 loads image level 1.
        val imageUri = MedalImageUtils.imageUri(model.medalid, if (model.type == 1) 1 else model.level)
        helper.setText(ResourceIds.tvName, model.name)
        if (MedalImageUtils.isWorn(model.medalid, dialog.tags)) helper.setVisible(ResourceIds.tvWorn, true)
        else helper.setVisible(ResourceIds.tvWorn, false)
        // Type 0 shows an empty number; any other type shows the level.
        if (model.type == 0) helper.setText(ResourceIds.tvNum, "")
        else helper.setText(ResourceIds.tvNum, model.level.toString())
        // The number colour depends only on the medal id.
        helper.setTextColor(ResourceIds.tvNum, MedalImageUtils.colorOf(model.medalid))
        ImageLoader.instance.load(imageUri.toString(), helper.getView<ImageView>(ResourceIds.ivDialogWearBadge))
    }
}
