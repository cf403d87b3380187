/*
 * Publishes a user's new-friend entries, State_New ones first, after marking them read.
 */
package app.chat.requests

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import kotlin.jvm.internal.Ref

suspend fun mergeNewFriends(
    myUid: String,
    data: Ref.ObjectRef<MutableLiveData<List<NewFriends>>>
) {
    val dao = LiteDB.db.norriraTeamDao()
    dao.markNewFriendsRead(myUid)
    val newList = dao.getNewFriendsByState(myUid, NewFriends.State_New)
    val oldList = dao.getNewFriendsExcludingState(myUid, NewFriends.State_New)
    // New entries go first; the !! calls throw if either query returns null.
    val list = ArrayList<NewFriends>()
    list.addAll(newList!!)
    list.addAll(oldList!!)
    // setValue needs the main thread.
    data.element.value = list
}
