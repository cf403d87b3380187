/*
 * Wraps cancelConfirmation as a callable object that holds no state; each invoke makes one request
 * and returns its result.
 */
package app.account.request

import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.account.model.AccountConfirmInfo
import com.norrira.lite.app_base.model.YlApiBean

class AccountStatusCall() {

    suspend operator fun invoke(): YlApiBean<AccountConfirmInfo> {
        return AccountModule.instance.cancelConfirmation()
    }
}
