/*
 * When the coin animation finishes, this hides its layout and asks the activity to reload the task
 * list. The start and repeat callbacks do nothing.
 */
package app.users.ui

import android.view.View
import android.view.animation.Animation
import com.norrira.lite.users.view.act.TaskListActivity

// 任務列表動畫監聽器
class TaskListAnimationListener(val activity: TaskListActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // no op
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.coinAnimLayout.visibility = View.GONE
        activity.loadTasks()
    }

    override fun onAnimationRepeat(animation: Animation) {
        // no op
    }
}
