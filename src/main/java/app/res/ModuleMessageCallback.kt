/*
 * Shows text received through TextCallback as a toast.
 */
package app.res

import app.callback.TextCallback
import app.common.toast.ToastUtils

/** 跨 module 显示Toast消息. */
class ModuleMessageCallback : TextCallback {
    override fun onText(text: String) {
        ToastUtils.show(text)
    }
}
