/*
 * Chat input bar with a mic/keyboard toggle, a gift button that also acts as send, an emoji
 * button, a text field and a not-friend tip. Clicks on the mic, gift and tip views pass through
 * onClick to InputPanelClickListener, which reports actions to the InputCallback. The gift
 * button's checked state follows whether the field holds text, and the listener uses that state to
 * decide whether a tap sends or opens more options.
 */
package com.norrira.lite.chat.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.binding.InputPanelBinding
import app.ui3.ViewUtils

class ChatInputPanel : ConstraintLayout, View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var callback: InputCallback? = null

    val mBinding: InputPanelBinding =
        InputPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private val clickListener: InputPanelClickListener = InputPanelClickListener(this)
    var extraView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onClick(v: View) {
        clickListener.onClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding.run {
            micOrKeyButton.setOnClickListener(this@ChatInputPanel)
            giftButton.setOnClickListener(this@ChatInputPanel)
            notFriendTips.setOnClickListener(this@ChatInputPanel)
            // Caps input at 300 by the edit widget's own measure.
            inputEdit.setMaxContentLength(300)
            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Checks the gift button for any non-empty text, so typing one character checks it
                // and clearing the field unchecks it; a null Editable leaves it unchanged.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.apply {
                        if (length > 0) {
                            giftButton.isChecked = true
                        } else {
                            giftButton.isChecked = false
                        }
                    }
                }

            })
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Receives the actions that InputPanelClickListener derives from taps; onRecordStart and
     * onRecordStop pair with the mic button's checked state.
     */
    interface InputCallback {
        fun onMoreClick()
        fun onRecordStop()
        fun onSendText(text: String)
        fun onRecordStart()
        fun onTipsClick()
    }

    fun setCallback(callback: InputCallback) {
        this.callback = callback
    }

    /**
     * true hides the tip and enables mic and emoji; false disables both and shows the tip, leaving
     * the gift button and text field usable.
     */
    fun setNotFriendTips(flag: Boolean) {
        if (flag) {
            ViewUtils.setGone(mBinding.notFriendTips)
            mBinding.micOrKeyButton.isEnabled = true
            mBinding.emojiButton.isEnabled = true

        } else {
            mBinding.micOrKeyButton.isEnabled = false
            mBinding.emojiButton.isEnabled = false
            ViewUtils.setVisible(mBinding.notFriendTips)

        }
    }

}
