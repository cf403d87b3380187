/*
 * Reorders the friend search list using a server response that lists users in the room. Friends
 * found in the response are marked in-room and moved to the front; the rest follow in their
 * original order. pendingFriends is cleared and rebuilt on every success, and the count and
 * adapter are then updated from it. A failure goes to ServerErrorHandler, and the empty-state
 * check runs at the end in every case.
 */
package app.chat.conversation

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.storage.db.entities.FriendsList

class FriendsListObserver(
    private val userInfo: UserInfoModel,
    private val fragment: FriendSearchFragment
) : Observer<ApiResult<YlApiBean<List<FriendsList>>>> {
    override fun onChanged(result: ApiResult<YlApiBean<List<FriendsList>>>) {
        if (result?.isSuccess == true) {
            val data = result.data?.data as List<FriendsList>?
            if (data != null) {

                fragment.pendingFriends.clear()
                //在房间的用户搁置在最上面
                val tempList = arrayListOf<FriendsList>()
                // Front entries keep friendsList order, not response order. For example, friends
                // [A, B, C] with a response of [C, A] give [A, C, B].
                fragment.friendsList.forEach {
                    var isFind = false
                    // This compares every friend against every response entry, so the work grows
                    // with friends times response size.
                    for (user in data) {
                        if (it.userid == user.userid) {
                            isFind = true
                            it.isInRoom = true
                            fragment.pendingFriends.add(it)
                            break
                        }
                    }
                    if (!isFind) {
                        tempList.add(it)
                    }
                }
                fragment.pendingFriends.addAll(tempList)

                fragment.updateFriendsCount(fragment.pendingFriends.size)
                // The cast relies on pendingFriends being a mutable list at runtime.
                fragment.friendsListAdapter.setNewData(fragment.pendingFriends as MutableList<Any>)
            } else {
                // A successful result with null data falls back to the plain friendsList, unsorted
                // and with no in-room marks applied.
                fragment.updateFriendsCount(fragment.friendsList.size)
                fragment.friendsListAdapter.setNewData(fragment.friendsList as MutableList<Any>)
            }
        } else {
            fragment.context?.let { ServerErrorHandler.handleError(it, result?.apiError) }
        }
        fragment.friendsListAdapter.showEmpty()
    }
}
