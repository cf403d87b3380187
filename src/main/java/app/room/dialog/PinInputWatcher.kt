/*
 * Keeps the PIN display in step with host.lockEdit. On each call it clears the password error when
 * there is text and lights one indicator per character. It also makes the confirm button clickable
 * from four characters and hides the keyboard at exactly four.
 */
package app.room.dialog

import android.text.Editable
import app.keyboard2.KeyboardUtil as KeyBoardUtil

/**
 * PIN 输入处理
 * 处理 4 位 PIN 输入逻辑
 */
class PinInputWatcher(
    private val host: RoomLockView
) : (Editable) -> Unit {
    
    override fun invoke(s: Editable) {
        // 有输入时清除错误状态
        if (host.lockEdit.text.isNotEmpty()) {
            host.setPasswordError(false)
        }
        
        // Trimmed here, so the indicators and clickability ignore surrounding spaces, unlike the
        // untrimmed length checks below.
        val lock = host.lockEdit.text.trim().toString()
        
        // 更新 PIN 数字显示状态
        host.lockPw1.isSelected = lock.length > 0
        host.lockPw2.isSelected = lock.length > 1
        host.lockPw3.isSelected = lock.length > 2
        host.lockPw4.isSelected = lock.length > 3
        
        // 确认按钮状态
        host.llLockConfirm.isClickable = lock.length > 3
        host.llLockConfirm.isSelected = host.lockEdit.text.length == 4
        
        // 输入完成后隐藏键盘
        if (host.lockEdit.text.length == 4) {
            KeyBoardUtil.hideKeyboard(host.lockEdit)
        }
    }
}
