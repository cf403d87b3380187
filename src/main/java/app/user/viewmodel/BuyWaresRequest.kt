package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

/**
 * Request action for buying wares
 */
internal class BuyWaresRequest(private val vipStatus: Int, private val vipId: Int) {
    suspend operator fun invoke(): Any? {
        // LinkedHashMap keeps insertion order, so keys go out as waresid, paytype, then viplevel
        // when present.
        val params = LinkedHashMap<String, String>()
        params["waresid"] = "1"
        params["paytype"] = "1"
        
        // Only add viplevel if user is VIP
        if (vipStatus == 1) {
            params["viplevel"] = vipId.toString()
        }
        
        return UserInfoModule.UserInfoServices.getAccountService().getRoomLockProducts(params)
    }
}
