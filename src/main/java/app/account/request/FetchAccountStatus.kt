package app.account.request

import com.norrira.lite.account.export.AccountModule

/**
 * 获取国家列表
 */
suspend fun fetchAccountStatus(count: Int) = AccountModule.instance.getCountries(count)
