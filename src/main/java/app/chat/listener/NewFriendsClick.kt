/*
 * Click handler that starts clearNewFriends on a new main-thread coroutine scope each time the
 * view is clicked.
 */
package app.chat.listener

import android.view.View
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NewFriendsClick(private val activity: NewFriendsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        MainScope().launch {
            activity.clearNewFriends()
        }
    }
}
