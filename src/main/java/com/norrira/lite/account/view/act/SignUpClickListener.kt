/*
 * Click handler that opens the verification-code screen in mode 2 with the phone, country code and
 * ISO code, then saves the phone on the login screen.
 */
package com.norrira.lite.account.view.act

import android.view.View

class SignUpClickListener(
    private val activity: LoginByPhoneActivity,
    private val phone: String,
    private val imgCode: String,
    private val code: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        VerificationCodeActivity.start(
            activity,
            phone,
            imgCode,
            2,
            isoCode = code
        )
        activity.savePhoneNumber(phone)
    }
}
