/*
 * Calls the owning OnlineListDialog's refreshOnline inside a coroutine launched in GlobalScope on
 * the main dispatcher, one new coroutine for each click.
 */
package app.room.dialog

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

/**
 * 点击时在协程作用域中启动 OnlineRefreshJob
 */
class OwnerLaunchClickListener(
    private val owner: OnlineListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { owner.refreshOnline() }
    }
}
