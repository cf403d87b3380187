/*
 * Registers by phone through registerByPhone, sending the md5 of the password, userType as the
 * code, the device tag and a country.
 */
package app.account.request

import com.norrira.lite.account.export.AccountModule

import app.common.util.AppState
import app.common.util.md5
import java.util.Locale

/**
 * 注册
 */
suspend fun localeLoginRequest(
    password: String,
    countryCode: String,
    phone: String,
    userType: String,
    repository: FacebookLoginRepository,
) = run {
    val md5Password = md5(password)
    val phoneNumber = countryCode + phone
    // The country comes from the device locale, not from countryCode.
    val country = Locale.getDefault().country
    AccountModule.instance.registerByPhone(
        phone    = phoneNumber,
        password = md5Password,
        code     = userType,
        deviceId = AppState.tag,
        country  = country,
    )
}
