/*
 * On click, opens the task list screen using the stored view's context, then dismisses the host
 * dialog.
 */
package app.common.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class TaskListClickListener(val host: ClockInDialog, val view: View) : View.OnClickListener {


    override fun onClick(v: View) {
        RouteNavigator.getInstance()
        RouteNavigator.getInstance().build("/users/task_list_act")
                .navigation(view.context)
        host.dismiss()
    }


}
