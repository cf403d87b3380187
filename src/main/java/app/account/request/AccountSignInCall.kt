package app.account.request

import com.norrira.lite.account.export.AccountModule

class AccountSignInCall(val fromType: Int, val countyCode: String, val phone: String, val areaCode: String) {

    suspend operator fun invoke(): Resource<Boolean> {
        // Country code and phone are joined with no separator.
        return AccountModule.instance.checkPhoneRegistered(
            countyCode + phone,
            countyCode,
            areaCode,
            if (fromType in listOf(2, 3, 4)) {
                fromType
            } else {
                0
            }
        )
    }
}
