/*
 * Builds CODE_LENGTH numeric boxes in one row, each wired to key, text, touch and selection
 * helpers that receive this view. The view tracks how many boxes hold a digit, moves the focus
 * with refreshInput and reset, and joins the digits for the completion listener once every box is
 * filled.
 */
package com.norrira.lite.account.view.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import account.ui.dialog.CodeInputKeyListener
import account.ui.dialog.CodeInputTextWatcher
import account.ui.dialog.DisableEditorTouchListener
import account.ui.dialog.EmptyActionModeCallback

/**
 * The code boxes of the verification screen, one single-digit box per child. Written from its
 * callers (VerificationCodeActivity, ActivityEventObserver2) and its helpers in account/ui/dialog.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 0 leaves the boxes' backgrounds as they are after the error shake. */
    @JvmField var backgroundMode = 0
    @JvmField var boxBackground: Drawable? = null
    /** Background resource shown on the boxes for a wrong code; 0 means none. */
    @JvmField var errorBackground = 0

    private var onCompleteListener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        repeat(CODE_LENGTH) {
            val box = EditText(context)
            // A width of 0 with weight 1 gives every box an equal share of the row.
            box.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            // Each box holds at most one character.
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.isLongClickable = false
            box.customSelectionActionModeCallback = EmptyActionModeCallback()
            box.setOnTouchListener(DisableEditorTouchListener(box))
            box.setOnKeyListener(CodeInputKeyListener(this))
            box.addTextChangedListener(CodeInputTextWatcher(this))
            addView(box)
        }
        // Keeps the first box's default background, read once all boxes exist.
        boxBackground = getChildAt(0).background
    }

    /** How many boxes hold a digit. */
    val currentAmount: Int
        get() = (0 until childCount).count { (getChildAt(it) as EditText).text.isNotEmpty() }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onCompleteListener = listener
    }

    /** Moves the focus to the first empty box, or keeps it on the last one when all are filled. */
    fun refreshInput() {
        // For example, 3 filled boxes give index 3, the fourth box; 6 filled boxes give 6, which
        // is coerced to 5.
        val index = currentAmount.coerceAtMost(childCount - 1)
        getChildAt(index).requestFocus()
    }

    /** Hands the code to the listener once every box is filled. */
    fun onCodeCompleted() {
        if (currentAmount == childCount) {
            // Joins the boxes in order, so the digits 1 to 6 become "123456".
            onCompleteListener?.invoke((0 until childCount).joinToString("") {
                (getChildAt(it) as EditText).text.toString()
            })
        }
    }

    /** Back to the first box after the boxes were emptied. */
    fun reset() {
        getChildAt(0).requestFocus()
    }

    fun clearCode() {
        // Every box is empty before reset moves the focus back to the first one.
        for (i in childCount - 1 downTo 0) {
            (getChildAt(i) as EditText).setText("")
        }
        reset()
    }

    /** Any other failed check empties the boxes for a new try. */
    fun showError() {
        clearCode()
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
