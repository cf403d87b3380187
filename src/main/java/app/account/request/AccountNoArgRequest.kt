package app.account.request

import com.norrira.lite.account.export.AccountModule

/**
 * 无参请求，返回接口结果
 */
suspend fun requestUserMetaNoArg() =
    // 检查用户绑定
    AccountModule.instance.checkUserBinding()
