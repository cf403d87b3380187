/*
 * Calls activateAccount with userId, token, the constant "2" and the app version code as text, and
 * returns the login model.
 */
package app.account.request

import app.base2.ApiClient
import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.app_base.model.ActiveLoginModel

class AccountUserCall(val userId: Long, private val token: String) {

    suspend operator fun invoke(): ActiveLoginModel {
        return AccountModule.instance.activateAccount(userId, token, "2", ApiClient.appVersionCode.toString())
    }

}
