/*
 * Turns a user-info lookup result into a new friend conversation for the logged-in user. On
 * success the returned UserInfoModel is used as it is. On failure with error code 1058, a
 * placeholder model is built from the request's id, with a deleted-account nickname. Both paths
 * build a conversation id from the login id plus the current time, then launch
 * createFriendConversation on the main scope. Any other failure, or a success with null data, does
 * nothing.
 */
package app.chat.listener

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import app.friends.createFriendConversation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.res4.StringResources
import app.ui3.ResourceUtils

class NewFriendStateObserver(private val friends: NewFriends,private val activity: NewFriendsActivity,
) : Observer<ApiResult<*>> {
    override fun onChanged(value: ApiResult<*>) {
        val loginId = activity.loginId
        if (value.isSuccess) {
            val userInfoModel = value.data as UserInfoModel?
            if (userInfoModel != null) {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, login id "42" read at 1700000000000 gives "421700000000000". The
                // clock is read again here, so the value can differ slightly from the
                // currentTimeMillis passed alongside.
                val conversationId =
                    StringBuilder(loginId).append(System.currentTimeMillis()).toString()
                MainScope().launch {
                    createFriendConversation(conversationId,userInfoModel,loginId,currentTimeMillis)
                }
            }
        } else { //用户不存在
            val apiError = value.apiError
            if (apiError?.code == 1058) {
                val currentTimeMillis = System.currentTimeMillis()
                val conversationId =
                    StringBuilder(loginId).append(System.currentTimeMillis()).toString()
                val userInfoModel = UserInfoModel()
                userInfoModel.id = friends.id
                userInfoModel.nickname = ResourceUtils.getString2(StringResources.users_account_has_delete)

                MainScope().launch {
                    createFriendConversation(conversationId,userInfoModel,loginId,currentTimeMillis)
                }
            }
        }
    }
}
