/*
 * Keeps the position field of entries in RoomStateService's shared observers list in step with
 * room events. Each handler turns a user id into a list index through UserIndexLookup, then calls
 * setUserPosition with a RoomIdentity value; a user not in the list gives -1 and the event is
 * ignored. Positions are changed in place on the shared entries, so every reader of observers sees
 * the new value.
 */
package app.room.events

import app.account.AppServices
import app.ui3.toLongOrDefault
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.JoinRoomResultALL
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService

class RoomUserPositionUpdater {
    val roomService = RoomStateService.getInstance()

    /*******************************    RECEIVE EVENT  ***************************************/
    /**
     * 取消管理员，设定成成员
     * @param admin AdminDemotionModel
     */
    fun onAdminDemotion(admin: AdminDemotionModel) {
        // A null userid becomes an empty string instead of throwing.
        val userIndex = UserIndexLookup.indexOfUser(admin.userid.orEmpty())
        if (userIndex >= 0) {
            setUserPosition(userIndex, RoomIdentity.ROOM_MEMBER)
        }
    }
    /**
     * 设置成管理员
     * @param admin AdminUpgradeModel
     */
    fun onAdminUpgrade(admin: AdminUpgradeModel) {
        val userIndex = UserIndexLookup.indexOfUser(admin.userid)
        if (userIndex >= 0)setUserPosition(userIndex, RoomIdentity.ROOM_ADMIN)
    }
    /**
     * 将当前用户在本地数据中更新为成员
     */
    fun updateSelfAsMember(){
        val userIndex = UserIndexLookup.indexOfUser(AppServices.accountService.getUserId())
        if (userIndex >= 0) setUserPosition(userIndex, RoomIdentity.ROOM_MEMBER)
    }
    /**
     * 踢出房间
     * @param userId KickOutRoomMember
     */
    fun onKickOut(userId: KickOutRoomMember?) {
        if (userId != null) {
            val myUserId = AppServices.accountService.getUserId().toLongOrDefault()
            val userIndex = UserIndexLookup.indexOfUser(userId.userid.toString())
            // The kicked id is numeric while uids are strings, so it is converted with toString
            // for the lookup and compared with the current user's id parsed by toLongOrDefault;
            // when the current user is the one kicked, their own entry is left unchanged here.
            if (userIndex >= 0 && userId.userid != myUserId) {
                //被踢出的不是当前用户时，设置为游客
                setUserPosition(userIndex, RoomIdentity.ROOM_GUEST)
            }
        }
    }

    /** 取消上麦，更新到成员 */
    fun onMemberDemotion(admin: AdminDemotionModel) {
        val userIndex = UserIndexLookup.indexOfUser(admin.userid.orEmpty())
        if (userIndex >= 0) {
            setUserPosition(userIndex, RoomIdentity.ROOM_MEMBER)
        }
    }

    /**
     * 用户进入房间，设置为成员
     * @param allRoomMsg JoinRoomResultALL?
     */
    fun onJoinRoomAll(allRoomMsg: JoinRoomResultALL?) {
        val userIndex =
            UserIndexLookup.indexOfUser(allRoomMsg?.userid.toString())
        if (userIndex >= 0)setUserPosition(userIndex, RoomIdentity.ROOM_MEMBER)
    }

    /** 设置成管理员 */
    fun onAdminUpgradeMember(admin: AdminUpgradeModel) {
        val userIndex = UserIndexLookup.indexOfUser(admin.userid)
        if (userIndex >= 0) setUserPosition(userIndex, RoomIdentity.ROOM_ADMIN)
    }

    fun setUserPosition(userIndex: Int, position: Int) {
        val dataSource = roomService.observers //房间内所有人的数据集合
        // Guards against a negative index, a null or empty list, or an index past the end, e.g.
        // index 3 on a 3-element list returns without writing.
        if (userIndex < 0 || dataSource.isNullOrEmpty() || (dataSource.size) <= userIndex) return
            dataSource[userIndex].position = position
    }

    object UserIndexLookup {
        /**
         * 查找用户在房间用户列表中的下标
         * @param userId String
         * @return Int 找不到时返回 -1
         */
        fun indexOfUser(userId: String): Int {
            val observers = RoomStateService.getInstance().observers  //房间内所有的用户数据
            if (observers.size > 0) {
                val size = observers.size
                for (i in 0 until size) {
                    if (userId == observers[i].uid) {
                        return i
                    }
                }
            }
            return -1
        }

    }
}
