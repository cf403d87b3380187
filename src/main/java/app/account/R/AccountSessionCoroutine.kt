/*
 * Reads the SIM country code and the current country code, then passes both to AccountModule and
 * returns the UsersModel it gives back.
 */
package app.account.R

import app.base.util.CountryInfoLoader
import app.common.util.AppState
import com.norrira.lite.app_base.model.UsersModel
import com.norrira.lite.account.export.AccountModule

suspend fun accountSessionCoroutine(): UsersModel {
    val context = AppState.getAppContext()
    val simCountry = CountryInfoLoader.getSimCountryCode(context)
    val currCountry = CountryInfoLoader.getCurrentCountryCode()
    return AccountModule.instance.getUserInfo(simCountryCode = simCountry, deviceCountryCode = currCountry)
}
