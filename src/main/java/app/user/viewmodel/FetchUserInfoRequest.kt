package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching user info
 */
internal class FetchUserInfoRequest {
    /**
     * Takes no arguments; the untyped result and any exception pass straight to the caller.
     */
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getWornBadges()
    }
}
