/*
 * Brings the locally stored friend entry and its conversation up to date with a fetched user
 * profile, then announces the change on an event bus. An existing friend row keeps its login id,
 * origin and creation time, and only its profile fields are overwritten. A missing row is created
 * with the given creation time. The conversation is looked up by the profile id and the current
 * account's user id.
 */
package app.friends

import app.account.AppServices
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import util.event.FriendEventData
import kotlinx.coroutines.CoroutineScope
import app.ui3.toLongOrDefault

suspend fun CoroutineScope.friendUpsertCoroutine(model: UserInfoModel, loginId: String, createTime: Long) {
    // Refresh the stored friend entry, or add a new one if none exists yet
    val friend = LiteDB.db.conversationDao().getFriend(model.id, loginId)
    if (friend != null) {
        friend.nickname = model.nickname
        friend.imageurl = model.headUrl
        friend.vip = model.vip
        friend.viplevel = model.vipLevel
        friend.prettyid = model.prettyId.toLongOrDefault()
        friend.sex = model.sex
        friend.role = model.role
        // The updated row is written back with the same insert call used for new rows.
        LiteDB.db.conversationDao().insertFriend(friend)
    } else {
        val list = FriendsList()
        list.userid = model.id.toLong()
        list.nickname = model.nickname
        list.imageurl = model.headUrl
        list.vip = model.vip
        list.viplevel = model.vipLevel
        list.prettyid = model.prettyId.toLongOrDefault()
        list.loginId = loginId
        list.sex = model.sex
        list.from = 0
        list.createtime = createTime
        list.role = model.role
        LiteDB.db.conversationDao().insertFriend(list)
    }
    // Keep the matching conversation's header in sync with the profile
    val conversation = LiteDB.db.countryInfoDao().getConversation(
        model.id.toLongOrDefault(),
        AppServices.accountService.getUserId().toLongOrDefault()
    )
    if (conversation != null) {
        conversation.head = model.headUrl
        conversation.title = model.nickname
        LiteDB.db.countryInfoDao().updateConversation(conversation)
    }
    // Posts event type 4 with the profile id on channel "2" on every call, even when no
    // conversation was found.
    LiveEventBus.get<Any>("2").post(FriendEventData(4, model.id))
}
