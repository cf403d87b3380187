/*
 * Detects soft keyboard visibility and height by showing an invisible, zero-width, full-height
 * popup and measuring each global layout against its visible display frame. The measured height is
 * cached in the shared KeyboardUtil.pendingCount and in preferences, then reported to the optional
 * panel and keyboardListener. Construction configures the popup, registers the listener and hooks
 * activity lifecycle. The popup itself is shown later, through a post to the decor view.
 */
package com.norrira.support.keyboardpanel

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.keyboard.PanelState
import app.keyboard2.KeyboardLifecycleObserver
import app.keyboard2.KeyboardUtil
import app.keyboard2.PanelPrefs

/**
 * 键盘处理的协助类
 */
class KeyBoardStateHelper(activity: FragmentActivity) {
    /**
     * Invisible measuring window; its content view supplies height, screen location and visible
     * frame on every layout pass.
     */
    private val popupWindow = PopupWindow()
    private val screenHeight: Int
    private var screenDiffHeight = 0
    private var isKeyboardShowing = false
    /**
     * Last measured offset; layout passes that produce the same value are ignored entirely.
     */
    private var lastBottomOffset = 0
    /**
     * Starts from the cached or default height, so a hide reported before any show still carries a
     * height.
     */
    private var keyboardHeight: Int
    private val layoutListener: GlobalLayoutListener
    /**
     * Receives true and the height when the keyboard appears, and false with the last known height
     * when it hides.
     */
    var keyboardListener: ((Boolean, Int) -> Unit)? = null
    var panel: PanelState? = null

    inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val bottomOffset: Int
            val displayFrame = Rect()
            val contentView = popupWindow.contentView
            val mContentHeight = contentView.height
            popupWindow.contentView.getWindowVisibleDisplayFrame(displayFrame)
            val realOffset = displayFrame.bottom
            val location = IntArray(2)
            popupWindow.contentView.getLocationOnScreen(location)
            bottomOffset = realOffset - location[1]
            if (lastBottomOffset != bottomOffset) {
                lastBottomOffset = bottomOffset
                val screenDiff = screenHeight - mContentHeight
                if (screenDiffHeight != screenDiff) {
                    screenDiffHeight = screenDiff
                }
                // The part of the full-height view below the visible frame counts as keyboard. For
                // example, height 2000 with offset 1200 gives 800, and zero or less counts as
                // hidden.
                val keyboardHeight = mContentHeight - bottomOffset
                if (keyboardHeight > 0) {
                    if (this@KeyBoardStateHelper.keyboardHeight != keyboardHeight) {
                        this@KeyBoardStateHelper.keyboardHeight = keyboardHeight
                        val context = popupWindow.contentView.context
                        val newHeight = this@KeyBoardStateHelper.keyboardHeight
                        // 高度变化时才写入缓存
                        if (KeyboardUtil.pendingCount != newHeight && newHeight >= 0) {
                            KeyboardUtil.pendingCount = newHeight
                            Log.d("KeyBordUtil", String.format("save keyboard: %d", newHeight))
                            PanelPrefs.getPreferences(context)!!.edit()
                                .putInt(PanelPrefs.KEY_KEYBOARD_HEIGHT, newHeight)
                                .apply()
                        }
                        // The panel learns of a height change before any shown notification in the
                        // same pass.
                        panel?.notifyHeightChanged(this@KeyBoardStateHelper.keyboardHeight)
                    }
                    // Shown and hidden callbacks fire only on transitions, not on every height
                    // change.
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true
                        panel?.notifyKeyboardShown(this@KeyBoardStateHelper.keyboardHeight)
                        keyboardListener?.invoke(true, this@KeyBoardStateHelper.keyboardHeight)
                    }
                } else {
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false
                        panel?.notifyKeyboardHidden(this@KeyBoardStateHelper.keyboardHeight)
                        keyboardListener?.invoke(false, this@KeyBoardStateHelper.keyboardHeight)
                    }
                }
            }
        }
    }

    init {
        // Preferences are read only while the shared cached height is still zero; otherwise the
        // held value is reused.
        if (KeyboardUtil.pendingCount == 0) {
            // Fallback of 300 dp in pixels, rounded. At density 3.0 this is 300*3+0.5 = 900.5,
            // truncated to 900.
            val defaultHeight =
                (Resources.getSystem().displayMetrics.density * 300f + 0.5f).toInt()
            KeyboardUtil.pendingCount =
                PanelPrefs.getPreferences(activity)!!
                    .getInt(
                        PanelPrefs.KEY_KEYBOARD_HEIGHT,
                        defaultHeight
                    )
        }
        keyboardHeight = KeyboardUtil.pendingCount
        popupWindow.contentView = View(activity)
        popupWindow.width = 0
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Resize mode with INPUT_METHOD_NEEDED lets the popup's visible frame reflect the
        // keyboard, which the listener measures.
        popupWindow.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.isClippingEnabled = true
        popupWindow.setBackgroundDrawable(null)
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        try {
            // Sets the private mLayoutInScreen flag by reflection; if that fails, the error is
            // only printed and setup continues.
            val paramField =
                PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
            paramField.isAccessible = true
            paramField.set(popupWindow, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val display =
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        // Physical height from getRealMetrics via reflection, falling back to the resource display
        // height on error or a zero result.
        screenHeight = try {
            val c = Class.forName("android.view.Display")
            val mGetRawH =
                c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            mGetRawH.invoke(display, outMetrics)
            val dpi = outMetrics.heightPixels
            if (dpi != 0) {
                dpi
            } else {
                activity.resources.displayMetrics.heightPixels
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.resources.displayMetrics.heightPixels
        }
        layoutListener = GlobalLayoutListener()
        popupWindow.contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val decorView = activity.window?.decorView
        // On destroy the listener is detached before the popup is dismissed; on pause the panel is
        // paused.
        activity.lifecycle.addObserver(object : KeyboardLifecycleObserver {
            override fun onDestory() {
                popupWindow.contentView.viewTreeObserver
                    .removeOnGlobalLayoutListener(layoutListener)
                popupWindow.dismiss()
            }

            override fun onPause() {
                panel?.pause()
            }
        })
        // Showing waits until the decor view runs posted work and is skipped if the activity is
        // finishing or destroyed by then.
        decorView?.post(object : Runnable {
            override fun run() {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    popupWindow.showAtLocation(decorView, 0, 0, 0)
                }
            }
        })
    }
}
