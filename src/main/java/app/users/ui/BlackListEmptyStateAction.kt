package app.users.ui

import android.view.View
import com.norrira.lite.users.view.act.BlackListActivity

/**
 * Error view action that reloads the blocked list from scratch.
 */
class BlackListEmptyStateAction(
    private val activity: BlackListActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // true asks for a refresh rather than the next page.
        activity.loadBlockedList(true)
    }
}
