/*
 * Bottom sheet listing the room's online users. loadData seeds the paged adapter from
 * RoomStateService's observers list, turns off load-more and subscribes three observers (two
 * event-bus channels and the service's countValue) against the activity's lifecycle; onDismiss
 * removes those same three and then calls onItemClickListener. Each row is bound in convert from
 * one RoomUserModel, and a row click goes to RoomClickHandler. Pull-to-refresh goes through
 * ItemClickHandler, while refreshOnline shows the spinner, scrolls to the top, waits, then sends a
 * request over the room socket.
 */
package app.room.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AppServices
import app.room.dialog.RoomUserInfoDialog as RoomUserHolder
import app.common.dialog.BaseSheetDialog
import app.coroutine.ItemClickHandler
import app.holder2.ImageLoader
import app.observer.ObserverCallback
import app.observer.ObserverDispatcher2
import app.observer.PageObserver
import app.paging.adapter.BasePageAdapter
import app.protocol.YlPacketCodec as PacketCodec
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.ViewIds
import app.room.link.RoomSocketManager
import app.room.region.ViewEventHandler
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.view.view.SexImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.view.IdentityImageView
import com.norrira.lite.room.ui.view.VipCarImageView
import kotlinx.coroutines.delay

class OnlineListDialog(
    val activity: RoomActivity,
    val mode: Int,
) : BaseSheetDialog() {

    override fun getLayoutRes() = RoomLayoutRes.room_dialog_online

    override fun onViewReady(view: View) {}
    /**
     * Singleton state service; loadData reads its observers list and observes its countValue.
     */
    val roomService = RoomStateService.Companion.getInstance()
    lateinit var rvOnlineList: RecyclerView
    lateinit var olSwipeRefresh: SwipeRefreshLayout

    /**
     * Assigned in initViews; initViews must have run before loadData, which touches this adapter
     * and olSwipeRefresh.
     */
    lateinit var mAdapter: BasePageAdapter<RoomUserModel>
    var dialogHolder: RoomUserHolder? = null
    /**
     * loadData appends to this list instead of replacing it, then hands this same list to the
     * adapter.
     */
    val onlineUsers = ArrayList<RoomUserModel>()

    var canRefresh = true

    /**
     * removeObserver needs the very instances that were registered, so these three live as fields
     * instead of being created inside loadData.
     */
    private val roomEventObserver = ObserverDispatcher2(this, 4)
    private val countObserver = ObserverCallback(this, 4)
    private val pageEventObserver = PageObserver(this, 4)

    /** Called when the sheet closes; the sofa controller turns its more-label back. */
    var onItemClickListener: (() -> Unit)? = null

    /**
     * The observe calls in loadData are tied to the activity, not the sheet, so without these
     * removals they would keep delivering to a closed sheet until the activity is destroyed; the
     * callback runs only after all three are gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveEventBus.get<Any>("room" + "31").removeObserver(roomEventObserver)
        roomService.countValue.removeObserver(countObserver)
        LiveEventBus.get<Any>("room64").removeObserver(pageEventObserver)
        onItemClickListener?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        dialogMode = mode
        rvOnlineList = viewRoot.findViewById(ViewIds.onlineList)
        olSwipeRefresh = viewRoot.findViewById(ViewIds.onlineRefresh)
        val itemLayout = RoomLayoutRes.room_dialog_online_item
        val list = ArrayList<RoomUserModel>()
        // Starts empty; loadData replaces the contents with setNewData.
        mAdapter = object : BasePageAdapter<RoomUserModel>(activity, itemLayout, list) {
            override fun convert(holder: BaseViewHolder, item: RoomUserModel) {
                val model = item as RoomUserModel
                holder.setVisible(ViewIds.olIvOfficial, model.role == 2)
                val olHead: ImageView = holder.getView(ViewIds.olHead)
                ImageLoader.load(
                    model.headPhoto,
                    olHead,
                    DrawableIds.room_ic_room_mic_default_header
                )
                val olOnMic: ImageView = holder.getView(ViewIds.olOnMic)
                // A hasMic of 1 shows the mic icon; any other value hides it.
                if (model.hasMic == 1) {
                    ViewUtils.setVisible(olOnMic)
                } else {
                    ViewUtils.setGone(olOnMic)
                }
                val vipCar: VipCarImageView = holder.getView(ViewIds.olVipCar)
                val vipLevel: Int = model.vipLevel
                val vip: Int = model.vip
                // The car shows only when vipLevel is at least 2 and vip is positive; for example
                // vipLevel 3 with vip 0 hides it, and vipLevel 1 hides it whatever vip is.
                if (vipLevel < 2 || vip <= 0) {
                    ViewUtils.setGone(vipCar)
                } else {
                    ViewUtils.setVisible(vipCar)
                }
                // The image is set even when the view is hidden; levels other than 2, 3 and 4
                // leave the image unchanged, so the view keeps whatever it showed before.
                when (vipLevel) {
                    2 -> vipCar.setImageResource(DrawableIds.room_ic_room_user_vip2)
                    3 -> vipCar.setImageResource(DrawableIds.room_ic_room_user_vip3)
                    4 -> vipCar.setImageResource(DrawableIds.room_ic_room_user_vip4)
                }
                val olName: TextView = holder.getView(ViewIds.olName)
                AppServices.userService.bindUserText(
                    olName,
                    model.uid.toString(),
                    model.name
                )
                val olSex: SexImageView = holder.getView(ViewIds.olSex)
                olSex.setSex(model.sex)
                val iv: IdentityImageView = holder.getView(ViewIds.olIdentity)
                iv.setIdentity(model.position)
                if (model.position == RoomIdentity.ROOM_GUEST) {
                    ViewUtils.setGone(iv)
                } else {
                    ViewUtils.setVisible(iv)
                }
                val mark: View = holder.getView(ViewIds.olView)
                // The mark shows when the user is silenced or holds any non-guest position; an
                // unsilenced guest is the only case that hides it.
                if (model.silenced == 0 && model.position == RoomIdentity.ROOM_GUEST) {
                    ViewUtils.setGone(mark)
                } else {
                    ViewUtils.setVisible(mark)
                }
                val tvLevel: TextView = holder.getView(ViewIds.olLevel)
                // For level 5 this reads LV.5.
                tvLevel.setText(SpanTextUtils.concat("LV.", model.level.toString()))
                val olBanSpeak: ImageView = holder.getView(ViewIds.olBanSpeak)
                if (model.silenced == 0) {
                    ViewUtils.setGone(olBanSpeak)
                } else {
                    ViewUtils.setVisible(olBanSpeak)
                }
                val vipMark: VipImageView = holder.getView(ViewIds.olVipMark)
                vipMark.setVipIcon(model.vip, model.vipLevel)
                val layout: ConstraintLayout = holder.getView(ViewIds.olLayout)
                // A new listener carrying this row's model is set on every bind, so a reused row
                // clicks through to its current user.
                layout.setOnClickListener(RoomClickHandler(0, this@OnlineListDialog, model))
            }
        }

        // Stops the list from dispatching nested scrolls to its parent sheet.
        rvOnlineList.setNestedScrollingEnabled(false)
        rvOnlineList.setAdapter(mAdapter)
        // Load-more is wired here, but loadData turns it off right after giving the adapter its
        // data.
        mAdapter.setupLoadMore(rvOnlineList, ViewEventHandler(this, 2))
        // The base sheet's refresh button goes through an OwnerLaunchClickListener bound to this
        // dialog.
        baseSheetDialogRefresh.setOnClickListener(OwnerLaunchClickListener(this))
    }

    override fun loadData() {
        // The list shows only the service's current observers, since load-more is disabled just
        // below.
        onlineUsers.addAll(roomService.observers)
        mAdapter.setNewData(onlineUsers)
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // These three observers are bound to the activity and are removed when the sheet closes.
        LiveEventBus.get<Any>("room" + "31").observe(activity, roomEventObserver)
        roomService.countValue.observe(activity, countObserver)
        LiveEventBus.get<Any>("room64")
            .observe(activity, pageEventObserver)
        // Pulling down goes through ItemClickHandler bound to this dialog.
        olSwipeRefresh.setOnRefreshListener(ItemClickHandler(this, 2))
        olSwipeRefresh.setLegacyRequestDisallowInterceptTouchEventEnabled(false)
    }

    // Shows the refresh indicator, waits briefly, then sends request 10054 over the room socket.
    suspend fun refreshOnline() {
        // The spinner stays on through the pause below; this method never turns it off.
        olSwipeRefresh.isRefreshing = true
        rvOnlineList.scrollToPosition(0)
        delay(800L)
        val socketManager: RoomSocketManager? = RoomServiceHolder.service
        // With no socket service the request is skipped, but canRefresh is still set back to true.
        if (socketManager != null) {
            val bytes = PacketCodec.packMessage(10054, "")
            socketManager.send(bytes)
        }
        canRefresh = true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
