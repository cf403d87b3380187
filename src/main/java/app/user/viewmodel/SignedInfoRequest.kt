/*
 * Places a recharge shop order with a signature: the user id with param1 appended is
 * Base64-encoded without line wrapping, hashed with md5, then hashed again together with a fresh
 * nonce.
 */
package app.user.viewmodel

import android.util.Base64
import app.account.AppServices
import app.common.util.md5
import app.text.util.TextUtil
import com.norrira.lite.users.export.UserInfoModule
import java.util.UUID

suspend fun signedInfoRequest(
    signedType: Int,
    param1: String,
    param2: String
) = md5(UUID.randomUUID().toString()).let { nonce ->
    val signedBase64 = TextUtil.newBuilder(AppServices.accountService.getUserId())
        .append(param1).toString().toByteArray().let {
            Base64.encode(it, Base64.NO_WRAP)
        }
    val sign = md5(md5(String(signedBase64)) + nonce)
    UserInfoModule.UserInfoServices.getApiService().rechargeShopOrder(param2, param1, nonce, sign, signedType)
}
