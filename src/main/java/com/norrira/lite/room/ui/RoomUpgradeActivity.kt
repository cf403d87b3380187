/*
 * Shows a room's upgrade options and sends an upgrade request for the room whose id arrives in the
 * "room_id" intent extra. On creation, an info request is launched through the ViewModel, and its
 * result LiveData is observed by a ViewChangeObserver. A click on the upgrade button launches a
 * second request that carries upgradeType as a string. The five level arrays are parallel tables
 * indexed by level.
 */
package com.norrira.lite.room.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.support.apm.xlog.ViewChangeObserver
import app.base2.ApiResult
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.model.data_model.UpgradeRoomModel
import app.room.binding.RoomUpgradeBinding
import app.observer.CheckFrameAnimation as DispatchObserver
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.room.setting.RoomActivityClickHandler
import app.room.setting.UpgradeRoomAdapter
import app.common.util.LazyBinding as BindingLazy
import app.room.request.UpgradeRoomFailTask as UpgradeInfoFailTask
import app.room.request.TimedWaitJob as UpgradeInfoRequest
import app.room.request.UpgradeRoomSuccess as UpgradeInfoSuccessTask
import app.room.request.UpgradeResultFailTask as UpgradeRoomFailTask
import com.norrira.lite.room.model.data_model.UpgradeResultModel
import app.room.request.TimedFetchJob as UpgradeRoomRequest
import app.room.request.UpgradeResultSuccessTask as UpgradeRoomSuccessTask
import app.common.livedata.ViewModel2 as UpgradeViewModel
import app.common.livedata.launchRequest

/**
 * Other code can open this screen through this ARouter path, passing "room_id" as a long extra.
 */
@Route(path = "/room/room_upgrade_act", name = "RoomUpgradeActivity")
class RoomUpgradeActivity : YLBaseActivity() {

    lateinit var roomUpgradeInfoAdapter: UpgradeRoomAdapter
    var selectedLevel = 1
    var upgradeType = 1
    /**
     * Stays 0 when the intent has no "room_id" extra, and that 0 is then used in both requests.
     */
    private var roomId: Long = 0L
    /**
     * These five arrays are read by the same index, from 0 for standard to 4 for sky castle, so
     * they must stay the same length. For example, index 3 gives royal palace, "1.5", "13" and
     * "40000".
     */
    val levelNameResIds = intArrayOf(DrawableIds.room_standard, DrawableIds.room_prince_garden, DrawableIds.room_dream_land, DrawableIds.room_royal_palace, DrawableIds.room_sky_castle)
    val levelNameStrIds = intArrayOf(StringResources.room_standard, StringResources.room_prince_garden, StringResources.room_dream_land, StringResources.room_royal_palace, StringResources.room_sky_castle)
    val levelMultipliers = arrayOf("1.0", "1.2", "1.3", "1.5", "1.8")
    val levelLimits = arrayOf("7", "7", "7", "13", "20")
    val levelPrices = arrayOf("1000", "2000", "3000", "40000", "50000")
    private lateinit var upgradeViewModel: UpgradeViewModel
    /**
     * Empty until levelSet is assigned, so the adapter has no level rows before the info result
     * arrives.
     */
    var upgradeDataList: List<UpgradeRoomModel.UpgradeData> = ArrayList()

    /** The names the info observer (ViewChangeObserver kind 4) uses: current level, next level, level list. */
    var curType: Int
        get() = selectedLevel
        set(value) { selectedLevel = value }
    /**
     * Reads and writes upgradeType, which is the value sent on an upgrade click.
     */
    var mDuration: Int
        get() = upgradeType
        set(value) { upgradeType = value }
    var levelSet: List<UpgradeRoomModel.UpgradeData>
        get() = upgradeDataList
        set(value) { upgradeDataList = value }


    private val viewBindingLazy: BindingLazy<RoomUpgradeBinding> = BindingLazy(RoomUpgradeBinding::class, this)

    /**
     * The first access creates the binding, so setContentView(binding.root) triggers it before any
     * view is used.
     */
    val binding: RoomUpgradeBinding
        get() = viewBindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        upgradeViewModel = ViewModelProvider(this)[UpgradeViewModel::class.java]
        // Read before either request is launched, because both request lambdas capture roomId.
        roomId = intent.getLongExtra("room_id", 0L)

        pageHeader?.setTitleText(getString(StringResources.room_updrade))
        pageHeader?.applyDefaultStyle()
        roomUpgradeInfoAdapter = UpgradeRoomAdapter(this, RoomLayoutRes.room_upgrade_room_item)
        roomUpgradeInfoAdapter.setOnItemClickListener(RoomActivityClickHandler(this))
        val layoutManager: LinearLayoutManager = FixLinearLayoutManager(this)
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1)
        binding.upgradeRecyclerView.setLayoutManager(layoutManager)
        binding.upgradeRecyclerView.setAdapter(roomUpgradeInfoAdapter)
        // The activity itself receives the button's clicks, and onNoDoubleClick below checks which
        // view was clicked.
        binding.upgradeButton.setOnClickListener(this)

        // The success and fail tasks are given the same LiveData, so the one observer on it
        // handles either outcome of the fetch that launchRequest runs.
        val infoData = MutableLiveData<ApiResult<UpgradeRoomModel>>()
        upgradeViewModel.launchRequest(UpgradeInfoSuccessTask(infoData, null), UpgradeInfoFailTask(infoData, null), { UpgradeInfoRequest(roomId).fetch() })
        infoData.observe(this, ViewChangeObserver(this, 4))
    }

    override fun onNoDoubleClick(view: View) {
        if (view == binding.upgradeButton) {
            // The current upgradeType is sent as text; for example, 3 is sent as "3".
            val type = upgradeType.toString()
            // Each click creates a new LiveData and a new observer, so repeated clicks launch
            // separate requests that are observed independently.
            val resultData = MutableLiveData<ApiResult<UpgradeResultModel>>()
            upgradeViewModel.launchRequest(UpgradeRoomSuccessTask(resultData, null), UpgradeRoomFailTask(resultData, null), { UpgradeRoomRequest(roomId, type).fetch() })
            resultData.observe(this, DispatchObserver(this, 4))
        }
    }

    /**
     * Usable as a (View) -> Unit callback; it opens "/users/recharge_act" with a "Type" extra of
     * 0, using this activity as the navigation context.
     */
    class RechargeNavigator(val activity: RoomUpgradeActivity) : Function1<View, Unit> {
        override fun invoke(view: View) {
            RouteNavigator.getInstance().build("/users/recharge_act").withInt("Type", 0).navigation(activity)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

    }
}
