package app.account.request

import com.norrira.lite.account.export.AccountModule
import app.common.util.AppState

/**
 * 提交账户请求，返回接口结果
 * @param accountName 手机号/邮箱
 * @param accountSecret 验证码
 * @param countryCode 国家编号
 * @param phoneNumber 手机号
 * @param config 账户配置，标签取自 AppState
 * @param token 令牌
 * @param deviceId 设备ID
 * @param platform 平台
 */
suspend fun submitAccountRequest(
    accountName: String,
    accountSecret: String,
    countryCode: Int,
    phoneNumber: Int,
    config: AccountConfig,
    token: String,
    deviceId: String,
    platform: Int
) =
    // 提交账户请求
    AccountModule.instance.sendPhoneCode(accountName,accountSecret,countryCode.toString(),
        phoneNumber.toString(), AppState.tag, token, deviceId,
        platform)
