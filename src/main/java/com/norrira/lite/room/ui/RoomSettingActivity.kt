/*
 * Builds the room settings screen as a list of nine rows whose values are read once from the
 * shared RoomStateService singleton when the activity is created. Each row is a RoomSettingModel
 * with its own click listener. The rows are stored both in the adapter's list and in itemsById,
 * keyed by row id. After the list is shown, observers are attached to the service's LiveData
 * fields, so later changes to those fields reach this activity.
 */
package com.norrira.lite.room.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.web.browser.ToolbarClickListener
import app.chat.viewmodel.ChatDataViewModel
import app.room.ui2.AnnouncementOpenListener
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.service.RoomStateService
import app.chat.conversation.NavigationClickListener
import app.room.binding.RoomSettingBinding
import app.common.dialog.ClickHandler
import app.rank.ui.LiveDataObserver as EventDispatchObserver
import app.rank.ui.MultiEventObserver
import app.observer.ActivityObserver
import app.observer.ChangeDispatcher
import app.observer.ClickActionDispatcher
import app.observer.LiveDataObserver3 as IndexedLiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.PageEventObserver
import app.observer.RoomEventObserver
import app.observer.SwitchObserver
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.room.setting.LiveDataObserver
import app.room.setting.MembershipFeeClickListener
import app.room.setting.MicNumberClickListener
import app.room.setting.MultiActionClickListener
import app.room.setting.RoomAvatarClickListener
import app.room.setting.RoomSettingAdapter
import app.room.setting.RoomSettingModel
import app.room.setting.RoomEventObserver2 as SettingEventObserver
import app.ui3.ResourceUtils
import app.common.util.LazyBinding as BindingLazy
import app.room.request.RoomMicSender

class RoomSettingActivity : YLBaseActivity() {


    /**
     * Assigned in onCreate before the recycler view is given it, so it must not be read before
     * onCreate runs.
     */
    lateinit var baseAdapter: RoomSettingAdapter

    /**
     * Resolves through this activity's own store, factory and creation extras, so the
     * ChatDataViewModel instance is scoped to this activity.
     */
    val viewModelLazy = ViewModelLazy(ChatDataViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    private lateinit var roomSettingViewModel: RoomMicSender

    /**
     * Both defaults of 2 are kept only when the service's tabIndex or sortMode holds null.
     */
    var micCount = 2
    var luckyRangeType = 2

    /**
     * A linked map keeps insertion order, so its ids run 0 to 8 in display order. It holds the
     * same model objects that go to the adapter, so a lookup by id returns the row object the
     * adapter was given. A repeated id would overwrite the earlier entry.
     */
    val itemsById = linkedMapOf<Int, RoomSettingModel>()


    private val viewBindingLazy: BindingLazy<RoomSettingBinding> = BindingLazy(RoomSettingBinding::class, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBindingLazy.value.root)

        // ViewModelProvider(this) scopes the RoomMicSender to this activity.
        roomSettingViewModel = ViewModelProvider(this)[RoomMicSender::class.java]
        pageHeader?.setTitleText(getString(StringResources.room_setting))
        pageHeader?.applyDefaultStyle()
        val layoutRes = RoomLayoutRes.room_setting
        baseAdapter = RoomSettingAdapter(this, layoutRes)
        val viewBinding = viewBindingLazy.value
        viewBinding.recyclerView.layoutManager = FixLinearLayoutManager(this)
        viewBinding.recyclerView.adapter = baseAdapter


        // Snapshot of current values used only to build the first list; later changes arrive
        // through the observers registered below.
        val roomService = RoomStateService.getInstance()
        val titleText = roomService.titleText.value
        val subtitleText = roomService.subtitleText.value
        val statusText = roomService.statusText.value
        val selectedTag = roomService.selectedTag.value
        // A null value counts as false, so the mic permission row then shows Members Only.
        val isEveryone = roomService.expanded.value ?: false
        // dismissed must already hold a value here because of the non-null assertion. When it is
        // true, the mic number row shows "10"; otherwise it shows "5".
        val expanded = roomService.dismissed.value!!
        val counterValue = roomService.counterValue.value
        micCount = roomService.tabIndex.value ?: 2
        luckyRangeType = roomService.sortMode.value ?: 2
        val order = roomService.order.value

        // A micCount of 0 or less disables the lucky number row and shows the room_free text; for
        // example, 3 gives an enabled row showing "3".
        val enabled = micCount > 0
        val micText = if (micCount > 0) micCount.toString() else getString(StringResources.room_free)
        // The range depends only on luckyRangeType: 2 gives "0~99" and 3 gives "0~999", while any
        // other value, such as 1, gives "0~9".
        val micRangeText = when (luckyRangeType) {
            2 -> "0~99"
            3 -> "0~999"
            else -> "0~9"
        }
        // Nine rows with ids 0 to 8. Only the membership fee row sets isCoin, only the bonus row
        // sets isWage, and only the lucky number row carries content2 and a computed enabled flag.
        val listOf = arrayListOf(*arrayOf(
            RoomSettingModel(0, ResourceUtils.getString(StringResources.room_Profile_Photo), null, isCoin = false, imgUrl = titleText, itemClickListener = RoomAvatarClickListener(this)), RoomSettingModel(1, ResourceUtils.getString(StringResources.room_Room_Name), subtitleText, false, null, itemClickListener = ToolbarClickListener(this, 2)), RoomSettingModel(2, ResourceUtils.getString(StringResources.room_Announcement), statusText, false, null, itemClickListener = AnnouncementOpenListener(this)), RoomSettingModel(3, ResourceUtils.getString(StringResources.Tag), selectedTag?.tagName, false, null, itemClickListener = NavigationClickListener(this, 1)), RoomSettingModel(4, ResourceUtils.getString(StringResources.room_take_mic_permission), ResourceUtils.getString(
                if (isEveryone) StringResources.room_Everyone else StringResources.room_Members_Only
            ), false, null, itemClickListener = ClickHandler(2, this)), RoomSettingModel(5, ResourceUtils.getString(StringResources.room_Number_of_Mic), if (expanded) "10" else "5", false, null, itemClickListener = MicNumberClickListener(this)), RoomSettingModel(6, ResourceUtils.getString(StringResources.room_Membership_Fee), counterValue?.toString(), isCoin = true, imgUrl = null, itemClickListener = MembershipFeeClickListener(this)), RoomSettingModel(7, ResourceUtils.getString(StringResources.room_lucky_number), micText, enabled, null, itemClickListener = MultiActionClickListener(this, 0), content2 = micRangeText), RoomSettingModel(8, ResourceUtils.getString(StringResources.room_Bonus), order?.toString(), false, null, itemClickListener = ClickActionDispatcher(2, this), isWage = true)))
        listOf.forEach { itemsById[it.id] = it }
        // The cast matches the adapter's element type; the list's elements are the same objects
        // indexed in itemsById.
        baseAdapter.setNewData(listOf as MutableList<Any>)

        // Observers are tied to this activity's lifecycle and are added after the first list is
        // built. A LiveData observer also receives the latest value once the activity becomes
        // active. filterMode is observed even though it was not part of the snapshot.
        roomService.titleText.observe(this, RoomEventObserver(this, 2))
        roomService.subtitleText.observe(this, IndexedLiveDataObserver(this, 1))
        roomService.statusText.observe(this, ActivityObserver(this, 2))
        roomService.selectedTag.observe(this, SettingEventObserver(this, 0))
        roomService.expanded.observe(this, EventDispatchObserver(this, 2))
        roomService.dismissed.observe(this, MultiEventObserver(this, 2))
        roomService.counterValue.observe(this, LiveDataObserver(this, 1))
        roomService.tabIndex.observe(this, SwitchObserver(this, 2))
        roomService.sortMode.observe(this, ObserverDispatcher(this, 3))
        roomService.order.observe(this, ChangeDispatcher(this, 3))
        roomService.filterMode.observe(this, PageEventObserver(this, 3))
    }


    override fun onNoDoubleClick(view: View) {


    }


    companion object {
        const val DEFAULT_CODE = 0

    }


}
