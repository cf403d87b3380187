package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching default data
 */
internal class FetchDefaultRequest {
    /**
     * Calls getTaskToRoom with no arguments and returns its untyped result unchanged.
     */
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getTaskToRoom()
    }
}
