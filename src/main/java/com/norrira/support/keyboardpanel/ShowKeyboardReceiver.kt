/*
 * Handles an input-method result delivered on the given handler; when the result code reports the
 * keyboard as hidden, whether newly or unchanged, it toggles the soft input once more.
 */
package com.norrira.support.keyboardpanel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.keyboard2.InputMethodHelper

/**
 * 键盘显示请求的结果回调
 */
class ShowKeyboardReceiver(private val context: Context, handler: Handler) :
    ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // 键盘仍处于隐藏状态时再切换一次
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            val imm = InputMethodHelper.getInputMethodManager(context)
            // Both flag arguments are zero, so the toggle carries no extra show or hide flags.
            imm.toggleSoftInput(0, 0)
        }
    }
}
