package app.account.request

import com.norrira.lite.account.export.AccountModule
import app.common.util.AppState
import com.norrira.lite.app_base.api.EmptyBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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
    config: CountdownViewModel,
    token: String,
    deviceId: String?,
    platform: Int
) =
    // 提交账户请求
    AccountModule.instance.sendPhoneCode(accountName,accountSecret,countryCode.toString(),
        phoneNumber.toString(), AppState.tag, token, deviceId,
        platform)

/**
 * The request job of VerificationCodeActivity.sendVerificationCode, handed to launchAsync as its
 * request: runs [submitAccountRequest] (GET WebServers/User/SendPhoneCode) with the given values.
 * The last parameter is the unused continuation slot of the app's other request jobs.
 */
class AccountSubmitRequest(
    private val fullPhone: String,
    private val countryCode: String,
    private val statusCode: Int,
    private val smsType: Int,
    private val config: CountdownViewModel,
    private val sign: String,
    private val isoCode: String?,
    private val tokenType: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (Continuation<EmptyBean>) -> Any? {
    override fun invoke(completion: Continuation<EmptyBean>): Any? = suspend {
        submitAccountRequest(fullPhone, countryCode, statusCode, smsType, config, sign, isoCode, tokenType)
    }.startCoroutineUninterceptedOrReturn(completion)
}
