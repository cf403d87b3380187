/*
 * Looks up the account service and returns its crystal exchange list result.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

class FetchUserInfo {

   suspend operator fun invoke(): Any? {
       val userInfoService = UserInfoModule.UserInfoServices.getAccountService()
       return userInfoService.getCrystalExchangeList()
    }
}
