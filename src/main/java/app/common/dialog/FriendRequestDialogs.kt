package app.common.dialog

import android.text.InputFilter
import android.view.View

import com.norrira.lite.android_lib.base.BaseActivity

import app.res.StringIds

import app.ui3.getString2
import app.ui3.setVisible

import app.friends.FriendCheckModel

/**
 * Decides, after a friend check, whether to show a block warning, a verification request dialog,
 * or neither, and reports problems through the onError callback. addFriend is the entry point and
 * may show the warning first; showVerifyDialog builds the request dialog itself.
 */
class FriendRequestDialogs {
    companion object{
        /**
         * One shared instance, created on first use under a lock.
         */
        val factory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FriendRequestDialogs() }
    }

    fun showVerifyDialog(beanCheck: FriendCheckModel, context: BaseActivity, beBenugzerName: String, onError: (String) -> Unit) {
        // When no verification is needed, no dialog opens and onError gets the add-friend string.
        if (beanCheck.isVerify){//需要验证
            val dialog = TextDialog(context)
                dialog.applyLayoutStyle()
                dialog.setTitle(StringIds.add_friend_request.getString2())
                    .setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                dialog.setContentText(StringIds.import_verifymessage.getString2())
            // The "iam" text, a space and the given name prefill the message, with the cursor
            // placed at its end.
            val hellIam = StringIds.iam.getString2() +" "+ beBenugzerName

                dialog.editContainer.setVisible()
                dialog.editText.setText(hellIam)
                dialog.editText.setSelection(hellIam.length)
                // Input stays on one line and is capped at 60 characters.
                dialog.editText.filters=arrayOf<InputFilter>(SingleLineInputFilter(),InputFilter.LengthFilter(60))
                dialog.editText.setVisible()
                dialog.clearButton.setOnClickListener(ClickDispatcher(0, dialog))
                // Confirm passes the edited text and onError to EditSubmitAction; the refuse
                // button is hidden, so only close or confirm remain.
                dialog.setConfirmButton(callback = EditSubmitAction(onError,dialog.editText))
            dialog.closeButton.setVisible()
                dialog.setRefuseButton().visibility = View.GONE
                dialog.show()
        }else{
            onError(StringIds.add_friend.getString2())
        }
    }

    fun addFriend(activity_: BaseActivity, beanFriendCheck: FriendCheckModel, userName: String, onSuccess: (() -> Unit)?, onError: (String) -> Unit) {
        if (beanFriendCheck.isBlock){        //拉黑了,不能加好友
            val dialog = TextDialog(activity_)
            dialog.setContentText(StringIds.As_Block_Add_Friends.getString2())
            // On confirm, onSuccess runs first and then the verification step, so a blocked user
            // who confirms continues into the same path as an unblocked one.
            dialog.setConfirmButton {
                onSuccess?.invoke()

                showVerifyDialog(beanFriendCheck,activity_,userName,onError )

            }
            dialog.setRefuseButton()
            dialog.show()
        }else{
            showVerifyDialog(beanFriendCheck,activity_,userName,onError )
        }
    }

}
