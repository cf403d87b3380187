/*
 * Builds and sends a coin recharge order. It creates a fresh nonce and takes the amount and SKU
 * from the item. It signs them by hashing the base64 of the user id and amount, then hashing that
 * together with the nonce.
 */
package app.user.viewmodel

import android.util.Base64
import app.account.AppServices
import app.common.util.md5
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.RechargeCoinItemModel
import java.util.UUID

internal suspend fun rechargeCoinOrderCoroutine(model: RechargeCoinItemModel): YlApiBean<String>? {
        // A new random UUID on every call, hashed, so no two order requests share a nonce.
        val random = UUID.randomUUID().toString()
        val nonce = md5(random)
        val amount = model.amount.toString()
        val sku = model.sku
        // No separator: the user id is joined directly to the decimal amount text.
        val srcStr = AppServices.accountService.getUserId() + amount

        val encodeToString =
            Base64.encode(srcStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP).toString(Charsets.UTF_8)

        // sign = md5(md5(base64(token + amount)) + nonce)
        val sign = md5(md5(encodeToString) + nonce)
        val api = UserInfoModule.UserInfoServices.getApiService()
        return api.getRechargeCoinOrder(amount, nonce, sku, sign)

    }
