/*
 * Asks the account service for a VIP price, with both stored ids converted to strings.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching typed data
 */
internal class FetchTypedRequest(private val cateId: Int, private val useId: Int) {
    suspend operator fun invoke(): Any? {
        // The argument order is cateId, then the fixed "1", then useId.
        return UserInfoModule.UserInfoServices.getAccountService().getVipPrice(
            cateId.toString(),
            "1",
            useId.toString()
        )
    }
}
