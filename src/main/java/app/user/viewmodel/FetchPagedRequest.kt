/*
 * Calls the account service once for transaction details, passing the stored category, page and
 * size unchanged, and returns the untyped result.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching paged data
 */
internal class FetchPagedRequest(
    private val categoryId: Int,
    private val page: Int,
    private val size: Int
) {
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getTransactionDetails(categoryId, page, size)
    }
}
