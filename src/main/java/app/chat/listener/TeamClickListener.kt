/*
 * One click handler serves three screens: it opens a profile, opens or quickly creates a room, or
 * removes a tag chip in the tag editor. In the tag branch the clicked view carries its TagInfo as
 * its view tag. The handler keeps the chip container, the counter text, the selectedTags map and
 * the adapter rows in step.
 */
package app.chat.listener

import android.view.View
import app.account.AppServices
import app.chat.viewmodel.ChatDataViewModel
import app.rank.ui.MainRoomFragment
import app.rank.ui.QuickCreateRoomObserver
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.users.view.act.UserTagsActivity

/**
 * kind selects the branch and the type target is cast to: 0 NorriraTeamActivity, 1 MainRoomFragment,
 * anything else UserTagsActivity. A mismatch throws ClassCastException.
 */
class TeamClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as NorriraTeamActivity
                val userId = activity.teamId
                // The team id is passed as the profile's userId.
                val postcard = ARouter.getInstance().build("/users/user_info_act")
                postcard.withString("userId", userId).withBoolean("addFriend", false).navigation(activity)
            }
            1 -> {
                val fragment = target as MainRoomFragment
                val currentRoom = fragment.currentRoom
                if (currentRoom != null) {
                    fragment.openRoom(fragment.requireHostContext(), currentRoom)
                } else {
                    // With no current room, a quick room is created from the logged-in user's
                    // avatar and nickname, using empty strings if there is no user. The result is
                    // observed for the lifetime of the fragment's view.
                    val user = AppServices.accountService.getLoginLiveData().value
                    fragment.sharedViewModel.createQuickRoomData(user?.headUrl.orEmpty(), user?.nickname.orEmpty())
                        .observe(fragment.viewLifecycleOwner, QuickCreateRoomObserver(fragment, user))
                }
            }
            else -> {
                val activity = target as UserTagsActivity
                // The chip is removed before counting, so the counter shows what remains; for
                // example, 3 chips before the click gives 2.
                activity.binding.selectedTags.removeView(v)
                activity.updateEmptyView()
                val binding = activity.binding
                val format = String.format(
                    ResourceUtils.getString(StringResources.Tag_edit_selected_tag),
                    activity.binding.selectedTags.getChildCount()
                )
                binding.selectedTagText.setText(format)
                val tagInfo = v.getTag() as TagListModel.TagInfo
                tagInfo.isSelected = false
                val tagsMap = activity.selectedTags
                val tagList = tagsMap.get(tagInfo.typeId) as MutableList<TagListModel.TagInfo>?
                tagList?.remove(tagInfo)
                val tags = tagsMap.get(tagInfo.typeId)
                // Once the type has no selected tags left, every header row (itemType 1) with that
                // tagId has its index reset to 0 and is redrawn, except the row at lastIndex.
                if (tags == null || tags.isEmpty()) {
                    for ((typeIndex, typeWrapper) in activity.tagItems.withIndex()) {
                        val wrapper = typeWrapper as UserTagsActivity.TagTypeItem
                        if (wrapper.itemType == 1 && wrapper.tagType.tagId == tagInfo.typeId && activity.lastIndex != typeIndex) {
                            wrapper.index = 0
                            activity.adapter.notifyItemChanged(typeIndex)
                        }
                    }
                }
                // If the tag belongs to the type currently shown, the row at pendingIndex is
                // redrawn too.
                if (tagInfo.typeId == activity.selectedTypeId) {
                    activity.adapter.notifyItemChanged(activity.pendingIndex)
                }
            }
        }
    }
}
