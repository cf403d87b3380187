/*
 * Runs bindAccountByPhone once per invoke, passing countryId and phone joined into one string.
 */
package app.account.request

import app.base2.ApiClient
import app.common.util.AppState
import app.common.util.md5
import com.norrira.lite.account.export.AccountModule

class AccountRegisterCall(val countyCode: String, private val countryId: String, val phone: String, val password: String, private val facebookRepository: FacebookLoginRepository) {

    suspend operator fun invoke() = run {
        // pwd is the md5 of countyCode, and it goes in as the second argument, ahead of password.
        val pwd = md5(countyCode)
        AccountModule.instance.bindAccountByPhone(countryId + phone, pwd, password, 2, AppState.tag, "2", ApiClient.appVersionCode.toString())
    }
}
