/*
 * Logs in by device as a guest: it reads the SIM and network country codes, then passes the device
 * token to unbindThirdAccount as channel 4, with no secret.
 */
package app.account.request

import com.norrira.lite.account.export.AccountModule

import app.base.util.CountryInfoLoader
import app.base2.ApiClient
import app.common.util.AppState

/**
 * 设备登录 / 游客登录
 */
suspend fun deviceLoginRequest(
    deviceToken: String,
) = run {
    val ctx = AppState.appContext
    // Only the SIM lookup takes the app context.
    val simCountryIso = CountryInfoLoader.getSimCountryCode(ctx)
    val networkCountryIso = CountryInfoLoader.getCurrentCountryCode()
    AccountModule.instance.unbindThirdAccount(
        channel           = 4,
        authToken         = deviceToken,
        authTokenSecret   = null,
        simCountryCode    = simCountryIso,
        deviceCountryCode = networkCountryIso,
        p                 = "2",
        v                 = ApiClient.appVersionCode.toString(),
    )
}
