/*
 * Binds one RecommendUserModel into a search-style user row by setting the VIP icon, sex icon,
 * avatar, nickname, official badge and ID visibility from the model's fields. Items must be
 * RecommendUserModel, or the cast in convert throws.
 */
package app.rank.ui

import android.widget.ImageView
import android.content.Context
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.remote.ImageUrlBuilder
import app.res3.DrawableResourceIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.RecommendUserModel

class RecommendUserAdapter(context: Context, layoutResId: Int) : BasePageAdapter<Any>(context, layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val trueValue = true
        val model = item as RecommendUserModel
        // The VIP icon appears only for vip above 0, and it is chosen from both vip and viplevel.
        if (model.vip > 0) {
            helper.setGone(ViewIds.iv_search_user_vip, false)
            helper.setImageResource(ViewIds.iv_search_user_vip, ResourceUtils.getAristocracyIcon(model.vip, model.viplevel))
        } else {
            helper.setGone(ViewIds.iv_search_user_vip, trueValue)
        }
        // The sex icon is made visible first, so a recycled row that hid it shows it again; it is
        // hidden once more only when sex is neither "1" nor "0".
        helper.setGone(ViewIds.iv_search_user_sex, false)
        if ("1" == model.sex) {
            helper.setImageResource(ViewIds.iv_search_user_sex, DrawableResourceIds.base_icon_male)
        } else if ("0" == model.sex) {
            helper.setImageResource(ViewIds.iv_search_user_sex, DrawableResourceIds.base_icon_female)
        } else {
            helper.setGone(ViewIds.iv_search_user_sex, trueValue)
        }
        // With a null imageurl no load is started for the avatar.
        if (model.imageurl != null) {
            ImageLoader.load(
                ImageUrlBuilder.build(0, 0, model.imageurl),
                helper.getView<ImageView>(ViewIds.iv_search_user_head),
                DrawableResourceIds.base_room_default_head
            )
        }

        helper.setText(ViewIds.tv_search_user_name, model.nickname)
        val falseValue = false
        // The official badge shows only when role is exactly 2.
        helper.setGone(ViewIds.iv_offical_user, model.role != 2)
        helper.setGone(ViewIds.tv_search_user_id, falseValue)
    }
}
