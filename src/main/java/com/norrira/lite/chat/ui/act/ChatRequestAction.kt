/*
 * Handles a two-number request from ChatActivity: it hides the gift panel, then refuses chatting
 * with oneself or appends a gift message built from both user ids, the type and id.
 */
package com.norrira.lite.chat.ui.act

import androidx.core.view.isVisible
import app.ui3.toLongOrDefault
import app.chat.GiftChatHelper
import app.res2.StringResources
import app.common.toast.ToastUtils

class ChatRequestAction(val activity: ChatActivity) : (Number, Number) -> Unit {
    override fun invoke(type: Number, id: Number) {
        val type = type.toInt()
        val id = id.toInt().toLong()
        activity.giftPanel.isVisible = false
        when {
            // The uid is turned into a string and compared with self.
            activity.userInfo.uid.toString() == activity.self -> {
                ToastUtils.show(StringResources.cannot_chat_self)
            }
            else -> {
                activity.appendSharedMessage(
                    GiftChatHelper.createGiftMessage(activity.self.toLongOrDefault(), activity.userInfo.uid, type, id)
                )
            }
        }
    }
}
