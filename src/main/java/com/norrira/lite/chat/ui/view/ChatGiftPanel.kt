/*
 * Hosts the gift picker: a gift pager, a number field and a send button. Clicks on these, on the
 * banner root and on the content layout all go to this view's onClick and then to a
 * GiftPanelClickListener. onFinishInflate does the setup: it reads the coin balance and banner
 * from AppServices and picks background drawables by layout direction. setData and setCoin only
 * pass gifts and balance on to the pager.
 */
package com.norrira.lite.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.view.GiftViewPage
import app.chat.binding.GiftPanelBinding
import app.chat.listeners.GiftPanelClickListener
import app.base.util.LayoutDirectionUtils
import app.res2.ChatDrawables
import app.account.AppServices
import app.ui3.ResourceUtils
import app.ui3.toIntOrDefault
import app.ui.gift.PopupTextController
import java.util.ArrayList

class ChatGiftPanel : LinearLayout, View.OnClickListener {

    /**
     * Inflated with attach set to true, so the children are in place before onFinishInflate wires
     * them.
     */
    val binding: GiftPanelBinding =
        GiftPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private val clickHandler: GiftPanelClickListener = GiftPanelClickListener(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onClick(v: View) {
        clickHandler.onClick(v)
    }

    val numberOptions = mutableListOf("1", "7", "17", "77", "777")

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.run {
            // Runs on each gift selection, and only a gift with a nonzero id and type 2 can
            // rewrite the number field: a count of 777 becomes 1, while 17 stays.
            giftPager.onSelectedChangeListener = object : GiftViewPage.OnSelectedChangeListener {
                override fun onGiftSelected(model: GiftConfigModel) {
                    if (model.id != 0 && model.type == 2) {
                        // type 2 gifts fall back to a count of 1 when 77 or more is selected
                        if (numberText.text.toString().toIntOrDefault() >= 77) {
                            numberText.setText("1")
                        }
                    }
                }
            }
            // The balance value may be null, in which case the pager starts at 0 until setCoin is
            // called.
            giftPager.setCoin(AppServices.accountService.getCoin().value ?: 0)
            // Listeners name the outer panel because this inside run is the binding.
            numberText.setOnClickListener(this@ChatGiftPanel)
            sendButton.setOnClickListener(this@ChatGiftPanel)
            // With a banner, the root is shown, carries the banner in its tag for the click path
            // and routes its clicks here. With none, the root is hidden and gets no listener.
            AppServices.mainService.getBanner()?.let {
                root.visibility = View.VISIBLE
                root.tag = it
                root.setOnClickListener(this@ChatGiftPanel)
            } ?: let {
                root.visibility = View.GONE
            }
            contentLayout.setOnClickListener(this@ChatGiftPanel)
            // RTL layouts get the mirrored right-hand variants of both backgrounds.
            if (LayoutDirectionUtils.isRtl()) {
                numberText.background =
                    ResourceUtils.getDrawable(ChatDrawables.shape_bg_dialog_gift_user_right)
                sendButton.background =
                    ResourceUtils.getDrawable(ChatDrawables.shape_bg_dialog_gift_user_all_seleted_right)
            } else {
                numberText.background = ResourceUtils.getDrawable(ChatDrawables.shape_bg_dialog_gift_user)
                sendButton.background =
                    ResourceUtils.getDrawable(ChatDrawables.shape_bg_dialog_gift_user_all_seleted)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setData(list: ArrayList<GiftConfigModel>) {
        binding.giftPager.setGiftData(list)
    }

    @JvmField
    var selectListener: PopupTextController? = null

    /**
     * Only stores the action; the same property is public, so callers may also set
     * onSendClickListener directly.
     */
    fun setOnSendClickListener(action: (Int, Int) -> Unit) {
        onSendClickListener = action
    }

    @JvmField
    var onSendClickListener: ((Int, Int) -> Unit)? = null

    fun setCoin(coin: Long) {
        binding.giftPager.setCoin(coin)
    }
}
