package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Despite the name, this returns getBadgeRank's result (BadgeStarRankActivity's MedalRankTop) and must run in a coroutine.
 */
internal suspend fun fetchCurrentUser2() = UserInfoModule.UserInfoServices.getAccountService().getBadgeRank()
