/*
 * Drives the room's sofa strip: the online-count label, the "more" arrow and a horizontal list of
 * users. The constructor binds the views, creates the adapter and registers observers on
 * dataSource and RoomEventBus, which call back into this controller. refreshSofaList pushes a copy
 * of dataSource.observers into the adapter. Tapping the count or the arrow rotates the arrow and
 * opens a fresh OnlineListDialog. onChangeRoomResetUi closes open dialogs and empties the list,
 * and it checks each lateinit field first, since any of them may not be assigned yet.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import java.util.ArrayList
import app.observer.ScreenObserver
import app.events.RoomEventBus
import app.imagepreview.ClickHandler as SofaItemClickListener
import app.observer.EventObserver
import app.observer.EventObserver2
import app.observer.SwitchObserver3
import app.room.dialog.OnlineListDialog
import app.room.dialog.RoomUserInfoDialog
import app.res4.RoomLayoutRes
import app.res.StringIds
import app.res4.ViewIds
import app.room.ui2.RoomSofaItemAdapter
import app.room.ui2.SofaMoreLabelAnimator as RoomSofaMoreLabelListener
import app.ui3.RecyclerViewUtils
import app.ui3.ResourceUtils

class RoomSofaUiController(activity: RoomActivity) : RoomBaseUiController(activity) {

    @JvmField
    val activity: RoomActivity = activity

    lateinit var rsNumber: TextView

    lateinit var rsMoreLabel: ImageView

    lateinit var rsRecyclerView: RecyclerView

    lateinit var adapter: RoomSofaItemAdapter

    lateinit var onlineListDialog: OnlineListDialog

    lateinit var sofaPicker: RoomUserInfoDialog

    init {
        rsNumber = activity.findViewById(ViewIds.roomSofaNumber)
        rsMoreLabel = activity.findViewById(ViewIds.roomSofaMoreLabel)
        rsRecyclerView = activity.findViewById(ViewIds.roomSofaList)
        rsNumber.setOnClickListener(this)
        rsMoreLabel.setOnClickListener(this)
        rsRecyclerView.layoutManager = FixLinearLayoutManager(activity, 0)
        // The field is set inside apply, so adapter is initialized before the item click listener
        // or any observer can use it.
        rsRecyclerView.adapter = RoomSofaItemAdapter(activity, RoomLayoutRes.room_include_room_sofa_item).apply {
            this@RoomSofaUiController.adapter = this
            setOnItemClickListener(SofaItemClickListener(2, this@RoomSofaUiController))
        }

        RecyclerViewUtils.disableItemAnimations(rsRecyclerView)
        observer(dataSource.countValue, EventObserver(this, 5))
        observer(RoomEventBus, "64", EventObserver2(this, 6))
        observer(RoomEventBus, "24", SwitchObserver3(7, this))
        observer(RoomEventBus, "25", ScreenObserver(this, 8))
        observer(RoomEventBus, "32", EventObserver2(this, 7))
        observer(RoomEventBus, "1", EventObserver(this, 7))
    }

    fun refreshSofaList() {
        // A new ArrayList is passed, so the adapter never holds dataSource.observers itself.
        adapter.setList(ArrayList(dataSource.observers))
    }

    override fun onChangeRoomResetUi() {
        // Reading a lateinit property before it is assigned throws, so each dialog and the adapter
        // is checked with isInitialized first.
        if (this::sofaPicker.isInitialized) {
            sofaPicker.dismiss()
        }
        if (this::onlineListDialog.isInitialized) {
            onlineListDialog.dialog?.dismiss()
        }
        if (this::adapter.isInitialized) {
            // Passing null empties the sofa list until the next refreshSofaList.
            adapter.setList(null)
        }
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        val id = view.id
        val context = activity
        if (id == ViewIds.roomSofaNumber || id == ViewIds.roomSofaMoreLabel) {
            // The arrow turns 0 to 90 degrees, and fillAfter keeps it turned after the animation
            // ends.
            rsMoreLabel.startAnimation(createRotateAnimation(0f, 90f))
            // The dialog height is the room body plus the bottom bar, for example 1200 + 150 =
            // 1350 px. Both heights are 0 if measured before layout.
            val parentHeight = activity.findViewById<View>(ViewIds.flRoomBody).height + activity.findViewById<View>(ViewIds.llRoomBottom).height
            // Any dialog already open is dismissed before the field is replaced, so only one
            // online list is shown at a time.
            if (this::onlineListDialog.isInitialized) {
                onlineListDialog.dismiss()
            }
            onlineListDialog = OnlineListDialog(context, parentHeight)
            onlineListDialog.show(context.supportFragmentManager, ResourceUtils.getString2(StringIds.room_online_number))
            // The item listener is attached after show, on the dialog object this controller keeps
            // in onlineListDialog.
            onlineListDialog.onItemClickListener = RoomSofaMoreLabelListener(this)
        }
    }

    companion object {
        @JvmStatic
        fun createRotateAnimation(
            fromDegrees: Float,
            toDegrees: Float
        ): RotateAnimation {
            // This is a short quarter-turn helper: it rotates about the center over 200 ms at
            // linear speed and holds its end angle.
            return RotateAnimation(
                fromDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 200
                fillAfter = true
                interpolator = LinearInterpolator()
            }
        }
    }
}
