/*
 * A suspend block that always asks getFeedbackUrls for type 0.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request block for the FAQ / contact links (urlType 0, as RechargeFragment and
 * ContactUsClickListener ask for them); its reply goes to FaqSuccessPoster.
 */
internal class FetchUserById : suspend () -> Any? {
    /**
     * The reply is returned as Any?, with its type unchecked.
     */
    override suspend fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().getFeedbackUrls(0)
    }
}
