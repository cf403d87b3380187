/*
 * Shows a dialog for editing the room's membership fee and sends the confirmed value to the
 * server. The EditText is prefilled from RoomStateService.counterValue. A TextWatcher keeps the
 * text as a whole number from 0 to 500 and mirrors it into priceRef. On confirm, that number goes
 * out two ways: a coroutine started by launchWhenStarted, whose result LiveData is watched by
 * ResultObserver, and a socket packet with a JSON body built by YlPacketCodec. After the dialog is
 * shown, the field takes focus and the soft keyboard is forced open.
 */
package app.room.setting

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.chat.listener.ResultObserver
import app.common.dialog.TextDialog
import app.keyboard2.InputMethodHelper
import app.protocol.YlPacketCodec
import app.res4.RoomRes
import app.room.request.DuesUpdateLambda
import app.room.request.LoadingStateLambda
import app.room.request.RoomKeyCoroutine
import app.ui3.ViewUtils
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.support.keyboardpanel.ShowKeyboardReceiver as ShowKeyboardResultReceiver

class MembershipFeeClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        val dialogView = View.inflate(activity, RoomRes.RoomLayoutRes.room_dialog_membership_setting, null)
        val etMembership = dialogView.findViewById<EditText>(RoomRes.ViewIds.etMembership)

        val dialog = TextDialog(activity)
        dialog.setTitleRes(RoomRes.StringResources.room_Membership_Fee)
        ViewUtils.setVisible(dialog.closeButton)
        dialog.applyLayoutStyle()
        dialog.setContentRes(RoomRes.StringResources.room_membership_tip)
            .setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)

        dialog.setCustomView(dialogView)

        // A null counterValue falls back to "0"; in both branches the cursor is put after the last
        // character.
        val showValue = RoomStateService.getInstance().counterValue.value
        if (showValue == null) {
            etMembership.setText("0")
            etMembership.setSelection(etMembership.text.length)
        } else {
            etMembership.setText(showValue.toString())
            etMembership.setSelection(etMembership.text.length)
        }

        // Shared by the watcher and the confirm lambda; it always holds the last normalized text,
        // or the prefilled text if the user never edits.
        var priceRef = etMembership.text.toString()
        etMembership.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Each setText below calls this method again from inside itself; it stops once the
                // text is already normalized, because a normalized value triggers no further
                // setText.
                val input = s.toString()
                priceRef = input.trim()

                // 如果为空, 重置为 0
                if (priceRef.isNotEmpty()) {

                    // 去掉以 0 开头的
                    if (priceRef.length > 1 && priceRef.startsWith("0")) {
                        // One leading zero is removed per pass, and the nested calls remove the
                        // rest, e.g. "007" becomes "07" and then "7".
                        priceRef =
                            priceRef.removeRange(0, 1)
                        etMembership.setText(priceRef)
                        etMembership.setSelection(priceRef.length)
                    }

                    // 开始判断范围
                    val intInput = priceRef.toIntOrNull() ?: Int.MAX_VALUE
                    if (intInput > 500) {
                        priceRef = "500"
                        etMembership.setText("500")
                        etMembership.setSelection(priceRef.length)
                    }
                } else {
                    // An empty field, or one holding only spaces (trim empties it), is reset to
                    // "0".
                    priceRef = "0"
                    etMembership.setText("0")
                    etMembership.setSelection(priceRef.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        // The dialog is not closed automatically; it is dismissed below only when elapsedMillis
        // has a value, so with null the click does nothing and the dialog stays open.
        dialog.setConfirmButton(closeOnClick = false) {

            val barId = RoomStateService.getInstance().elapsedMillis.value
            barId?.run {
                val intInput = Integer.parseInt(priceRef)

                // 请求服务器
                val barIdText = barId.toString()
                // The launched lambdas and the observer share this LiveData; ResultObserver gets
                // the clicked view, the dialog and 1.
                val requestResult = MutableLiveData<ApiResult<Unit>>()
                launchWhenStarted(
                    DuesUpdateLambda(intInput, requestResult, null) as suspend (Any?) -> Unit,
                    LoadingStateLambda(requestResult, null) as suspend (ApiError) -> Unit,
                    block = RoomKeyCoroutine(intInput, barIdText)
                )

                requestResult.observe(activity, ResultObserver(v, dialog, 1))

                // A fee of 120 gives the body {"dues":120}.
                val data = "{\"dues\":$intInput}"

                // When no service is held, no packet is sent, but the coroutine request above has
                // already been started.
                val service = RoomServiceHolder.service
                service?.run{
                    val packet = YlPacketCodec.packMessage(0x2739, data)

                    // 发送 socket
                    service.roomSocketHelper.send(packet)
                }

                // The dialog closes right after sending and does not wait for requestResult.
                dialog.dismiss()
            }

        }

        val alertDialog = dialog.dialog
        val window = alertDialog.window
        if (window != null) {
            window.setSoftInputMode(4)
        }
        dialog.show()

        // Focus is requested after show() so the keyboard can attach to the field; the Handler
        // passes the result to ShowKeyboardResultReceiver on the calling thread's looper.
        val context = etMembership.context
        val imm = InputMethodHelper.getInputMethodManager(context)
        etMembership.isFocusable = true
        etMembership.isFocusableInTouchMode = true
        etMembership.requestFocus()
        imm.showSoftInput(
            etMembership,
            InputMethodManager.SHOW_FORCED,
            ShowKeyboardResultReceiver(etMembership.context.applicationContext, Handler())
        )
    }
}
