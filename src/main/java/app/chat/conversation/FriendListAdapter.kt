/*
 * Binds one FriendsList row of the friend search results: VIP and sex icons, the avatar, a name
 * highlighted where it matches the query, a secondary line showing the nickname or ID that
 * matched, an in-room badge and a divider. The query is read from owner.editTextView on every
 * bind, so each row reflects the text at the moment it was bound.
 */
package app.chat.conversation

import app.paging.adapter.BasePageAdapter
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import app.ui3.ViewUtils
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.res2.AppColors
import res.DrawableIds
import app.res4.StringResources
import app.res2.ViewIdRegistry
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils

class FriendListAdapter(val owner: FriendSearchFragment, context: Context, layoutResId: Int) :
    BasePageAdapter<Any>(context,layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item in this adapter must be a FriendsList, and anything else fails the cast.
        val listModel: FriendsList = item as FriendsList

        // Both fields must be positive, so vip = 1 with viplevel = 0 hides the icon.
        if (listModel.vip > 0 && listModel.viplevel > 0) {
            holder.setGone(ViewIdRegistry.iv_search_user_vip, false)
            holder.setImageResource(
                ViewIdRegistry.iv_search_user_vip,
                ResourceUtils.getAristocracyIcon(
                    listModel.vip,
                    listModel.viplevel
                )
            )
        } else {
            holder.setGone(ViewIdRegistry.iv_search_user_vip, true)
        }
        // The sex icon is shown first and hidden again only when sex is neither exactly "1" (male
        // drawable) nor "0" (female drawable).
        holder.setGone(ViewIdRegistry.iv_search_user_sex, false)
        if (listModel.sex.equals("1", false)) {
            holder.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_male)
        } else if (listModel.sex.equals("0", false)) {
            holder.setImageResource(ViewIdRegistry.iv_search_user_sex, DrawableIds.base_icon_female);
        } else {
            holder.setGone(ViewIdRegistry.iv_search_user_sex, true)
        }
        if (listModel.imageurl != null) {
            ImageLoader.load(
                ImageUrlBuilder.build(
                    0,
                    0,
                    listModel.imageurl
                ),
                holder.getView<ImageView>(ViewIdRegistry.iv_search_user_head),
                DrawableIds.base_room_default_head
            )
        }
        // The remark wins over the nickname when one is set
        val name = if (listModel.remark.isNullOrEmpty()) listModel.nickname else listModel.remark
        // A null name sets null text. Otherwise the raw query text is highlighted in green
        // wherever SpanTextUtils finds it in the name.
        holder.setText(
            ViewIdRegistry.tv_search_user_name,
            name?.let {
                SpanTextUtils.setColorSpan(
                    it,
                    owner.editTextView.getText().toString(),
                    ResourceUtils.getColor2(AppColors.color_green_0dc),
                    false
                )
            }
        )
        // The official badge shows only for role 2.
        holder.setGone(ViewIdRegistry.iv_offical_user, listModel.role != 2)
        val addItemView = holder.getView<TextView>(ViewIdRegistry.tv_search_user_id)
        // An empty or whitespace-only query hides the secondary line entirely.
        if (owner.editTextView.getText().toString().trim().isBlank()) {
            ViewUtils.setGone(addItemView)
        } else {
            ViewUtils.setVisible(addItemView)
            // With no remark, the title already shows the nickname, so only an ID match is shown,
            // checked case-sensitively. For example, prettyid 12345 with query "234" gives
            // ID:12345, while query "9" hides the line.
            if (listModel.remark.isNullOrBlank()) {
                if (listModel.prettyid.toString().contains(
                        owner.editTextView.getText().toString().trim(),
                        false
                    )
                ) {
                    addItemView.setText(
                        SpanTextUtils.setColorSpan(
                            "ID:" + listModel.prettyid,
                            owner.editTextView.getText().toString(),
                            ResourceUtils.getColor2(AppColors.color_green_0dc),
                            false
                        )
                    )
                } else {
                    ViewUtils.setGone(addItemView)
                }
            } else {
                // With a remark in the title, the nickname is tried first, ignoring case, and then
                // the ID. A null nickname becomes empty and never contains the non-blank query.
                val nickname: String = listModel.nickname ?: ""
                if (nickname.contains(
                        owner.editTextView.getText().toString().trim(),
                        true
                    )
                ) {
                    addItemView.setText(
                        SpanTextUtils.setColorSpan(
                            ResourceUtils.getString2(StringResources.users_friend_user_name) + " " + listModel.nickname,
                            owner.editTextView.getText().toString(),
                            ResourceUtils.getColor2(AppColors.color_green_0dc),
                            true
                        )
                    )
                } else if (listModel.prettyid.toString().contains(
                        owner.editTextView.getText().toString().trim(),
                        false
                    )
                ) {
                    addItemView.setText(
                        SpanTextUtils.setColorSpan(
                            "ID:" + listModel.prettyid,
                            owner.editTextView.getText().toString(),
                            ResourceUtils.getColor2(AppColors.color_green_0dc),
                            false
                        )
                    )
                } else {
                    ViewUtils.setGone(addItemView)
                }
            }
        }
        holder.setGone(ViewIdRegistry.iv_in_room, !listModel.isInRoom)

        // Hides the divider under the last row. With 5 items, adapter position 4 gives 4 + 1 == 5,
        // and a layout position equal to the size also counts as last.
        if (holder.getAdapterPosition() + 1 == data.size || holder.getLayoutPosition() == data.size) {
            holder.setGone(ViewIdRegistry.v_friend_line, true)
        } else {
            holder.setGone(ViewIdRegistry.v_friend_line, false)
        }
    }
}
