/*
 * Handles an input-method result delivered on the given handler; when the result code reports the
 * keyboard as shown, whether newly or unchanged, it toggles the soft input once more.
 */
package com.norrira.support.keyboardpanel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.keyboard2.InputMethodHelper

/**
 * 系统键盘显示隐藏监听类
 */
class HideKeyboardReceiver(private val context: Context, handler: Handler) :
    ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // 键盘仍处于显示状态时再切换一次
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN) {
            val imm = InputMethodHelper.getInputMethodManager(context)
            // Both flag arguments are zero, so no extra show or hide flags are passed.
            imm.toggleSoftInput(0, 0)
        }
    }
}
