/*
 * Binds two row types of UserTagsActivity.TagTypeItem. Type 1 shows a group heading in a
 * UserTagItemView, and type 2 fills a FlowLayout with one checkable view per tag in that group.
 * Tag data, background choices and the click listener are all read from the owning activity, so
 * the adapter keeps no tag state of its own.
 */
package com.norrira.lite.users.view.act

import android.view.LayoutInflater
import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.norrira.lite.R
import com.norrira.lite.users.view.view.UserTagItemView

class UserTagAdapter(
    private val activity: UserTagsActivity,
    data: ArrayList<UserTagsActivity.TagTypeItem>
) : BaseMultiItemQuickAdapter<UserTagsActivity.TagTypeItem, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.users_item_edit_tags)
        addItemType(2, R.layout.users_item_edit_tags_flow)
    }

    override fun convert(holder: BaseViewHolder, item: UserTagsActivity.TagTypeItem) {
        when (item.itemType) {
            1 -> {
                val tagView = holder.getView<UserTagItemView>(R.id.userTagItemView)
                val tagName = item.tagType.tagName
                tagView.setData(tagName, item.tagType.icon).also {
                    tagView.setState(item.index)
                }
            }

            2 -> {
                val flexboxLayout = holder.getView<FlowLayout>(R.id.flTags)
                tagGrouInn(item, activity = activity, flexboxLayout)
            }
        }

    }

    private fun tagGrouInn(
        item: UserTagsActivity.TagTypeItem,
        activity: UserTagsActivity,
        fl: FlowLayout,
    ) {
        // When tagGroups is null or has no entry for this tagId, the method does nothing to the
        // FlowLayout.
        activity.tagGroups?.get(item.tagType.tagId)?.also {
            val tagGroupId = item.tagType.tagId
            val inflater = LayoutInflater.from(activity)
            // Holders are reused, so old tag views are cleared before the group's tags are added
            // again.
            fl.removeAllViews()
            it.forEach {
                val view = inflater.inflate(R.layout.users_item_user_tag_normal, null)
                view.findViewById<CheckedTextView>(R.id.tv_tag_flow).apply {
                    setBackgroundResource(
                        activity.tagBackgroundMap[tagGroupId] ?: UserTagsActivity.tagBackgrounds[0]
                    )
                    isChecked = it.isSelected
                    text = it.tagName
                }
                view.setOnClickListener(activity.tagChangeListener)
                // The tag object is attached to its view so the activity's shared
                // tagChangeListener can tell which tag was tapped.
                view.tag = it
                fl.addView(view)
            }
        }
    }


}
