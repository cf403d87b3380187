package app.account.request

import com.norrira.lite.account.export.AccountModule

import app.base2.ApiClient

/**
 * 手机号 + 密码 重置密码
 */
suspend fun phoneLoginRequest(
    countryCode: String,
    phone: String,
    password: String,
    deviceToken: String,
) = AccountModule.instance.retrievePasswordBySms(
    phone    = countryCode + phone,
    password = password,
    code     = deviceToken,
    p        = "2",
    v        = ApiClient.appVersionCode.toString(),
)
