/*
 * Follows up a successful friend-request acceptance. It records the response with code 1 for the
 * requester and the logged-in id in a main-thread coroutine, then loads the requester's user info
 * and hands it to NewFriendStateObserver. Failed results are ignored here.
 */
package app.chat.listener

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.user.viewmodel.UserInfoViewModel
import app.base2.ApiResult
import app.friends.respondFriendRequest
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FriendRequestObserver(
    private val friends: NewFriends,
    private val activity: NewFriendsActivity
) : Observer<ApiResult<*>> {

    override fun onChanged(value: ApiResult<*>) {
        val response = value

        if (response.isSuccess()) {
            MainScope().launch { respondFriendRequest(1, friends.id, activity.loginId) }

            // ViewModelProvider(activity) returns the activity-scoped UserInfoViewModel, the same
            // instance on each call.
            ViewModelProvider(activity)[UserInfoViewModel::class.java].loadUserById(friends.id)
                .observe(
                    activity,
                    NewFriendStateObserver(friends, activity)
                )
        }
    }
}
