package app.account.request

import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.account.model.ChangePwdModel
import com.norrira.lite.app_base.api.EmptyBean

/**
 * 修改账户密码
 * @param userName 手机号/邮箱
 * @param sessionKey 会话密钥
 */
suspend fun editAccountPassword(userName: String, sessionKey: String): ChangePwdModel {
    // 编辑密码
    return AccountModule.instance.editPassword(userName, sessionKey)
}
