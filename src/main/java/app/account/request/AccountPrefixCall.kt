package app.account.request

import app.base2.ApiClient
import com.norrira.lite.account.export.AccountModule

class AccountPrefixCall(val accountInfo: AccountSnapshot, val countryId: Int) {

    suspend operator fun invoke(): Resource<Boolean> {
        // Version code is sent as text; the result passes through unchanged.
        return AccountModule.instance.cancelAccount(accountInfo.accountToken, countryId, "2", ApiClient.appVersionCode.toString())
    }
}
