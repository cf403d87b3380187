/*
 * Lists rooms filtered by a label id, a country id or both, which arrive as intent extras.
 * Launcher.start writes the extras under the same keys that onCreate reads, so both sides must
 * change together. onCreate reads the extras, sets the title and builds the adapter with load-more
 * disabled and an empty-state view. It then calls loadRooms(true), which asks the view model for
 * the page numbered by page and passes the result to RoomListObserver.
 */
package com.norrira.lite.main.view.act

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.ui.binding2.GeneralRoomListBinding
import app.common.util.LazyBinding
import app.main.handlers.ExploreAdapterHost as GeneralRoomClickListener
import app.main.handlers.GeneralRoomListener
import app.main.handlers.RoomListObserver
import app.log.Logger
import mainres.DrawableRes2
import app.res3.LayoutRes2
import app.res3.StringIds
import app.coroutine.CallbackAdapter
import app.text.StringUtils
import app.background.tasks.RoomRankViewModel

class GeneralRoomActivity : YLBaseActivity() {
    val mBinding by LazyBinding(GeneralRoomListBinding::class, this)
    lateinit var roomVM: RoomRankViewModel
    var labelId = ""
    var labelName : String?=null
    var countryId = ""
    var countryName : String?=null
    var hasCountry = false
    var page = 1
    var rooms: MutableList<RoomInfoModel> = ArrayList()
    lateinit var roomAdapter: GeneralRoomClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)

        roomVM = ViewModelProvider(this)[RoomRankViewModel::class.java]

        // orEmpty turns a missing extra into an empty string, so loadRoomPage always receives
        // non-null ids.
        labelId = intent.getStringExtra("labelid").orEmpty()
        labelName = intent.getStringExtra("labelname")

        countryId = intent.getStringExtra("countryId").orEmpty()
        countryName = intent.getStringExtra("countryname")

        // True only when countryId is non-empty as judged by StringUtils.isEmpty; a missing
        // countryId extra gives false.
        hasCountry = !StringUtils.isEmpty(countryId)

        pageHeader?.apply {
            applyDefaultStyle()
            // When both names are given, countryName wins because it is set last.
            labelName?.let { setTitleText(it) }
            countryName?.let { setTitleText(it) }
        }

        mBinding.refreshLayout.setOnRefreshListener(
            CallbackAdapter(this@GeneralRoomActivity)
        )

        mBinding.recyclerView?.apply {
            layoutManager = FixLinearLayoutManager(this@GeneralRoomActivity)
        }

        roomAdapter = GeneralRoomClickListener(
            this@GeneralRoomActivity,LayoutRes2.main_item_room_list,
            if (countryName == null) 2 else 1
        )
        roomAdapter.setupLoadMore(
            mBinding.recyclerView, GeneralRoomListener(this@GeneralRoomActivity),
            isLoadMoreEnabled = false, pageState = 1
        )
        roomAdapter.setEmptyStatus(
            StringIds.blank_ta_no_rooms, DrawableRes2.main_icon_no_room_list
        )
        roomAdapter.setEmptyLayoutMatchParent(true)
        mBinding.recyclerView.adapter = roomAdapter

        Logger.tag("CountryTag").log("GeneralRoomActivity initView")

        loadRooms(true)
    }

    /**
     * Each call observes a new LiveData returned by loadRoomPage. The page is sent as a string, so
     * with page 1 the request carries "1". isRefresh is passed to the observer unchanged.
     */
    fun loadRooms(isRefresh: Boolean) {
        roomVM.loadRoomPage(
            page.toString(), labelId, countryId
        ).observe(this@GeneralRoomActivity,
            RoomListObserver(this@GeneralRoomActivity, isRefresh)
        )
    }

    companion object Launcher{
        const val defaultFlag = 0

        /**
         * Missing ids default to empty strings and missing names to null; onCreate treats an empty
         * cid as no country.
         */
        fun start(
            activity: FragmentActivity,
            lid: String = "",
            labelName: String? = null,
            cid: String = "",
            countryName: String? = null,
        ){
            val intent = Intent(activity, GeneralRoomActivity::class.java)
            intent.putExtra("labelid", lid)
            intent.putExtra("labelname", labelName)

            intent.putExtra("countryId", cid)
            intent.putExtra("countryname", countryName)
            activity.startActivity(intent)
        }
    }
}
