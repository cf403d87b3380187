package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.room.binding.MusicListBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.keyboard2.KeyboardUtil as KeyBoardUtil
import app.common.util.LazyBinding
import app.chat.conversation.ChatEventObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.common.dialog.TextDialog
import app.util2.ClientFactoryRegistry
import kotlin.Lazy as LazyValue
import app.room.setting.MusicListAdapter
import app.room.setting.MusicListConfirmAction
import app.room.setting.MusicListItemClickListener
import app.room.setting.MusicSearchWatcher
import app.observer.ActivityEventObserver
import app.observer.PageObserver
import app.player.MusicPlayerManager
import app.room.request.MusicRepositoryHolder
import app.room.request.SearchMusicByNameJob
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.ui3.ResourceUtils
import app.ui3.ViewUtils

/**
 * Lists the player's playlist with search, edit mode, multi-select and delete. The adapter is
 * built on MusicPlayerManager.playlist, and both the title count and the Edit button's enabled
 * state follow either that list or the adapter's current data. setEditMode swaps the header text
 * and toggles the search bar, add button and select-all row, then resets the adapter to the full
 * playlist. Selection changes must be followed by updateSelectAllIcon and updateDeleteButton so
 * allSelected and the delete label stay in step. Search results arrive through LiveData filled by
 * a job on the view model's scope.
 */
class MusicListActivity : YLBaseActivity() {
    val mBinding by LazyBinding(MusicListBinding::class, this)
    lateinit var baseAdapter: MusicListAdapter
    lateinit var vm: MusicRepositoryHolder
    /**
     * True while the header's right text reads Cancel and the select-all row is shown; only
     * setEditMode changes it.
     */
    var editing = false
    /**
     * Cached result of updateSelectAllIcon. toggleSelectAll flips every item to its negation.
     */
    var allSelected = false
    lateinit var rightTv: TextView

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = ViewModelProvider(this)[MusicRepositoryHolder::class.java]
        // With the "add" extra set, the search screen is opened straight away on top of this one.
        if (intent.getBooleanExtra("add", false)) {
            startActivity(Intent(this, MusicSearchActivity::class.java))
        }
        setContentView(mBinding.root)
        // The initial count comes from the playlist. Later updates in updateCount use the
        // adapter's data size instead.
        pageHeader!!.setTitleText(ResourceUtils.getString2(StringResources.My_Music) + "(" + MusicPlayerManager.playlist.size + ")")
        pageHeader!!.applyDefaultStyle()
        rightTv = pageHeader!!.showRightText(ResourceUtils.getString2(StringResources.Edit))
        rightTv.setOnClickListener(this)
        mBinding.ivSelectAll.setOnClickListener(this)
        mBinding.tvSelectAll.setOnClickListener(this)
        mBinding.btDelete.setOnClickListener(this)
        mBinding.ivClear.setOnClickListener(this)
        ViewUtils.setGone(mBinding.llSelectAll)
        val layoutManager = FixLinearLayoutManager(this)
        mBinding.rvMusic.setLayoutManager(layoutManager)
        baseAdapter = MusicListAdapter(this, RoomLayoutRes.room_item_music_list, MusicPlayerManager.playlist)
        baseAdapter.setOnItemClickListener(MusicListItemClickListener(this))
        baseAdapter.setEmptyLayoutMatchParent(true)
        val emptyTips = ResourceUtils.getString2(StringResources.scan_music_empty_tips)
        val statusView = baseAdapter.pageStatusView
        // The status view may be absent, in which case the empty-state text and image are not set.
        if (statusView != null) {
            statusView.stateDesc = emptyTips
            statusView.stateIndex = DrawableIds.rooms_no_music
        }
        mBinding.rvMusic.setAdapter(baseAdapter)
        mBinding.btMusicAdd.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.etSearch.addTextChangedListener(MusicSearchWatcher(this))
        val event = LiveEventBus.get<Any>("room" + "44")
        event.observe(this, ChatEventObserver(1, this))
        MusicPlayerManager.stateLiveData.observe(this, ActivityEventObserver(2, this))
    }

    /**
     * Created lazily through the registry. The animation does a linear full turn around the view's
     * centre every 6000 ms and repeats Int.MAX_VALUE times, so in practice it never ends.
     */
    val rotateAnimation: LazyValue<Animation> = ClientFactoryRegistry.create {
        val oh = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        oh.setFillAfter(false)
        oh.setDuration(6000)
        oh.setInterpolator(LinearInterpolator())
        oh.setRepeatCount(Int.MAX_VALUE)
        oh
    }

    @Override
    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when (view.id) {
            ViewIds.btMusicAdd -> {
                startActivity(Intent(this, MusicSearchActivity::class.java))
            }

            ViewIds.tvSearch -> {
                search(mBinding.etSearch.getText().toString())
            }

            ViewIds.tvRight -> {
                setEditMode(!editing)
            }

            ViewIds.tvSelectAll -> {
                toggleSelectAll()
            }

            ViewIds.ivSelectAll -> {
                toggleSelectAll()
            }

            ViewIds.btDelete -> {
                val textDialog = TextDialog(this)
                textDialog.setContentRes(StringResources.delete_music_tips)
                // Neither dialog button closes the dialog on click by itself.
                textDialog.setRefuseButton(closeOnClick = false)
                textDialog.setConfirmButton(closeOnClick = false, callback = MusicListConfirmAction(this))
                textDialog.show()
            }

            ViewIds.ivClear -> {
                mBinding.etSearch.setText("")
            }
        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Only an empty playlist is handled here: Edit is disabled and the count and empty view
        // are refreshed.
        if (MusicPlayerManager.playlist.isEmpty()) {
            rightTv.setEnabled(false)
            updateCount()
        }
    }

    /**
     * Entering edit mode hides the keyboard and clears the search text. Both branches then reload
     * the full playlist into the adapter, so any filtered search result is replaced.
     */
    fun setEditMode(edit: Boolean) {
        editing = edit
        if (editing) {
            KeyBoardUtil.hideKeyboard(mBinding.etSearch)
            rightTv.setText(ResourceUtils.getString2(StringResources.Cancel))
            ViewUtils.setVisible(mBinding.llSelectAll)
            ViewUtils.setGone(mBinding.btMusicAdd)
            ViewUtils.setGone(mBinding.clSearch)
            mBinding.etSearch.setText("")
        } else {
            rightTv.setText(ResourceUtils.getString2(StringResources.Edit))
            ViewUtils.setVisible(mBinding.clSearch)
            ViewUtils.setVisible(mBinding.btMusicAdd)
            ViewUtils.setGone(mBinding.llSelectAll)
            // Leaving edit mode re-enables Edit only when the playlist still has items.
            rightTv.setEnabled(!MusicPlayerManager.playlist.isEmpty())
        }
        baseAdapter.setNewData(MusicPlayerManager.playlist)
        updateSelectAllIcon()
        updateDeleteButton()
    }

    /**
     * Same toggle rule as the select-all row: with 4 of 5 selected, allSelected is false and all
     * five become selected. Both the icon and the delete label are then recomputed.
     */
    fun toggleSelectAll() {
        baseAdapter.data.forEach {
            it.isSelect = !allSelected
        }
        baseAdapter.notifyDataSetChanged()
        updateSelectAllIcon()
        updateDeleteButton()
    }

    /**
     * Each call makes a fresh LiveData, runs the search job on the IO dispatcher and observes the
     * result for this activity's lifecycle. Results from an earlier search can still be delivered
     * after a newer one starts.
     */
    fun search(keyword: String) {
        val liveData = MutableLiveData<List<MusicInfo>>()
        vm.viewModelScope.launch(Dispatchers.IO) { SearchMusicByNameJob(liveData, vm, keyword)() }
        liveData.observe(this, PageObserver(this, 2))
    }

    fun updateCount() {
        baseAdapter.notifyDataSetChanged()
        // The count reflects whatever the adapter holds, which may be a search result rather than
        // the whole playlist.
        val count = baseAdapter.data.size
        // Zero hides the search bar but does not disable Edit here. Only a non-zero count enables
        // it.
        if (count == 0) {
            ViewUtils.setGone(mBinding.clSearch)
        } else {
            rightTv.setEnabled(true)
            ViewUtils.setVisible(mBinding.clSearch)
        }
        pageHeader!!.setTitleText(ResourceUtils.getString2(StringResources.My_Music) + "(" + count + ")")
        baseAdapter.showEmpty()
    }

    fun updateDeleteButton() {
        // For example, 3 selected items enable the button and label it with the delete text
        // followed by "(3)". With none selected, it shows "(0)" and is disabled.
        var selectCount = 0
        baseAdapter.data.forEach {
            if (it.isSelect){
                selectCount = selectCount + 1
            }
        }
        mBinding.btDelete.isEnabled = selectCount > 0
        mBinding.btDelete.text = "${ResourceUtils.getString2(StringResources.delete)}($selectCount)"
    }

    fun updateSelectAllIcon() {
        // The check starts at true and clears on any unselected item, so an empty adapter counts
        // as all selected and shows the selected icon.
        var isAllSelect = true
        baseAdapter.data.forEach {
            if (!it.isSelect){
                isAllSelect = false
            }
        }
        allSelected = isAllSelect
        if (isAllSelect){
            mBinding.ivSelectAll.setImageResource(DrawableIds.room_ic_music_add_selected)
        }else{
            mBinding.ivSelectAll.setImageResource(DrawableIds.room_ic_music_add_unselected)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
