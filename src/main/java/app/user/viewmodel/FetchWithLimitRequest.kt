/*
 * Fetches the crystal exchange log from the account service, passing the caller's limit as the
 * second argument.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching with limit
 */
internal class FetchWithLimitRequest(private val limit: Int) {
    suspend operator fun invoke(): Any? {
        // DEFAULT_VALUE ignores its receiver and always yields 20, so a limit of 5 sends (20, 5).
        return UserInfoModule.UserInfoServices.getAccountService().getCrystalExchangeLog(limit.DEFAULT_VALUE, limit)
    }
    
    private companion object {
        private val Int.DEFAULT_VALUE: Int get() = 20
    }
}
