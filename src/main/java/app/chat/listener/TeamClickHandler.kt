/*
 * Serves as a (View) -> Unit click callback that ignores the view and runs clearTeamMessages for
 * the stored activity in a new MainScope coroutine.
 */
package app.chat.listener

import android.view.View
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 团队消息页点击处理器
 * 点击后在主作用域启动协程
 */
class TeamClickHandler(
    activity: NorriraTeamActivity
) : Function1<View, Unit> {

    val activity: NorriraTeamActivity = activity

    override fun invoke(view: View) {
        MainScope().launch { clearTeamMessages(activity) }
    }
}
