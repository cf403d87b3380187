/*
 * Runs AccountModule.instance.cancelAccount with the snapshot's token, countryId, the constant "2"
 * and the app version code as text, and returns its result.
 */
package app.account.request

import app.base2.ApiClient
import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.app_base.model.YlApiBean

class AccountPrefixCall(val accountInfo: AccountSnapshot, val countryId: Int) {

    suspend operator fun invoke(): YlApiBean<String> {
        return AccountModule.instance.cancelAccount(accountInfo.accountToken, countryId, "2", ApiClient.appVersionCode.toString())
    }
}
