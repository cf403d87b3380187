package app.account.request

import com.norrira.lite.account.export.AccountModule

import app.base2.ApiClient

/**
 * 第三方登录
 */
suspend fun extraLoginRequest(
    account: AccountSnapshot,
    countryCode: String,
) = AccountModule.instance.verifyThirdAccount(
    account.accountId,
    account.accountToken,
    "4",
    countryCode,
    "2",
    ApiClient.appVersionCode.toString(),
)
