/*
 * Binds one StoreCrystalProductModel into a StoreItemView row. The row gets a title, a
 * price/duration line with a crystal icon in blue, a blue buy button, and the product picture
 * loaded from a resolved URL with a placeholder.
 */
package app.users.ui

import app.base.util.WebConfigCache
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.DrawableResources
import app.resources.ResourceIds.storeItem
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.StoreCrystalProductModel
import com.norrira.lite.users.view.act.StoreActivity
import com.norrira.lite.users.view.view.StoreItemView

class StoreCrystalAdapter(
    private val activity: StoreActivity, layoutId: Int
) : BasePageAdapter<Any>(activity, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val storeCrystalProductModel = item as StoreCrystalProductModel
        val storeItemView = helper.getView<StoreItemView>(storeItem)
        // The title prefers the string looked up in activity.typeNames by waresId. When waresId
        // has no entry, the product's own waresName is used.
        var itemName = activity.typeNames[storeCrystalProductModel.waresId]
        var name = if (itemName != null) {
            ResourceUtils.getString2(itemName)
        } else {
            storeCrystalProductModel.waresName
        }
        // For price 100 and timeLong 30, the line reads "100/30" followed by a space and the
        // localized days string.
        val days = "${storeCrystalProductModel.price}/${storeCrystalProductModel.timeLong}"
        val validity = days + " " + ResourceUtils.getString2(StringResources.days)
        // Covers a null waresName, so the title view receives an empty string instead of null.
        if (name == null) {
            name = ""
        }
        storeItemView.binding.itemTitle.text = name
        storeItemView.setItemInfo(
            validity,
            ColorRes.color_blue_0af,
            DrawableIds.users_icon_crystal
        )
        val backgroundResId = DrawableResources.users_shape_btn_blue_round_bg
        val binding = storeItemView.binding
        binding.buyButton.setBackgroundResource(backgroundResId)
        val headUrl = WebConfigCache.resolveUrl(storeCrystalProductModel.picUrl)
        ImageLoader.load(headUrl, binding.itemIcon, DrawableIds.users_icon_ari_place_holder)
    }

}
