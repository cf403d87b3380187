/*
 * Binds one SearchUserModel into a result row and highlights the fragment's current search text in
 * the nickname and ID. The VIP icon, sex icon, avatar and official badge follow the same rules as
 * in the recommend list. The ID text depends on isprettyid, and highlighting is applied only when
 * the parent SearchUserFragment has a non-null searchText.
 */
package app.rank.ui

import android.widget.ImageView
import android.content.Context
import android.widget.TextView
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.remote.ImageUrlBuilder
import app.res3.ColorResourceIds
import app.res3.DrawableResourceIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.TextViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.SearchUserModel

class SearchUserAdapter(val parent: SearchUserFragment, context: Context, layoutResId: Int) : BasePageAdapter<Any>(context, layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val model = item as SearchUserModel
        if (model.vip > 0) {
            helper.setGone(ViewIds.iv_search_user_vip, false)
            helper.setImageResource(ViewIds.iv_search_user_vip, ResourceUtils.getAristocracyIcon(model.vip,model.viplevel))
        } else {
            helper.setGone(ViewIds.iv_search_user_vip, true)
        }
        helper.setGone(ViewIds.iv_search_user_sex, false)
        if ("1" == model.sex) {
            helper.setImageResource(ViewIds.iv_search_user_sex, DrawableResourceIds.base_icon_male)
        } else if ("0" == model.sex) {
            helper.setImageResource(ViewIds.iv_search_user_sex, DrawableResourceIds.base_icon_female)
        } else {
            helper.setGone(ViewIds.iv_search_user_sex, true)
        }
        if (model.headurl != null) {
            ImageLoader.load(
                ImageUrlBuilder.build(0, 0, model.headurl),
                helper.getView<ImageView>(ViewIds.iv_search_user_head),
                DrawableResourceIds.base_room_default_head
            )
        }
        helper.setGone(ViewIds.iv_offical_user, model.role != 2)
        helper.setGone(ViewIds.tv_search_user_id, false)

        var idStr: String? = null
        val tvSearchUserId = helper.getView<TextView>(ViewIds.tv_search_user_id)
        // With isprettyid equal to 1 the bare idx is shown with the pretty-id icon at its end.
        // Otherwise the text gets an "ID:" prefix and the end icon is cleared, so for idx 123 the
        // row reads "ID:123".
        if (model.isprettyid == 1) {
            idStr = "${model.idx}"
            TextViewUtils.setDrawableEndCompat(tvSearchUserId,
                ResourceUtils.getDrawable2(DrawableResourceIds.main_icon_pretty_id)
            )
        } else {
            idStr = "${"ID:"}${model.idx}"
            TextViewUtils.setDrawableEndCompat(tvSearchUserId, null)
        }

        //搜索高亮
        val keyword = parent.searchText
        // Both spans use the same green colour and match against the same keyword, so one search
        // term can light up the name, the ID, or both.
        if (keyword != null) {
            // A null nickname leaves replaceNameRes null, and that null is what goes into the name
            // view.
            var replaceNameRes = model.nickname?.let {
                SpanTextUtils.setColorSpan(
                    it,
                    keyword,
                    ResourceUtils.getColor2(ColorResourceIds.color_green_0dc), true
                )
            }
            helper.setText(ViewIds.tv_search_user_name, replaceNameRes)

            // The span is built on the displayed ID text, "ID:" prefix included, so a keyword that
            // matches the prefix is highlighted as well.
            var replaceidRes = SpanTextUtils.setColorSpan(
                idStr.toString(),
                keyword,
                ResourceUtils.getColor2(ColorResourceIds.color_green_0dc), true
            )
            if (helper.setText(ViewIds.tv_search_user_id, replaceidRes) == null){
                helper.setText(ViewIds.tv_search_user_name, model.nickname)
                helper.setText(ViewIds.tv_search_user_id, idStr)
            }

        } else {
            // With no keyword, plain nickname and ID text are set, which also clears spans left
            // over from a recycled row.
            helper.setText(ViewIds.tv_search_user_name, model.nickname)
            helper.setText(ViewIds.tv_search_user_id, idStr)
        }
    }
}
