/*
 * Routes change notifications to one of several UI targets, picked by the integer selector fixed
 * when the handler is built. The target is stored untyped and cast inside the matching branch, so
 * the selector and the target type must agree when the handler is created, or the first change
 * throws a ClassCastException. The emitted value is cast per branch as well: an ApiResult for
 * selectors 1, 3 and 7, a Pair for 2, a KickOutRoomMember for 4, a Boolean for 5 and a MicUserInfo
 * for 6. Selector 0 ignores the value, and any selector outside 0 to 7 falls through to the
 * MeFragment branch.
 */
package app.observer

import androidx.lifecycle.Observer
import com.norrira.lite.account.view.act.AccountManagementActivity
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.model.ContributionMode
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomMicUiController
import com.norrira.lite.users.view.act.UserInfoActivity
import app.users.fragment.MeFragment
import app.log.Logger
import app.common.toast.ToastUtils
import app.collections.ListJoiner
import kotlin.Pair
import app.chat.conversation.ConversationListFragment
import app.remote.ImageUrlBuilder
import app.holder2.ImageLoader
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.account.AppServices
import app.ui3.NumberFormatter
import app.ui3.ResourceUtils
import app.moderation.ErrorCodeHandler
import app.friends.FriendCheckModel
import roomres.RoomColors
import res.DrawableIds as RoomDrawables
import app.res4.StringResources as RoomStrings
import app.room.link.MicUserInfo
import app.room.dialog.RoomUserInfoDialog
import app.room.ui3.RoomMicView
import app.res4.StringResources

/**
 * target may be declared nullable, but every branch casts it with a plain as, so a null target
 * throws on the first emission.
 */
class ChangeHandler(val target: Any?,val selector:Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(selector){
            0->{
                // The emitted value is never read here; any change just opens the unbind dialog.
                val activity = (target as AccountManagementActivity)
                activity.showUnbindDialog()
            }
            1->{
                val activity = (target as ChatActivity)
                val result = value as ApiResult<*>
                if(result.isSuccess){
                    // isfriend becomes 0 only when data is non-null and isFriend is false. Null
                    // data therefore counts as a friend and gives 1.
                    activity.userInfo.isfriend = if ((result.data as FriendCheckModel?)?.isFriend==false) 0 else 1
                    // Passes true exactly when isfriend was just set to 1.
                    activity.mBinding.chatInputPanel.setNotFriendTips(activity.userInfo.isfriend == 1)
                }
            }
            2->{
                val fragment = (target as ConversationListFragment)
                // Values that are not a Pair are ignored. A Pair whose parts are not Strings
                // throws at the casts below.
                if (value is Pair<*,*>){
                    val friendTuple = value
                    val uid = friendTuple.first as String
                    val remark = friendTuple.second as String
                    var index = -1
                    // index goes up before each predicate test, so when find stops it holds the
                    // match's position. A match on the third item leaves index at 2. With no
                    // match, conversation is null and index is not used.
                    var conversation = fragment.conversationListAdapter.items.find{ c ->
                        index++
                        c.conversation.to.toString() == uid
                    }
                    conversation?.let {
                        // The remark is written only when friend is non-null, but the row is still
                        // redrawn in either case.
                        it.friend?.remark = remark
                        fragment.conversationListAdapter.notifyItemChanged(index)
                    }
                }
            }
            3->{
                val activity = (target as RoomInfoActivity)
                val result = value as ApiResult2<*>
                // Null data leaves the contribution text as it was.
                val data = result.data as ContributionMode?
                data?.let {
                    activity.roomContributionView.text = NumberFormatter.format2(it.sumamount)
                }
            }
            4->{
                val dialog = (target as RoomUserInfoDialog)
                val uid = (value as KickOutRoomMember).userid.toString()
                // The kicked user id is compared as a string, so only the user this dialog shows
                // is demoted to guest.
                if (dialog.mUserInfo.uid == uid){
                    dialog.updateIdentity(RoomIdentity.ROOM_GUEST,uid)
                    dialog.mUserInfo.position = RoomIdentity.ROOM_GUEST
                    dialog.updateIdentityButtons(dialog.mUserInfo)
                }
            }
            5->{
                val controller = (target as RoomMicUiController)
                // Shadows the outer value with its Boolean cast; a non-Boolean emission throws
                // here.
                val value = value as Boolean
                if (value){
                    // true shows a copy of every item in the data source.
                    controller.adapter.setNewInstance(ListJoiner.copyAll<Any>(controller.dataSource.items))
                }else{
                    // false passes the items and the count 5 to ListJoiner.take and shows what it
                    // returns.
                    val results = ListJoiner.take<Any>(controller.dataSource.items, 5)
                    controller.adapter.setNewInstance(results)
                }
            }
            6->{
                val micView = (target as RoomMicView)
                val micUserInfo = value as MicUserInfo
                val user = micUserInfo.user
                Logger.forTag("MicView").log("mic user = $user, position = ${micView.micIndex}, state = ${micUserInfo.micState}, mic hash = ${micUserInfo.hashCode()}")
                // A null user is replaced with an empty RoomUserModel, so micUser is never left
                // null.
                micView.micUser = user ?: RoomUserModel()
                /**
                 * micState 1 is locked, 2 is taken by a user, anything else resets the mic
                 */
                when(micUserInfo.micState){
                    /**
                     * lock this mic
                     */
                    1->{
                        micView.headImage.setImageResource(RoomDrawables.room_ic_room_mic_lock)
                        micView.nameText.text = ResourceUtils.getString2(RoomStrings.room_mic_locked)
                        micView.nameText.setTextColor(ResourceUtils.getColor(RoomColors.color_white))
                        micView.nameText.isSelected = false
                        micView.levelImage.setVipIcon(0, 0)
                        // Hides the frame for this mic index on the activity and records micLevel
                        // 1.
                        micView.activity.hideFrame(micView.micIndex)
                        micView.micLevel = 1
                    }
                    /**
                     * show the user sitting on this mic
                     */
                    2->{
                        // State 2 with a null user skips this block, so the head, name and level
                        // drawn earlier stay on screen.
                        if (user != null) {

                            micView.levelImage.setVipIcon(user.vip, user.vipLevel)

                            ImageLoader.load(
                                ImageUrlBuilder.build(0, 0, user.headPhoto),
                                micView.headImage,
                                RoomDrawables.room_ic_room_mic_default_header
                            )
                            // Looks up the friend by the user's uid as a string and shows the
                            // remark when it is not blank, otherwise the user's own name.
                            val friend = AppServices.userService.getFriend(user.uid.toString())
                            val name = friend?.remark
                            if (name.isNullOrBlank()) {
                                micView.nameText.text = user.name
                            } else {
                                micView.nameText.text = friend?.remark
                            }
                            // The signed-in user's own seat gets green, selected name text; every
                            // other user gets white, unselected text.
                            if (AppServices.accountService.getUserId() == user.uid) {
                                micView.nameText.setTextColor(ResourceUtils.getColor(RoomColors.color_green_0dc))
                                micView.nameText.isSelected = true
                            }else{
                                micView.nameText.setTextColor(ResourceUtils.getColor(RoomColors.color_white))
                                micView.nameText.isSelected = false
                            }
                            micView.micLevel = 2
                        }
                    }
                    else->micView.resetMic()
                }

                /**
                 * store selected_user
                 */
                (micView.tag as? MicUserInfo)?.user?.uid?.let {
                    // The tag still holds the MicUserInfo from the previous emission, so that
                    // occupant's uid is removed from selectedTags here.
                    RoomStateService.instance.selectedTags.remove(it)
                }
                user?.let {
                    // The current occupant's uid is added as a string; an empty seat adds nothing.
                    RoomStateService.instance.selectedTags.add(it.uid.toString())
                }
                // Keeping this info as the tag lets the next emission find who sat here before.
                micView.tag = micUserInfo
                // Resource id 0 clears the mute icon when the mic is not muted.
                micView.muteIcon.setImageResource(if (micUserInfo.micMuted) RoomDrawables.room_ic_room_mic_other_mute else 0)
            }
            7->{
                val activity = (target as UserInfoActivity)
                val result = value as ApiResult<*>
                if(result.isSuccess){
                    val resp = result.data as MessageIM.FriendAddReply?
                    when(resp?.result){
                        1->{
                            ToastUtils.show(ResourceUtils.getString2(StringResources.users_sent_success))
                        }
                        2->{
                            // Reloads the user info and flips the add checkbox before showing the
                            // success toast.
                            activity.observeUserInfo()
                            activity.binding.ctvAdd.isChecked = !activity.binding.ctvAdd.isChecked
                            ToastUtils.show(ResourceUtils.getString2(StringResources.Added_successfully))
                        }
                        3->{
                            ToastUtils.show(ResourceUtils.getString2(StringResources.friends_already))
                            activity.binding.ctvAdd.isChecked = !activity.binding.ctvAdd.isChecked
                        }
                    }
    
                }else{
                    // Failed requests hand the API error to ErrorCodeHandler on this activity.
                    ErrorCodeHandler.showError(activity,result.apiError)
                }
            }
            else->{
                val fragment = (target as MeFragment)
                // With no current user, every value below is ignored.
                MeFragment.currentUser?.let { u ->
                    when(value){
                        10->{
                            // For 10 the visitor count shown is raised by one at once, then
                            // updateVisitorNum runs. For 20 only updateVisitorNum runs.
                            fragment.mBinding.layoutVisitor.let {
                                it.setFormattedNumber(it.getNumber() + 1)
                            }
                            fragment.updateVisitorNum(u)
                        }
                        20->{
                            fragment.updateVisitorNum(u)
                        }
                        11->{
                            // For 11 the fans count shown is raised by one, then updateFollowNum
                            // runs. For 21 only updateFollowNum runs.
                            fragment.mBinding.layoutFans.let {
                                it.setFormattedNumber(it.getNumber() + 1)
                            }
                            fragment.updateFollowNum(u)
                        }
                        21->{
                            fragment.updateFollowNum(u)
                        }
                    }
                }
            }
        }
    }
}
