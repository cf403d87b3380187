/*
 * Turns a successful profile fetch into a new friend conversation, then detaches itself.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

/**
 * 观察用户资料获取结果，根据结果创建会话。
 */
class UserInfoObserver(
    val data: MutableLiveData<ApiResult<UserInfoModel>>,
    val loginId: String
) : Observer<ApiResult<UserInfoModel>> {
    override fun onChanged(userInfoResult: ApiResult<UserInfoModel>) {
        if (userInfoResult.isSuccess) {
            userInfoResult.data?.let { userInfo ->
                val dTime = System.currentTimeMillis()
                // The message id is the login id followed by the current millis, e.g. login "7" at
                // 123456 ms gives "7123456". The clock is read again here, so this value can
                // differ from dTime.
                val messageMid = "$loginId${System.currentTimeMillis()}"
                MainScope().launch {
                    createFriendConversation(messageMid, userInfo, loginId, dTime)
                }
            }
        }
        // The observer is removed after its first value, whatever the outcome, so it never creates
        // a second conversation.
        data.removeObserver(this)
    }
}
