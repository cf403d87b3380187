/*
 * Shows and edits a user's privacy settings: whether friend requests need verification, and who
 * may see the user in a room and in related rooms. onCreate first shows the locally stored
 * friend-verify value and then loads the server's settings. onPermissionLoaded copies those
 * settings into the views and the two Int fields, and only then attaches the listeners. Tapping a
 * room row builds a TaskDialog once through showRoomStatusDialog, and its option taps are mapped
 * to 0, 1 or 2 and passed to a callback. updateSetting sends a chosen value under a key and passes
 * the result to a PrivacyStatusObserver through LiveData.
 */
package com.norrira.lite.users.view.act

import app.core.common.Strings
import app.account.AppServices
import app.base.error.launchWhenStarted200
import app.base2.ApiResult
import app.common.dialog.TextDialog as TaskDialog
import app.common.util.LazyBinding
import app.keys.AppPrefs
import app.moderation.ServerErrorHandler
import app.users.binding.PrivacyBinding
import com.norrira.lite.R
import com.norrira.lite.users.export.UserInfoModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.users.ui.PrivacyCheckedListener as PrivacyFriendCheckedListener
import app.users.ui.PrivacyStatusObserver
import app.users.ui.SeeInRelatedRoomSwitchAction as RelatedRoomCallback
import app.users.ui.SeeInRoomSwitchAction as RoomStatusCallback

import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.PrivacyPermissionModel


class PrivacyActivity : YLBaseActivity(){

    /**
     * Built on the first tap of the matching row and reused after that, so its content view and
     * listeners are made once.
     */
    var seeInRoomDialog: TaskDialog? = null
    var seeInRelatedRoomDialog: TaskDialog? = null

    /**
     * Hold the last values loaded from the server: 0 for everyone, 1 for friends only, 2 for
     * friends and followers. They stay 0 until loading succeeds.
     */
    var seeInRelatedRoomValue: Int = 0
    var seeInRoomValue: Int = 0

    val mBinding by LazyBinding(PrivacyBinding::class, this)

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
            // With null data nothing is bound here, and the switch and rows get no listeners from
            // this method.
            val data = model.data
            if (data != null) {
                // Only an isVerify of 1 checks the switch; any other value unchecks it.
                activity.mBinding.switchPrivacyFriend.isChecked = data.isVerify == 1
                val friendVerify = AppPrefs.instance.friendVerify(AppServices.accountService.getUserId())
                // Writes the server's value into the per-user preference, so the next onCreate
                // starts from it.
                friendVerify.value = activity.mBinding.switchPrivacyFriend.isChecked
                activity.updateSeeInRoomText(activity.mBinding.tvSeeInRoom, data.roomPermission)
                activity.seeInRoomValue = data.roomPermission
                activity.updateSeeInRoomText(activity.mBinding.tvSeeInRelatedRoom, data.relatedRoom)
                activity.seeInRelatedRoomValue = data.relatedRoom
                // The listener is attached after isChecked is set above, so that programmatic
                // change does not reach it.
                activity.mBinding.switchPrivacyFriend.setOnCheckedChangeListener(PrivacyFriendCheckedListener(activity))
                activity.mBinding.llPrivacyRoom.setOnClickListener(activity)
                activity.mBinding.llPrivacyRelatedRoom.setOnClickListener(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)
        pageHeader?.apply {
            setTitleText(getString(R.string.my_privacy))
            applyDefaultStyle()
        }
        val defaultVerify = AppPrefs.instance.friendVerify(AppServices.accountService.getUserId())
        // Shows the stored value at once, before the server answers.
        mBinding.switchPrivacyFriend.isChecked = defaultVerify.value
        // The switch listeners are set only once the server's settings are shown.
        launchWhenStarted200<PrivacyPermissionModel?>(onSuccess = { model ->
            model?.let { onPermissionLoaded(this@PrivacyActivity, it) }
        }, onFailure = { error ->
            ServerErrorHandler.handleError(this@PrivacyActivity, error)
        }) { UserInfoModule.UserInfoServices.getAccountService().getPrivacyPermission() }

    }

    override fun onNoDoubleClick(v: View) {
        when (v){
            mBinding.llPrivacyRoom -> {
                if (seeInRoomDialog == null) {
                    val title = getString(R.string.in_room_status)
                    // Each callback is built around this activity and handles one of the two
                    // settings.
                    seeInRoomDialog = showRoomStatusDialog(title, RoomStatusCallback(this))
                }
                seeInRoomDialog?.show()
            }
            mBinding.llPrivacyRelatedRoom -> {
                if (seeInRelatedRoomDialog == null) {
                    val title = getString(R.string.users_view_my_related_rooms)
                    seeInRelatedRoomDialog = showRoomStatusDialog(title, RelatedRoomCallback(this))
                }
                seeInRelatedRoomDialog?.show()
            }
            else -> {
                // do nothing
            }
        }
    }

    class RoomPermissionClickListener(val callback: (Int) -> Unit) : View.OnClickListener{
        override fun onClick(view: View) {
            // Maps the tapped option's view id to a permission value; an unknown id falls back to
            // 0, the same as tvEveryone.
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

        // One listener serves all three options and tells them apart by view id.
        val listener = RoomPermissionClickListener(onSelected)
        contentView.findViewById<TextView>(R.id.tvFriendOnly).setOnClickListener(listener)
        contentView.findViewById<TextView>(R.id.tvFriendFollowOnly).setOnClickListener(listener)
        contentView.findViewById<TextView>(R.id.tvEveryone).setOnClickListener(listener)
        val ret = TaskDialog(this)
        ret.setTitle(title)
        ret.setCustomView(contentView)
        // Only a cancel button is added; a value is chosen by tapping an option in the content
        // view.
        ret.setRefuseButton(getString(R.string.Cancel))
        ret.show()
        return ret
    }

    fun updateSeeInRoomText(v: TextView, permission: Int) {
        // Uses the same numbering as RoomPermissionClickListener; an unknown value such as 5 shows
        // the everyone text.
        val txt = when (permission) {
            0 -> getString(R.string.users_everyone)
            1 -> getString(R.string.users_friends_only)
            2 -> getString(R.string.users_friends_and_followers_only)
            else -> getString(R.string.users_everyone)
        }
        v.text = txt
    }

    fun updateSetting(permission: Int, key: String) {
        // The value is sent as a string; for example, permission 2 with key k gives the map {k:
        // "2"}.
        val valueContext = permission.toString()
        val liveData = MutableLiveData<ApiResult<Unit>>()
        val params = mapOf(key to valueContext)
        // Success posts an ApiResult with Unit data, and failure posts ApiResult(1, error), so the
        // observer can tell the two outcomes apart.
        launchWhenStarted200<Any?>(onSuccess = { liveData.value = ApiResult(data = Unit) }, onFailure = { error ->
            liveData.value = ApiResult(1, error)
        }) { UserInfoModule.UserInfoServices.getAccountService().updatePrivacy(params) }
        // Each call makes a new LiveData and observes it with this activity as lifecycle owner.
        // The observer gets the permission and key that this update was for.
        liveData.observe(this, PrivacyStatusObserver(permission, this, key))
    }
}
