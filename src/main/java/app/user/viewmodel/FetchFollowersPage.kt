/*
 * Wraps one getVisitorList call as a suspend action with a fixed page, size and sort.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for one page of visitors (VisitorsActivity); written from its caller.
 */
internal class FetchFollowersPage(
    private val pageIndex: Int,
    private val pageSize: Int,
    private val dateSort: String
) {
    /**
     * Returns the service reply as Any?, so its type is not checked here.
     */
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getVisitorList(pageIndex, pageSize, dateSort)
    }
}
