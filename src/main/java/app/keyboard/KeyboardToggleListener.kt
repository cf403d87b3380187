/*
 * Records the clicked view in the shared PanelState, then either sends a show or hide soft-input
 * request for PanelState's target view, chosen by its keyboardShown flag, or, when toggling is
 * disabled, resizes the panel. The panel height comes from KeyboardUtil.pendingCount, which is
 * loaded from PanelPrefs only while it is zero.
 */
package app.keyboard

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.keyboard2.InputMethodHelper
import app.keyboard2.KeyboardUtil
import app.keyboard2.PanelPrefs
import com.norrira.support.keyboardpanel.HideKeyboardReceiver as HideKeyboardCallback
import com.norrira.support.keyboardpanel.ShowKeyboardReceiver as ShowKeyboardCallback

/**
 * 键盘状态切换
 */
class KeyboardToggleListener(
    val panelState: PanelState
) : View.OnClickListener {

    override fun onClick(view: View) {
        panelState.clickedView = view
        if (panelState.toggleEnabled) {
            val targetView = panelState.targetView
            if (panelState.keyboardShown) {
                panelState.hiding = false
                val inputMethodManager = InputMethodHelper.getInputMethodManager(targetView.context)

                // The target view is made focusable and given focus first, because the input
                // method only shows for the focused view.
                targetView.isFocusable = true
                targetView.isFocusableInTouchMode = true
                targetView.requestFocus()

                inputMethodManager.showSoftInput(
                    targetView,
                    InputMethodManager.SHOW_FORCED,
                    ShowKeyboardCallback(targetView.context.applicationContext, Handler()),
                )
            } else {
                panelState.hiding = true
                val inputMethodManager = InputMethodHelper.getInputMethodManager(targetView.context)
                // Hiding goes through the window token, so it does not depend on which view in
                // that window has focus.
                inputMethodManager.hideSoftInputFromWindow(
                    targetView.windowToken,
                    0,
                    HideKeyboardCallback(targetView.context.applicationContext, Handler()),
                )
            }
        } else {
            val context : Context= view.context; // 从 view 获取

            // 如果 pendingCount 等于 0，则从 PanelPrefs 读取保存的高度并缓存
            if (KeyboardUtil.pendingCount == 0) {
                // 默认高度为 300dp 换算成的像素值
                val defaultHeight = (Resources.getSystem().displayMetrics.density * 300f + 0.5f).toInt()

                // A stored height of zero leaves the cache at zero, so the preferences are read
                // again on the next click.
                KeyboardUtil.pendingCount = PanelPrefs.getPreferences(context)!!
                    .getInt(PanelPrefs.heightKey, defaultHeight)
            }

            // 更新面板高度
            panelState.updatePanelHeight(KeyboardUtil.pendingCount)
        }
    }


}
