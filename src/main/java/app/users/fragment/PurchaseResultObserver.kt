/*
 * Turns purchase result events into toasts. Each payload must be a Pair whose first element is a
 * numeric result code. Codes 1, 2, 3 and 4 show fixed messages. Code 6 shows a success toast only
 * for a PurchaseWrapper not flagged as coming from a purchase query.
 */
package app.users.fragment

import androidx.lifecycle.Observer
import app.billing.PurchaseWrapper
import app.res4.StringResources
import app.common.toast.ToastUtils

class PurchaseResultObserver : Observer<Any?> {

    override fun onChanged(payload: Any?) {
        payload as Pair<*, *>
        val code = (payload.first as Number).toInt()
        // Any code not listed below is ignored without a toast.
        when (code) {
            1 ->// 无效的商品id
                ToastUtils.show(StringResources.illegal_sku)
            2 -> {// 用户取消操作
                ToastUtils.show(StringResources.purchase_cancel)
}
            3 -> {// 失败
                ToastUtils.show(StringResources.purchase_faild)
}
            6 -> {
                val payload2 = payload.second
                if (payload2 is PurchaseWrapper) {
                    // Wrappers flagged isFromQueryPurchases pass silently.
                    if (!payload2.isFromQueryPurchases) {
                        ToastUtils.show(StringResources.purchase_successfully)
                    }
                }
            }
            4 -> {//此设备不支持Google Play服务
                ToastUtils.show(StringResources.google_play_useless)
            }
        }
    }
}
