/*
 * A function object that can serve as a View click handler. It opens the recharge route through
 * ARouter, passes Type 0, and uses the dialog's context to start navigation.
 */
package app.room.dialog

import android.view.View
import app.common.dialog.TextDialog
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

/**
 * 点击后通过路由跳转到充值页面
 * @param dialog 提供跳转所用 context 的弹窗
 */
class RechargeNavigateLambda(
    private val dialog: TextDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        // 通过路由组件执行跳转
        RouteNavigator.getInstance()
            .build("/users/recharge_act")
            .withInt("Type", 0)
            .navigation(dialog.context)
    }
}
