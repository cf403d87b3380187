/*
 * Records a successful remark change by publishing the result and patching the cached friend, then
 * starts the stored update without waiting for it.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.chat.cache.FriendCache
import app.chat.cache.RemarkUpdateTask
import com.norrira.lite.app_base.api.EmptyBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun updateFriendRemarkJob(
    emptyBean: EmptyBean,
    updateLiveData: MutableLiveData<ApiResult<EmptyBean>>,
    friendsUserId: String,
    remark: String
) {
    // Assigning value directly requires the main thread, so this job must be called there.
    updateLiveData.value = ApiResult(data = emptyBean)
    val friendsUser = FriendCache.cache[friendsUserId]
    // A friend missing from the cache is skipped, but the background task still runs.
    friendsUser?.remark = remark
    // the stored remark is updated in the background
    MainScope().launch(Dispatchers.IO) { RemarkUpdateTask(remark, friendsUserId).run() }
}
