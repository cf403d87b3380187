package com.norrira.lite.users.view.act

import app.core.common.Strings
import lib.app.core.common.account.TaskDialogState
import lib.app.core.common.net.ChatResult
import lib.app.core.common.util.error.ErrorHandler
import lib.app.core.common.widget.dialog.TaskDialog
import com.norrira.lite.R
import lib.app.core.users.prefs.store.local.PrivacyPrefs
import lib.data.live.util.LiveDataPool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import lib.app.core.users.ui.privacy.PermissionObserver
import lib.app.core.users.ui.privacy.PrivacyFriendCheckedListener
import lib.app.core.users.ui.privacy.RelatedRoomCallback
import lib.app.core.users.ui.privacy.RoomStatusCallback
import lib.app.core.users.viewmodel.PrivacyViewModel
import lib.app.core.users.viewmodel.loadPrivacyDefaults
import lib.app.core.users.viewmodel.loadPrivacyError
import lib.app.core.users.viewmodel.loadPrivacyPermission
import lib.app.core.users.viewmodel.loadRelatedRoomStatus
import lib.app.core.users.viewmodel.loadRoomStatus
import lib.app.core.users.viewmodel.saveRoomPermission

import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.PrivacyPermissionModel

import kotlinx.android.synthetic.main.users_act_privacy.*

class PrivacyActivity : YLBaseActivity(){

    var roomStatusDialog: TaskDialog? = null
    var relatedRoomDialog: TaskDialog? = null

    var relatedRoomPermission: Int = 0
    var roomPermission: Int = 0

    lateinit var viewModel: PrivacyViewModel

    companion object {
        @JvmField
        val KEY = Strings.decode("")

        init {
            // decoded values are not kept
            Strings.decode("")
            Strings.decode("")
        }

        /**
         * Binds the loaded privacy settings to the views and registers their listeners.
         */
        @JvmStatic
        fun onPermissionLoaded(activity: PrivacyActivity, model: PrivacyPermissionModel) {
            val data = model.data
            if (data != null) {
                activity.switchPrivacyFriend.isChecked = data.isVerify == 1
                val friendVerify = PrivacyPrefs.friendVerify(TaskDialogState.instance.prefKey())
                friendVerify.set(activity.switchPrivacyFriend.isChecked)
                activity.setPermissionLabel(activity.tvSeeInRoom, data.roomPermission)
                activity.roomPermission = data.roomPermission
                activity.setPermissionLabel(activity.tvSeeInRelatedRoom, data.relatedRoom)
                activity.relatedRoomPermission = data.relatedRoom
                activity.switchPrivacyFriend.setOnCheckedChangeListener(PrivacyFriendCheckedListener(activity))
                activity.llPrivacyRoom.setOnClickListener(activity)
                activity.llPrivacyRelatedRoom.setOnClickListener(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.users_act_privacy)
        pageHeader?.apply {
            setTitle(getString(R.string.my_privacy))
            refresh()
        }
        viewModel = ViewModelProvider(this).get(PrivacyViewModel::class.java)
        val defaultVerify = PrivacyPrefs.friendVerify(TaskDialogState.instance.prefKey())
        switchPrivacyFriend.isChecked = defaultVerify.get()
        val liveData= MutableLiveData<Any>()
        viewModel.execute(
            loadPrivacyPermission(liveData, null),
            loadPrivacyError(liveData, null),
            loadPrivacyDefaults(null)
        )
        liveData.observe(this, PermissionObserver(this))

    }

    override fun onNoDoubleClick(v: View) {
        when (v){
            llPrivacyRoom -> {
                if (roomStatusDialog == null) {
                    val title = getString(R.string.in_room_status)
                    roomStatusDialog = showRoomStatusDialog(title, RoomStatusCallback(this))
                }
                roomStatusDialog?.show()
            }
            llPrivacyRelatedRoom -> {
                if (relatedRoomDialog == null) {
                    val title = getString(R.string.users_view_my_related_rooms)
                    relatedRoomDialog = showRoomStatusDialog(title, RelatedRoomCallback(this))
                }
                relatedRoomDialog?.show()
            }
            else -> {
                // do nothing
            }
        }
    }

    class RoomPermissionClickListener(val callback: (Int) -> Unit) : View.OnClickListener{
        override fun onClick(view: View) {
            val permission = when (view.id){
                R.id.tvEveryone -> 0
                R.id.tvFriendOnly -> 1
                R.id.tvFriendFollowOnly -> 2
                else -> 0
            }
            callback(permission)
        }
    }

    /**
     * @return [TaskDialog] options is [R.layout.users_dialog_room_status]
     * only show a Cancel button
     */
    fun showRoomStatusDialog(title: String, onSelected: (Int) -> Unit): TaskDialog {
        val contentView = LayoutInflater.from(this).inflate(R.layout.users_dialog_room_status, null, false)

        val listener = RoomPermissionClickListener(onSelected)
        contentView.findViewById<TextView>(R.id.tvFriendOnly).setOnClickListener(listener)
        contentView.findViewById<TextView>(R.id.tvFriendFollowOnly).setOnClickListener(listener)
        contentView.findViewById<TextView>(R.id.tvEveryone).setOnClickListener(listener)
        val ret = TaskDialog(this)
        ret.setTitle(title)
        ret.setView(contentView)
        ret.setNegativeButton(getString(R.string.Cancel))
        ret.show()
        return ret
    }

    fun setPermissionLabel(v: TextView, permission: Int) {
        val txt = when (permission) {
            0 -> getString(R.string.users_everyone)
            1 -> getString(R.string.users_friends_only)
            2 -> getString(R.string.users_friends_and_followers_only)
            else -> getString(R.string.users_everyone)
        }
        v.text = txt
    }

    fun updatePermission(key: String, permission: Int) {
        val valueContext = permission.toString()
        val liveData = LiveDataPool.getOrNewLiveData("", key, "", valueContext)
        val params = mapOf(key to valueContext)
        viewModel.execute(
            loadRoomStatus(liveData, null),
            loadRelatedRoomStatus(liveData, null),
            saveRoomPermission(params, null)
        )
        liveData.observe(this, object : Observer<Any>{
            override fun onChanged(data: Any?) {
                val result = data as ChatResult
                if (result.isSuccess()) {
                    when (key) {
                        Strings.decode("") -> {
                        }
                        Strings.decode("") -> {
                            roomPermission = permission
                            setPermissionLabel(tvSeeInRoom, permission)
                        }
                        Strings.decode("") -> {
                            relatedRoomPermission = permission
                            setPermissionLabel(tvSeeInRelatedRoom, permission)
                        }
                    }
                } else {
                    if (key == Strings.decode("")) {
                        // revert button status
                        switchPrivacyFriend.isChecked = !switchPrivacyFriend.isChecked
                    }
                    // show error
                    ErrorHandler.showError(this@PrivacyActivity, result.message)
                }
            }

        })
    }
}
