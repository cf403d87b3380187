/*
 * Handles subscription-order results. On success it passes the order id and token to
 * successAction. On failure it shows the server error, but only while the dialog still has a
 * context.
 */
package app.users.badge

import androidx.lifecycle.Observer
import app.moderation.ServerErrorHandler
import app.base2.ApiResult
import com.norrira.lite.users.model.SubscriptionOrderModel

/**
 * 订阅订单观察器
 */
class OrderResultObserver(
    private val fragment: SubscriptionDialog,
    private val successAction: (String, String) -> Unit
) : Observer<Any> {
    override fun onChanged(t: Any) {
        // Any emitted value that is not an ApiResult throws here.
        val result = t as ApiResult<*>
        if (result.isSuccess()) {
            // A successful result with null data calls nothing.
            val model = result.data as SubscriptionOrderModel?
                model?.apply {
                    successAction(orderId, token)
                }
        } else {
            val context = fragment.context
            if (context != null) {
                ServerErrorHandler.handleError(context, result.apiError)
            }
        }
    }

}
