package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching by ID
 */
internal class FetchByIdRequest(private val id: Int) {
    /**
     * The id is sent as its decimal string, so 42 becomes "42" and -5 becomes "-5".
     */
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getUserVipInfo(id.toString())
    }
}
