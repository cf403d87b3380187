package com.norrira.lite.room.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.error.launchWhenStarted
import app.common.dialog.TextDialog
import app.room.dialog.UnJoinDialog
import app.room.request.RoomStateHolder
import app.room.setting.UnJoinRoomAction
import app.room.setting.UnJoinUnFollowAction
import com.norrira.lite.R
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.RoomModule
import com.norrira.lite.room.service.RoomStateService

/**
 * The room-info page (opened from the room's top-left corner). Its views are filled by the shared
 * observers (app.observer.*, app.chat.listener.*, ...) from the room state. Its layout is not in
 * the tree, so the views are bound by whoever supplies it.
 */
class RoomInfoActivity : YLBaseActivity() {

    val viewModel: RoomStateHolder by lazy { ViewModelProvider(this)[RoomStateHolder::class.java] }

    lateinit var tvRoomName: TextView
    lateinit var tvRoomId: TextView
    lateinit var ivUniqueRoomId: View
    lateinit var rivRoomHeader: ImageView
    lateinit var tvRoomAnno: TextView
    lateinit var tvRoomCountry: TextView
    lateinit var tvRoomLanguage: TextView
    lateinit var tvRoomMember: TextView
    lateinit var tvRoomCost: TextView
    lateinit var vRoomSubscript: View
    lateinit var roomContributionView: TextView
    lateinit var roomWageRedPoint: View
    lateinit var tvRoomLevel: TextView
    lateinit var tvRoomLevelTarget: TextView
    lateinit var tvRoomLevelProportion: TextView
    lateinit var pbRoomLevel: ProgressBar
    lateinit var ivViewLevel: View
    lateinit var tvRoomUpgrade: View
    lateinit var tvRoomLock: View
    lateinit var ivRoomSettingReport: ImageView
    lateinit var clRoomHost: View
    lateinit var clRoomFollow: View
    lateinit var tvRoomUnJoin: View

    var confirmDialog: TextDialog? = null
    var tipDialog: TextDialog? = null
    var unFollowTipDialog: TextDialog? = null
    var unJoinDialog: UnJoinDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_room_info)
        tvRoomUnJoin = findViewById(R.id.tvRoomUnJoin)
        tvRoomUnJoin.setOnClickListener(this)
    }

    /** The member's "unjoin" row opens the choice sheet: leave the membership, or leave and unfollow. */
    override fun onNoDoubleClick(view: View) {
        if (view.id == R.id.tvRoomUnJoin) {
            val dialog = UnJoinDialog(this)
            dialog.mUnJoinListener = UnJoinRoomAction(this, dialog)
            dialog.mUnJoinFollowListener = UnJoinUnFollowAction(this, dialog)
            unJoinDialog = dialog
            dialog.show()
        }
    }

    /**
     * Follows (isFollow true) or unfollows the room through BarFollow (type 0 follows, 1
     * unfollows); on success the room state's follow flag takes the new value.
     */
    fun toggleFollow(roomId: Long, isFollow: Boolean) {
        launchWhenStarted(onSuccess = { _: Any? ->
            RoomStateService.getInstance().editing.postValue(isFollow)
        }, block = {
            RoomModule.DatabaseHolder.getInstance().followRoom(roomId, if (isFollow) 0 else 1)
        })
    }
}
