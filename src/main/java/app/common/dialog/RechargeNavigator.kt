/*
 * Click handler that routes through ARouter. Built with isRecharge, it opens the recharge screen
 * with an int extra Type of 0. Otherwise it opens the task list. Both screens start from the
 * stored context.
 */
package app.common.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class RechargeNavigator(
    private val context: Context,
    private val isRecharge: Boolean
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (this.isRecharge) {
            ARouter.getInstance().build("/users/recharge_act")
                .withInt("Type", 0)
                .navigation(this.context)
        } else {
            ARouter.getInstance().build("/users/task_list_act")
                .navigation(this.context)
        }
    }
}
