/*
 * Handles the server reply for a coin purchase. A successful, non-empty string together with the
 * item's googlePayGoods goes through buy to the owner's payManager for verification; any other
 * reply shows a request-failed toast.
 */
package app.users.fragment

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.toast.ToastUtils
import com.norrira.lite.R
import com.norrira.lite.users.model.RechargeCoinItemModel

// -------------------- Google Pay 回调 --------------------
class GooglePayObserver(
    val model: RechargeCoinItemModel,
    val owner: RechargeFragment
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as ApiResult<String>
        if (result.isSuccess && !result.data.isNullOrEmpty() && model.googlePayGoods != null) {
            owner.payManager.verifyFlowModel(model.googlePayGoods!!.buy(result.data!!))
            return
        }
        ToastUtils.show(R.string.server_require_failed)
    }
}
