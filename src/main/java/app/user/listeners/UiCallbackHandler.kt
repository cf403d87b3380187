/*
 * Implements four callback interfaces in one class, and each callback casts the stored target to a
 * different type, so the target must match whichever callback is wired up or the cast throws.
 * Load-more reloads the blocked list, a long press on a type 2103 chat message opens a copy popup,
 * an item click opens or closes a detail row in the tag grid, and accept puts one key/value pair
 * into an attributes builder. The tag click path keeps its state on the activity: selectedTypeId,
 * pendingIndex (the position of the inserted detail row) and lastIndex (the highlighted tag), all
 * -1 when nothing is open.
 */
package app.user.listeners

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.view.LayoutInflater
import android.view.View
import app.common.dialog.TextDialog
import app.res2.LayoutIds
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as OnChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.users.view.act.BlackListActivity
import com.norrira.lite.users.view.act.UserTagsActivity
import com.norrira.lite.users.view.view.UserTagItemView
import io.opentelemetry.api.common.AttributeKey
import java.util.function.BiConsumer
import io.opentelemetry.api.common.AttributesBuilder

class UiCallbackHandler(val target: Any) : OnItemChildLongClickListener, ClickCallback, OnChildClickListener,
    BiConsumer<Any?, Any?> {
    override fun onLoadMore() {
        val activity = target as BlackListActivity
        activity.loadBlockedList(false)
    }
    override fun onItemChildLongClick(adapter: ItemAdapter<*, *>, view: View, position: Int): Boolean {
        val chat = target as PrivateChatAdapter
        val item = adapter.getItem(position)
        if (item is ChatMessage) {
            if (item.type == 2103) {
                val popup = TextDialog(chat.context)

                // Inflated with no parent, so the whole popup view acts as the copy button.
                val view: View = LayoutInflater.from(popup.context).inflate(LayoutIds.room_dlg_msg_copy, null, false)
                view.setOnClickListener(CopyMessageClickListener(chat, item, popup))

                popup.setContentView(view)
                popup.show()
            }
        }
        // Returns true even for items that are not messages or are of other types, so every long
        // press is consumed.
        return true
    }
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val activity = target as UserTagsActivity
        val item: UserTagsActivity.TagTypeItem = adapter.getItem(position) as UserTagsActivity.TagTypeItem
        // Only type 1 items (tags) respond, so a click on an inserted type 2 detail row does
        // nothing.
        if (item.itemType != 1) {
            return
        }
        val tv = view as UserTagItemView
        // 当前点击的标签
        val typeId: Int = item.tagType.tagId
        // 是否是已在扩展区展开的标签
        if (activity.selectedTypeId == typeId) {
            // 已在扩展区，收起扩展区
            // 还原对应标签背景
            val ids: Collection<*>? = activity.selectedTags.get(typeId)
            // (x xor 1) flips the flag. A missing or empty selection for this tag gives 0 and any
            // selected ids give 1, which restores the tag's closed look.
            item.index = (if (ids == null || ids.isEmpty()) 1 else 0) xor 1
            // 移除之前插入的区域标签
            activity.tagItems.removeAt(activity.pendingIndex)
            adapter.notifyItemChanged(position)
            // 通知界面科数据更新
            adapter.notifyItemRemoved(activity.pendingIndex)
            // 重置参数
            activity.selectedTypeId = -1
            // All three go back to -1, and the else branch reads -1 as meaning that no detail row
            // exists.
            activity.pendingIndex = -1
            activity.lastIndex = -1
        } else {
            // 实际点击位置，如果已存在的标签区域在被点击标签区域之上，
            // 因为队列删除区域标签，所有排在后面的会前移position-1
            var itemIndex = position
            // Maps the click to the index it will have once the old detail row is removed. With a
            // row at 4 and a click at 6, itemIndex becomes 5.
            if (activity.pendingIndex != -1 && activity.pendingIndex < itemIndex) {
                itemIndex--
            }
            // 在标签所在行之后插入
            var anchorPosition = (itemIndex / 4 + 1) * 4
            // 避免数组越界；当pendingIndex已在列表中时减去1
            if (anchorPosition >= activity.tagItems.size) {
                // The anchor is the start of the next row of four, so itemIndex 5 gives (5/4+1)*4
                // = 8. When that is past the end, it is clamped to the list size, minus one if an
                // old detail row still counts in that size, because that row is removed before the
                // insert.
                anchorPosition = activity.tagItems.size
                if (activity.pendingIndex != -1) anchorPosition--
            }
            tv.setState(2)
            // 发生改变，还原上一个悬浮标签的背景，新标签作为悬浮
            if (activity.lastIndex != -1) {
                // The previously highlighted tag gets the same selection-based flip as in the
                // close branch, and only the adapter row is refreshed.
                val target = adapter.getItem(activity.lastIndex)
                if (target is UserTagsActivity.TagTypeItem) {
                    val id: Collection<*>? = activity.selectedTags.get(target.tagType.tagId)
                    target.index = 1 xor (if (id == null || id.isEmpty()) 1 else 0)

                    adapter.notifyItemChanged(activity.lastIndex)
                }
            }
            //不是重复点击同一个标签，此标签上一个已存在扩展区，新标签在被移动到当前位置
            if (anchorPosition != activity.pendingIndex) {
                // 移除上一个位置的区域标签
                if (activity.pendingIndex != -1) {
                    // The old row goes first, so an anchor computed in post-removal terms lands on
                    // the right slot.
                    activity.tagItems.removeAt(activity.pendingIndex)
                    adapter.notifyItemRemoved(activity.pendingIndex)
                }
                // 重新插入新的标签区域到当前标签右侧
                activity.tagItems.add(
                    anchorPosition,
                    UserTagsActivity.TagTypeItem(2, item.tagType)
                )
                adapter.notifyItemInserted(anchorPosition)
            } else {
                // 如果点击的是原本就存在于当前位置下的标签区域则更新内容
                val data: UserTagsActivity.TagTypeItem =
                    adapter.getItem(activity.pendingIndex) as UserTagsActivity.TagTypeItem
                // The detail row is already at the anchor, so it is reused and pointed at the new
                // tag type instead of being removed and inserted again.
                data.tagType = item.tagType
                adapter.notifyItemChanged(activity.pendingIndex)
            }
            // 更新为当前展开项并更新pendingIndex/lastIndex
            activity.selectedTypeId = typeId
            // These values describe the list after this click's changes and are what the next
            // click compares against.
            activity.pendingIndex = anchorPosition
            activity.lastIndex = itemIndex
        }
    }
    override fun accept(key: Any?, value: Any?) {
        val builder = target as AttributesBuilder
        // The unchecked cast lets any value go to the builder with its key. The value's type is
        // not checked here.
        builder.put(key as AttributeKey<Any?>, value)
    }
}
