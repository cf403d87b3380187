package app.account.request

import com.norrira.lite.account.export.AccountModule
import app.base2.ApiClient
import app.common.util.AppState
import account.viewmodel.CoroutineViewModel

/**
 * 绑定第三方账户，返回接口结果
 * @param userId 用户ID
 * @param session 会话信息，标签取自 AppState
 */
suspend fun requestSessionBinding(userId: String, session: CoroutineViewModel) =
    // 绑定会话
    AccountModule.instance.bindThirdAccount(userId,"4",AppState.tag,"2",ApiClient.appVersionCode.toString())
