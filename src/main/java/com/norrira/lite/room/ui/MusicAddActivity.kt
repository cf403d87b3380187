/*
 * Shows a selectable list of music items from a MusicFolder delivered over the event bus, with a
 * select-all toggle in a row and a Done action in the header. updateSelectAllState derives
 * allSelected and the icon from the adapter's items. The select-all click flips every item to the
 * opposite of allSelected and then recomputes it. finish() hands the first item's file path back
 * on another bus channel.
 */
package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.room.binding.MusicAddBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.common.util.LazyBinding
import app.rank.ui.LiveEventBusHelper
import app.room.setting.MusicFolder
import app.room.setting.MusicSelectAdapter
import app.room.setting.ViewClickHandler
import app.room.ui2.MusicSelectItemClickListener
import app.observer.ObserverDispatcher2
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.ui3.ResourceUtils

class MusicAddActivity : YLBaseActivity() {
    val binding by LazyBinding(MusicAddBinding::class, this)
    lateinit var baseAdapter: MusicSelectAdapter
    /**
     * Cached result of the last updateSelectAllState call. The select-all click reads it to decide
     * which way to flip every item, so it must be refreshed after any selection change.
     */
    var allSelected = false

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pageHeader?.setTitle(StringResources.Add_Music)
        pageHeader?.applyDefaultStyle()
        val tv = pageHeader?.showRightText(ResourceUtils.getString2(StringResources.Done))
        tv?.setOnClickListener(ViewClickHandler(0, this))
        binding.llSelectAll.setOnClickListener(this)
        val layoutManager = FixLinearLayoutManager(this)
        binding.rvMusicAdd.setLayoutManager(layoutManager)
        baseAdapter = MusicSelectAdapter(this, RoomLayoutRes.room_item_music_add)
        baseAdapter.setOnItemClickListener(MusicSelectItemClickListener(this))
        binding.rvMusicAdd.setAdapter(baseAdapter)
        // Sticky observation means a MusicFolder posted before this activity subscribed is still
        // delivered once the activity is started.
        val observable: Observable<MusicFolder> = LiveEventBus.get("room" + "42", MusicFolder::class.java)
        observable.observeSticky(this, ObserverDispatcher2(this, 3) as Observer<MusicFolder>)
    }

    /**
     * The check starts at true and clears on any unselected item. For example, three items with
     * one unselected give false. An empty list stays true and shows the selected icon.
     */
    fun updateSelectAllState() {
        var allSelected = true
        baseAdapter.data.forEach{
            if (!it.isSelect){
                allSelected = false
            }
        }
        this.allSelected = allSelected
        if (allSelected){
            binding.ivSelectAll.setImageResource(DrawableIds.room_ic_music_add_selected)
        }else{
            binding.ivSelectAll.setImageResource(DrawableIds.room_ic_music_add_unselected)
        }
    }

    @Override
    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when(view.id){
            ViewIds.llSelectAll ->{
                // Every item is set to the negation of the cached state. With 2 of 3 selected,
                // allSelected is false, so all three become selected; pressing again clears all
                // three.
                baseAdapter.data.forEach {
                    it.isSelect = !allSelected
                }
                baseAdapter.notifyDataSetChanged()
                // Recomputes allSelected from the new item states so the next click flips back.
                updateSelectAllState()
            }
        }
    }

    @Override
    override fun finish() {
        super.finish()
        // Only the first item's file path, its folder's path, is posted after the activity has finished.
        baseAdapter.data.firstOrNull()?.let {
            LiveEventBusHelper.getEvent("room", "43", "get(\"room\$key\")").post(it.filePath)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
