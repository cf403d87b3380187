package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for fetching by key
 */
internal class FetchByKeyRequest(private val userKey: String) {
    /**
     * The key is passed as given; an empty or blank key is not rejected here.
     */
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().claimTaskCoin(userKey)
    }
}
