/*
 * Passes the caller's string map unchanged to the account service's privacy update and returns its
 * untyped result.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for submitting parameters
 */
internal class SubmitParamsRequest(private val parameters: Map<String, String>) {
    suspend operator fun invoke(): Any? {
        return UserInfoModule.UserInfoServices.getAccountService().updatePrivacy(parameters)
    }
}
