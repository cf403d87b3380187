/*
 * Logs in by account and password through loginByAccount, sending the device tag, the package name
 * as the source type and sign as the area id.
 */
package app.account.request

import com.norrira.lite.account.export.AccountModule

import app.base2.ApiClient
import app.common.util.AppState

/**
 * 完整登录（帐号 + 密码）
 */
suspend fun fullLoginRequest(
    countryCode: String,
    accountStatus: String,
    accountId: String,
    repository: FacebookLoginRepository,
    packageName: String,
    sign: String,
) = run {
    // There is no separator, so "86" and "1380000" join as "861380000".
    val phoneNumber = countryCode + accountStatus
    AccountModule.instance.loginByAccount(
        account     = phoneNumber,
        password    = accountId,
        deviceId    = AppState.tag,
        sourcesType = packageName,
        areaId      = sign,
        p           = "2",
        v           = ApiClient.appVersionCode.toString(),
    )
}
