/*
 * Fetches and saves a friend's profile, but only when a local friend record exists for this login
 * and friend mid. The fetch is handed to launchWhenStarted together with a loader that shares the
 * same LiveData.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 查询好友记录，存在时拉取用户资料并保存。
 */
suspend fun CoroutineScope.loadFriendUserInfo(loginId: String, friendMid: String) {
    val friend = LiteDB.db.conversationDao().getFriend(loginId, friendMid)
    // If there is no friend record, nothing is fetched or saved.
    if (friend == null) {
        return
    }

    val fetchData: MutableLiveData<ApiResult<UserInfoModel>> =
        MutableLiveData()
    launchWhenStarted(
        FetchUserInfoCoroutine(fetchData, { model ->
            this@loadFriendUserInfo.launch {
                friendSaveCoroutine(model, friendMid)
            }
        }, null),
        UserInfoLoader(fetchData, null),
        block = KeyQueryCoroutine(loginId)
    )
}
