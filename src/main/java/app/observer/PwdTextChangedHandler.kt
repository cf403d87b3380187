/*
 * Refreshes the change-password submit button's enabled state on each text edit, ignoring the
 * edited text.
 */
package app.observer

import android.text.Editable
import com.norrira.lite.account.view.act.ChangePwdActivity

/**
 * 密码输入框文本变化时刷新提交按钮状态。
 */
class PwdTextChangedHandler(val activity: ChangePwdActivity) : ((Editable?) -> Unit) {

    override fun invoke(e: Editable?) = ChangePwdActivity.updateSubmitEnabled(activity)
}
