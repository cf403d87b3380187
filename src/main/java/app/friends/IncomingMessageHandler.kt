/*
 * Resolves an incoming chat message against its sender's user record. It looks up the sender by
 * fromId in the local database. A cached record goes straight to the service's
 * serverMessageResolver. Otherwise a user-info fetch is launched, and a ResolverObserver on the
 * result LiveData finishes the work once the fetch posts.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.UserInfo
import com.norrira.lite.protobuf.main.MessageIM
import app.base2.ApiResult
import app.base.error.launchWhenStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncomingMessageHandler(private val message: MessageIM.Message, private val service: MainService) {

    suspend fun run() {
        val otherUserId = message.fromId.toString()
        val userInfo = LiteDB.db.billingOrderDao().getUserInfo(otherUserId)
        if (userInfo == null) {
            // sender is not cached locally: fetch it first, then resolve the message
            val result = MutableLiveData<ApiResult<UserInfoModel>>()

            launchWhenStarted(
                FetchUserInfoCoroutine(result, {}, null),
                UserInfoLoader(result, null),
                block = KeyQueryCoroutine(otherUserId),
            )

            // LiveData.observe must run on the main thread and is tied to the service's lifecycle,
            // so the observer is dropped when the service is destroyed.
            withContext(Dispatchers.Main) { result.observe(service, ResolverObserver(0, service, message)) }
        } else {
            this.service.serverMessageResolver.onChatMessage(message, userInfo)
        }
    }
}
