/*
 * Friend requests come back as LiveData that a coroutine in the view model's own scope is handed
 * to fill.
 */
package app.chat.requests

import account.viewmodel.CoroutineViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The view model of the chat screens: their requests run through launchAsync, and
 * [getFriendRequests] reads the stored friend requests (new ones first, see mergeNewFriends).
 */
class ChatViewModel : CoroutineViewModel() {

    fun getFriendRequests(myUid: String): MutableLiveData<List<NewFriends>> {
        val data = Ref.ObjectRef<MutableLiveData<List<NewFriends>>>()
        // The LiveData exists before the launch, so the caller holds the same object that
        // mergeNewFriends is handed. viewModelScope cancels that work when the view model is
        // cleared.
        data.element = MutableLiveData()
        viewModelScope.launch { mergeNewFriends(myUid, data) }
        return data.element
    }
}
