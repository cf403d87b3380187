/*
 * Lets the user review and edit a set of tags grouped by type and hands the final selection back
 * to the caller. Tags passed in under "tags" are grouped by typeId into selectedTags. The full tag
 * list is fetched asynchronously into a LiveData that an observer consumes. refreshSelectedTags
 * rebuilds the row of selected chips from that map. finish flattens the map back into one list in
 * the result intent. The grid adapter and the observer both work on state held by this activity,
 * so the map and tagItems are the shared source of truth.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.observer.TagClickListener as OnTagChangeListener
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.TagListModel
import app.users.binding.UserTagsBinding
import app.common.util.LazyBinding
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTyped
import app.chat.listener.TeamClickListener as OnTagClickListener
import app.ui.gift.ChatItemClickListener
import app.main.handlers.RedPacketViewModel as DispatchObserver
import resources.DrawableIds2
import resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.user.listeners.UiCallbackHandler
import app.ui3.ResourceUtils
import app.user.viewmodel.fetchSessionCoroutine as FetchSessionCoroutine
import app.user.viewmodel.TagListEmitter
import app.user.viewmodel.loadTags
import app.user.viewmodel.UserInfoViewModel
import java.util.ArrayList
import java.util.LinkedHashMap

class UserTagsActivity : YLBaseActivity() {

    lateinit var viewModel: UserInfoViewModel
    lateinit var adapter: UserTagAdapter

    val tagChangeListener = OnTagChangeListener(3, this)
    private val onTagClickListener = OnTagClickListener(this, 2)

    // key: tagType, value: tags
    val selectedTags = LinkedHashMap<Int, MutableList<TagListModel.TagInfo>>()
    val tagItems = ArrayList<ItemTyped>()
    val tagBackgroundMap = LinkedHashMap<Int, Int>() // key:typeId, value:backgroundId

    var tagGroups: Map<Int, List<TagListModel.TagInfo>>? = null
    var selectedTypeId = -1
    var pendingIndex = -1
    var lastIndex = -1

    val binding by LazyBinding(UserTagsBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString(StringResources.Tag))
            applyDefaultStyle()
        }
        viewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)

        // 获取 Intent 中的数据
        intent.getParcelableArrayListExtra<TagListModel.TagInfo>("tags")?.forEach {
            if (!selectedTags.containsKey(it.typeId)) {
                selectedTags[it.typeId] = ArrayList()
            }
            selectedTags[it.typeId]!!.add(it)
        } ?: let {
            binding.hintTagText.visibility = View.VISIBLE
        }

        val layoutManager = GridLayoutManager(this, 4)
        binding.tagsList.layoutManager = layoutManager
        // The cast does not copy, so the adapter and tagItems share one list instance and changes
        // made to tagItems reach the adapter's data.
        adapter = UserTagAdapter(this, tagItems as ArrayList<TagTypeItem>)
        adapter.addChildClickViewIds(ResourceIds.userTagItemView)
        adapter.setOnItemChildClickListener { a, v, p -> UiCallbackHandler(this).onItemClick(a, v, p) }
        binding.tagsList.adapter = adapter

        // A fresh LiveData is created per screen; the success emitter posts into it, and the
        // observer below is bound to this activity's lifecycle.
        val data = MutableLiveData<ApiResult<TagListModel>>()
        viewModel.launchAsync(
            { value: TagListModel? -> viewModel.loadTags(value!!, data) },
            TagListEmitter(data, null),
            { FetchSessionCoroutine() },
        )
        data.observe(this, DispatchObserver(7, this))
    }

    /**
     * The result is always RESULT_OK, even when nothing is selected, in which case an empty list
     * is returned. Example: {1: [A, C], 2: [B]} returns [A, C, B].
     */
    override fun finish() {
        val list = ArrayList<TagListModel.TagInfo>()
        val result = Intent()
        selectedTags.values.takeIf { it.isNotEmpty() }?.let {
            it.forEach { tags ->
                if (tags.isNotEmpty()) {
                    list.addAll(tags)
                }
            }
        }
        result.putParcelableArrayListExtra("tags", list)
        setResult(android.app.Activity.RESULT_OK, result)
        super.finish()
    }

    /**
     * All chips are removed first, so repeated calls rebuild the row instead of appending
     * duplicates.
     */
    fun refreshSelectedTags() {
        binding.selectedTags.removeAllViews()
        selectedTags.forEach { (tagType, tags) ->
            val container = binding.selectedTags
            tags.forEach { tag ->
                val inflate = LayoutInflater.from(this)
                    .inflate(LayoutIds.users_item_user_tag_selected, null)
                val selected = inflate.findViewById<CheckedTextView>(ResourceIds.tv_tag_flow_selected)
                // Each chip is coloured by its tag type; types with no mapped background fall back
                // to the first drawable.
                val backgroundId = tagBackgroundMap[tagType] ?: tagBackgrounds[0]
                selected.setBackgroundResource(backgroundId)
                selected.isChecked = true
                selected.text = tag.tagName
                inflate.setOnClickListener(onTagClickListener)
                // The TagInfo is stored on the view so the shared click listener can tell which
                // tag was tapped.
                inflate.tag = tag
                container.addView(inflate)
            }
        }
        updateEmptyView()
        // The count is the number of chips, which is the total number of tags across all types,
        // not the number of types.
        binding.selectedTagText.text = String.format(
            ResourceUtils.getString(StringResources.Tag_edit_selected_tag),
            binding.selectedTags.childCount
        )
    }

    fun updateEmptyView() {
        if (binding.selectedTags.childCount == 0) {
            binding.hintTagText.visibility = View.VISIBLE
        } else {
            binding.hintTagText.visibility = View.GONE
        }
    }

    /**
     * Row model for the multi-type grid adapter; itemType selects the layout, and index starts at
     * 0 until it is set elsewhere.
     */
    class TagTypeItem(override val itemType: Int, var tagType: TagListModel.TagType) : ItemTyped {
        var index = 0
    }

    companion object {

        /**
         * Six background drawables are available as values for tagBackgroundMap; index 0 is also
         * the fallback.
         */
        val tagBackgrounds = intArrayOf(
            DrawableIds2.users_shape_bg_userinfo_tag_1,
            DrawableIds2.users_shape_bg_userinfo_tag_2,
            DrawableIds2.users_shape_bg_userinfo_tag_3,
            DrawableIds2.users_shape_bg_userinfo_tag_4,
            DrawableIds2.users_shape_bg_userinfo_tag_5,
            DrawableIds2.users_shape_bg_userinfo_tag_6,
        )
    }

}
