package app.chat.listener

import android.widget.ImageView
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res2.AppColors
import app.res2.DrawableIds
import app.res2.ViewIdRegistry
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.text.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.chat.ui.act.AddFriendsActivity

/**
 * Rows are recycled, so each bind sets every view's visibility both ways. The activity is kept so
 * each bind reads the current search keyword.
 */
class SearchUsersAdapter(val activity: AddFriendsActivity, layoutResId: Int) :
    BasePageAdapter<Any>(activity, layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val node = item as SearchUserModel
        //设置vip等级图标
        if(item.vip>0) {
            // Setting the VIP icon visible here undoes a hide left by a recycled row from a
            // non-VIP user.
            helper.setGone(ViewIdRegistry.iv_search_user_vip,false)
            helper.setImageResource(ViewIdRegistry.iv_search_user_vip, ResourceUtils.getAristocracyIcon(item.vip, item.viplevel))
        }else{
            helper.setGone(ViewIdRegistry.iv_search_user_vip,true)
        }

        // The sex icon is shown by default and hidden only when sex is neither "1" nor "0".
        helper.setGone(ViewIdRegistry.iv_search_user_sex, false)
        //使用sex值判断显示男女图标
        if (StringUtils.isEqual(item.sex, "1", false)) {
            helper.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_male)
        }else if(StringUtils.isEqual(item.sex, "0", false)) {
            helper.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_female)
        }else {
            helper.setGone(ViewIdRegistry.iv_search_user_sex, true)
        }

        val headurl = node.headurl
        if (headurl != null) {
            ImageLoader.load(headurl, helper.getView<ImageView>(ViewIdRegistry.iv_search_user_head), DrawableIds.base_room_default_head)
        }

        val key = activity.searchKeyword
        if(key!=null) {
            // Parts of the nickname matching the keyword are coloured green. A null nickname
            // passes null text.
            if (helper.setText(
                    ViewIdRegistry.tv_search_user_name,
                    if(node.nickname!=null){ SpanTextUtils.setColorSpan(node.nickname!!, key, ResourceUtils.getColor2(AppColors.color_green_0dc), true)}else{null}
                ) == null
            ) {
                helper.setText(ViewIdRegistry.tv_search_user_name, node.nickname)
            }
        }else{
            helper.setText(ViewIdRegistry.tv_search_user_name, node.nickname)
        }
        //官方icon显示
        helper.setGone(ViewIdRegistry.iv_offical_user, node.role!=2)

        //隐藏用户ID
        helper.setGone(ViewIdRegistry.tv_search_user_id, true)
    }
}
