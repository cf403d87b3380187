/*
 * Acts as a LiveData observer that dispatches on kind and casts listener to the screen or UI
 * controller each branch expects, so a kind paired with the wrong listener fails with
 * ClassCastException. Branches 0 to 4 ignore the emitted value and only act on the UI or services.
 * Branches 5, 6 and the default read the value as a nullable Boolean or an ApiResult. The default
 * branch is the most involved: it merges a fetched tag list with the tags the activity already has
 * selected and then redraws the list.
 */
package app.main.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.ui.RoomReAnnouncementActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.model.BalanceModel
import com.norrira.lite.users.view.act.StickyCardActivity
import com.norrira.lite.users.view.act.UserTagsActivity
import app.account.AppServices
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.observer.AccountSwitchHelper
import app.rank.ui.MainRoomFragment
import res.DrawableIds
import app.res4.StringResources
import app.moderation.ServerErrorHandler
import app.res4.StringResources as StoreStringResources
import app.ui3.ResourceUtils

class RedPacketViewModel(
    val kind: Int,
    val listener: View.OnClickListener
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = listener as MainActivity
                val intent = Intent(activity, MainService::class.java)
                // The service is started as well as bound, so under Android's rules it keeps
                // running after the activity unbinds.
                activity.startService(intent)
                // bindService returns whether the binding was set up, and that result is kept in
                // serviceBound.
                activity.serviceBound = activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE)
                // Removes every observer the activity registered on serviceReadyData, so this
                // start-and-bind runs only on the first emission.
                activity.serviceReadyData?.removeObservers(activity)
            }
            1 -> {
                val fragment = listener as MainRoomFragment
                fragment.refreshFragments()
            }
            2 -> {
                val activity = listener as RoomReAnnouncementActivity
                ToastUtils.show(StringResources.success)
                activity.finish()
            }
            3 -> {
                val controller = listener as RoomCenterUiController
                controller.scrollChatToBottom()
            }
            4 -> {
                val controller = listener as RoomFrameUiController
                val msg = ResourceUtils.getString(StringResources.room_mic_locked)
                val dialog = TextDialog(controller.activity)
                // Differs from UserInfoEditBinding's kind 4 only in the message string shown.
                AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, msg)
            }
            5 -> {
                val controller = listener as RoomTopUiController
                val showJoin = value as Boolean?
                val imageView = controller.likeJoinIcon
                // The value has three states: null clears the icon, true shows the join image, and
                // false shows the follow image.
                when (showJoin) {
                    null -> imageView.setImageDrawable(null)
                    true -> imageView.setImageResource(DrawableIds.room_ic_room_top_join)
                    false -> imageView.setImageResource(DrawableIds.room_ic_room_top_follow)
                }
            }
            6 -> {
                val activity = listener as StickyCardActivity
                val it = value as ApiResult<*>
                // A success with null data does nothing, and a failure goes to ServerErrorHandler
                // with the ApiResult's error.
                if (it.isSuccess) {
                    val data = it.data as BalanceModel?
                    if (data != null) {
                        val balance = data.balance
                        // 更新余额LiveData
                        AppServices.accountService.getCoin().value = balance
                        // 显示成功提示
                        ToastUtils.show(StoreStringResources.Store_Top_purchase_successful)
                        // Reloads the screen only after the shared coin LiveData holds the new
                        // balance.
                        activity.loadData()
                    }
                } else {
                    ServerErrorHandler.handleError(activity, it.apiError)
                }
            }
            else -> {
                val activity = listener as UserTagsActivity
                val it = value as ApiResult<*>
                val backgrounds = UserTagsActivity.tagBackgrounds
                if (it.isSuccess) {
                    // The non-null assertions here and on the tag list throw if a successful
                    // result carries no data.
                    val listModel = it.data!! as TagListModel
                    activity.tagGroups = listModel.transformedData
                    val tags = listModel.data!!
                    for ((index, tag) in tags.withIndex()) {
                        // Backgrounds cycle through the first five entries by index, so the
                        // seventh tag (index 6) gets backgrounds[1]; tagBackgrounds needs at least
                        // five entries.
                        activity.tagBackgroundMap[tag.tagId] = backgrounds[index % 5]
                    }
                    activity.refreshSelectedTags()
                    val items = activity.tagItems
                    // Each fetched tag is wrapped as a type-1 item and appended after any items
                    // already in the list.
                    items.addAll(tags.map {
                        UserTagsActivity.TagTypeItem(1, it)
                    })
                    val groups = activity.tagGroups
                    if (groups != null) {
                        // selectedTags is keyed by the same id used to look up the group, and the
                        // same id is matched against each item's tagType.tagId.
                        for (entry in activity.selectedTags) {
                            val tagId = entry.key
                            val group = groups[tagId] as MutableList<TagListModel.TagInfo>?
                            for (tag in entry.value) {
                                var set = false
                                // Equality uses ==, and the loop continues after a match, so every
                                // equal entry in the group is replaced by the selected instance.
                                // That instance is also marked selected.
                                group?.forEachIndexed { index, it ->
                                    if (tag == it) {
                                        // 用已选中的标签替换相同的标签
                                        group[index] = tag
                                        tag.isSelected = true
                                        set = true
                                    }
                                }
                                // Once a selected tag matches something in its group, every item
                                // with that group's id gets index 1.
                                if (set) {
                                    (items as List<UserTagsActivity.TagTypeItem>).forEach {
                                        if (it.tagType.tagId == tagId) {
                                            it.index = 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // One full refresh runs after all of the list, map and group changes are done.
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
