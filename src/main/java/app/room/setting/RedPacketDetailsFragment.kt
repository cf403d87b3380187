/*
 * Shows a red packet history list for one page type, received (0) or sent, under a header with the
 * user's avatar, a total label and count fields. onCreateView inflates the list and header once,
 * builds a new RedPacketHistoryAdapter with the header attached, then requests history from an
 * ApiHolder view model and feeds it to a LiveDataObserver. The adapter calls back into type to
 * choose each row's title.
 */
package app.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import app.common.livedata.RoomClickHandler
import app.holder2.ImageLoader
import app.rank.ui.LiveDataObserver
import app.res4.RoomRes
import app.room.request.ApiHolder
import app.room.request.getRedPacketHistory
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.room.ui.RedPacketDetailsActivity

class RedPacketDetailsFragment() :
    RoomClickHandler() {
    constructor(activity: RedPacketDetailsActivity, type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * The type travels in the arguments, so a fragment that the system recreates keeps it; the
     * adapter reads type to choose row titles.
     */
    val activity: YLBaseActivity get() = requireActivity() as YLBaseActivity
    val type: Int get() = requireArguments().getInt("type")

    private var rootView: View? = null
    /**
     * Set only together with rootView on the first inflate, so it is ready whenever rootView is
     * non-null.
     */
    private lateinit var rootHeadView: View

    private lateinit var rpRecyclerView: RecyclerView
    lateinit var adapter: RedPacketHistoryAdapter
    private lateinit var rpHead: RoundImageView

    private lateinit var rpContent: TextView
    /**
     * Assigned only in onCreateView; reading these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rpCoinNum: TextView
    lateinit var rpTodayContent: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are inflated only on the first call and reused if the view is created again, so
        // the header keeps its earlier contents.
        if (rootView == null) {
            rootView =
                inflater.inflate(
                    RoomRes.RoomLayoutRes.room_fragment_details_luck_golds,
                    null,
                    false
                )
            rootHeadView =
                inflater.inflate(
                    RoomRes.RoomLayoutRes.room_fragment_details_luck_golds_head,
                    null,
                    false
                )
        }
        rootView!!.apply {
            rpRecyclerView = findViewById(RoomRes.ViewIds.rpRecyclerView)
            //headView
            adapter = RedPacketHistoryAdapter(
                this@RedPacketDetailsFragment,
                activity,
                RoomRes.RoomLayoutRes.room_fragment_details_luck_golds_item
            )
            (rootHeadView.parent as? ViewGroup)?.removeView(rootHeadView)
            adapter.addHeaderView(rootHeadView)
            rpHead = rootHeadView.findViewById(RoomRes.ViewIds.rpHead)
            rpContent = rootHeadView.findViewById(RoomRes.ViewIds.rpContent)
            rpCoinNum = rootHeadView.findViewById(RoomRes.ViewIds.rpCoinNum)
            rpTodayContent = rootHeadView.findViewById(RoomRes.ViewIds.rpTodayContent)
            //view
            rpContent.text = if (type == TYPE_RECEIVED) ResourceUtils.getString2(RoomRes.StringResources.room_totally_received)
            else ResourceUtils.getString2(RoomRes.StringResources.room_totally_send)
            ImageLoader.load(
                AppServices.accountService.getLoginLiveData().value?.headUrl,
                rpHead,
                RoomRes.DrawableRes.room_ic_room_mic_default_header
            )
            rpRecyclerView.adapter = adapter

        }
        // The view model is scoped to this fragment, while the result is observed on the
        // activity's lifecycle.
        val vm = ViewModelProvider(this).get(ApiHolder::class.java)
        // The request type is the page type shifted by one
        val pageStr = (type + 1).toString()
        vm.getRedPacketHistory(pageStr)
            .observe(activity, LiveDataObserver(this@RedPacketDetailsFragment, 1))

        return rootView
    }

    companion object {
        //0 收到  1 发出
        const val TYPE_RECEIVED = 0
    }
}
