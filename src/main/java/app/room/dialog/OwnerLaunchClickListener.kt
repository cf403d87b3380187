package app.room.dialog

import android.view.View
import o0ooO.CoroutineLauncher
import o0ooO.CoroutineScopes

/**
 * 点击时在协程作用域中启动 OnlineRefreshJob
 */
class OwnerLaunchClickListener(
    private val owner: OnlineListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click launches a new job; no earlier job is cancelled here.
        CoroutineLauncher.launch(CoroutineScopes.defaultScope(), block = OnlineRefreshJob(owner, null))
    }
}
