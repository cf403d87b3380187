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
    phoneNum    = countryCode + phone,
    newPwd      = password,
    deviceToken = deviceToken,
    userType    = "2",
    version     = ApiClient.appVersionCode.toString(),
)
