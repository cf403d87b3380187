package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Despite the name, this returns getCrystalExchangeList's result and must run in a coroutine.
 */
internal suspend fun fetchCurrentUser2() = UserInfoModule.UserInfoServices.getAccountService().getCrystalExchangeList()
