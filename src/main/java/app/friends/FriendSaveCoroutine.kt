/*
 * Builds a new friend row from a user profile and login id, then stores it through the
 * conversation DAO. Unlike the upsert path, it never reads an existing row first, and it stamps
 * its own creation time.
 */
package app.friends

import com.common.support.apm.xlog.SpanBatchEncoder
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import kotlinx.coroutines.CoroutineScope
import app.ui3.toLongOrDefault

suspend fun CoroutineScope.friendSaveCoroutine(model: UserInfoModel, loginId: String) {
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
    // Creation time is the device clock shifted by the encoder's time offset, not a
    // caller-supplied value.
    list.createtime = System.currentTimeMillis() + SpanBatchEncoder.timeOffset
    list.role = model.role
    LiteDB.db.conversationDao().insertFriend(list)
}
