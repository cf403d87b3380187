/*
 * Routes the account-deletion flow onward from a click. If the activity has no login data, nothing
 * happens. When the phone value is non-empty and not "0", it opens the verification code screen
 * with the number part. Otherwise it opens the delete-account check screen with the chosen reason
 * index and the login data.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.view.View
import com.norrira.lite.account.model.CheckBoundModel

internal class DeleteReasonClickHandler(private val activity: DeleteAccountReasonActivity) :
    (View) -> Unit {
    override operator fun invoke(view: View) {

        val data: CheckBoundModel.Data? = activity.loginPlatformData



        data?.run {
            if (isPh.isNotEmpty() && isPh != "0") {
                // Drops the first reason.length characters; for example, isPh "86123" with a
                // two-character reason gives "123".
                val phone = isPh.substring(activity.reason.length, isPh.length)

                VerificationCodeActivity.Starter.start(
                    activity,
                    phone,
                    activity.reason,
                    7,
                    activity.selectedIndex
                )
            } else {
                val intent = Intent(activity, DeleteAccountCheckActivity::class.java)
                intent.putExtra("DELETE_REASON_TYPE", activity.selectedIndex)
                intent.putExtra("LOGIN_PLATFORM_DATA", data)
                activity.startActivity(intent)
            }
        }
    }
}
