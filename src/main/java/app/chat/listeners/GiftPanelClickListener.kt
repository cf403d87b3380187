/*
 * Handles clicks inside a chat gift panel, choosing an action by which bound view was clicked. The
 * number field opens a popup of count options. That popup controller is created on first use and
 * kept in panel.selectListener, so later clicks reuse it. The send button parses the typed count
 * and passes it with the selected gift id to the panel's send callback. The root opens a banner's
 * web page, and the content area hides the panel.
 */
package app.chat.listeners

import android.view.View
import android.widget.PopupWindow
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.chat.ui.view.ChatGiftPanel
import app.ui.gift.NoDoubleClickListener
import app.ui.gift.PopupTextController
import app.ui3.SpanTextUtils as NumberUtils

class GiftPanelClickListener(
    private val panel: ChatGiftPanel
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        val binding = panel.binding
        when (view) {
            binding.numberText ->
                binding.giftPager.selectedModel?.let { model ->
                    val data = model.type.let { if (it != 2) panel.numberOptions else panel.numberOptions.subList(0, 3) }
                    // The popup is built only once, and its selection callback writes the chosen
                    // text into the number field.
                    if (panel.selectListener == null) {
                        // Picking a number in the popup writes it into the number field
                        panel.selectListener = PopupTextController(panel.context, binding.numberText).apply {
                            selectionListener = { _: Int, text: String ->
                                panel.binding.numberText.text = text
                            }
                        }
                    }
                    val popup = panel.selectListener!!
                    // With more than five options the popup height is set to the controller's
                    // widthPx; shorter lists use the fixed value instead.
                    if (data.size > 5) {
                        (popup.scope.value as PopupWindow).height = popup.widthPx
                    } else {
                        (popup.scope.value as PopupWindow).height = -2
                    }
                    popup.callback?.setList(data)
                    val anchor = popup.view
                    (popup.scope.value as PopupWindow).showAtLocation(anchor, 8388691, anchor.left, anchor.top)
                }
            // Nothing is sent with no selected gift or a parsed count not above zero; typing "10"
            // sends count 10 with model.id.
            binding.sendButton -> binding.giftPager.selectedModel?.let { model ->
                val count = NumberUtils.toIntOrDefault(binding.numberText.text.toString())
                    .takeIf { number -> number > 0 }
                count?.let { panel.onSendClickListener?.invoke(it, model.id) }
            }
            binding.root -> {
                ((binding.root.tag) as BannerInfoModel).let {
                    val page = SimpleWebPage(it.url.orEmpty(), it.title, true)
                    val activity = panel.context
                    WebActivity.Launcher.start(activity, page)
                }
            }
            binding.contentLayout -> {
                panel.visibility = View.GONE
            }
        }
    }
}
