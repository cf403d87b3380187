/*
 * Dispatches a click to one of four handlers, picked by `kind`, casting the wrapped listener to
 * the screen that handler works on. The handlers open search, start watching a cached config
 * value, or scroll the chat to the bottom and hide the new-message bar. The fourth toggles a user
 * tag, keeping a per-type map of selected tags within a total of six.
 */
package app.observer

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import app.resources.ResourceIds
import app.ui3.setGone
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.main.view.act.MainSearchActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.users.view.act.UserTagsActivity
import app.base.util.WebConfigCache
import app.rank.ui.MainRoomFragment

class TagClickListener(
    @JvmField val kind: Int,
    @JvmField val listener: View.OnClickListener,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Every click adds another observer of `type3Live` on this activity, so repeated
            // clicks stack observers.
            0 -> handleBack2LoginMethod(listener as LoginByPhoneActivity)
            1 -> handleSearchClicked(listener as MainRoomFragment)
            2 -> handleBottomClick(listener as RoomCenterUiController)
            else -> handleTagClick(listener as UserTagsActivity, view)
        }
    }
}

private fun handleSearchClicked(
    fragment: MainRoomFragment
) {
    val context = fragment.requireHostContext()
    context.startActivity(Intent(context, MainSearchActivity::class.java))
}

private fun handleBack2LoginMethod(
    activity: LoginByPhoneActivity
) {
    WebConfigCache.type3Live.observe(activity, ChangeObserver(activity, 0))
}

private fun handleBottomClick(
    controller: RoomCenterUiController
) {
    controller.scrollChatToBottom()
    // The new-message bar is hidden only after the chat has been scrolled down.
    controller.newMessageLayout.setGone()
}

private fun handleTagClick(
    activity: UserTagsActivity,
    view: View
) {
    // The clicked view must carry a `TagInfo` as its tag and contain a `CheckedTextView`, or this
    // cast or the `!!` throws.
    val tagInfo = view.tag as TagListModel.TagInfo
    val flowLayout = view.findViewById<CheckedTextView>(ResourceIds.tv_tag_flow)!!
    val selectedMap = activity.selectedTags
    // Creating the list for this type first makes the `MutableList` casts below always find a
    // list.
    if (selectedMap[tagInfo.typeId] == null) {
        selectedMap[tagInfo.typeId] = mutableListOf()
    }
    // The count covers the selected tags of every type, not just the clicked tag's type.
    var selectedTagCount = 0
    selectedMap.values.forEach {
        selectedTagCount += it.size
    }
    var checkEnabled = false
    // Deselecting is always allowed; selecting is allowed only while fewer than six tags are
    // chosen in total, so with six selected a click on an unselected tag changes nothing.
    if (tagInfo.isSelected) {
        (selectedMap[tagInfo.typeId] as MutableList).remove(tagInfo)
        activity.refreshSelectedTags()
        checkEnabled = true
    } else if (selectedTagCount < 6) {
        (selectedMap[tagInfo.typeId] as MutableList).add(tagInfo)
        activity.refreshSelectedTags()
        checkEnabled = true
    }
    // `refreshSelectedTags` has already run by this point, before the check mark flips and
    // `isSelected` is updated to match it.
    if (checkEnabled) {
        flowLayout.isChecked = !flowLayout.isChecked
        tagInfo.isSelected = flowLayout.isChecked
    }
}
