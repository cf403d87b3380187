/*
 * Opens a new LoginByPhoneActivity with Type 2, which that screen treats with the sign-up title
 * and tips and the sign-in phone prefs.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.view.View

internal class SignUpClickHandler(private val activity: LoginByPhoneActivity) :
    (View) -> Unit {
    override operator fun invoke(view: View) {
        Intent(activity, LoginByPhoneActivity::class.java).apply {
            putExtra("Type", 2)
            val phoneNumber = ""
            if (!phoneNumber.isNullOrEmpty()) {
                putExtra("Phone", phoneNumber)
            }
        }.run { activity.startActivity(this) }
    }
}
