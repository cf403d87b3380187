package app.account.request

import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.app_base.api.EmptyBean

/**
 * 发送账户验证码
 * @param mode 模式 5 时调用 changePhone，其它调用 verifyCode
 * @param channel 渠道，以字符串形式传给 verifyCode
 * @param account 手机号/邮箱
 * @param code 验证码
 */
suspend fun sendAccountCode(mode: Int, channel: Int, account: String, code: String): EmptyBean {
    // 根据模式调用不同接口
    return if (mode == 5) {
        // 修改电话号码
        AccountModule.instance.changePhone(account, code)
    } else {
        // 校验验证码
        AccountModule.instance.verifyCode(account, code, channel.toString())
    }
}
