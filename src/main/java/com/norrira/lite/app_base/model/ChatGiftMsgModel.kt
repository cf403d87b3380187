/*
 * Adds the gift id and count, a head image URL, a nickname and a role to the chat message; absent
 * numbers stay 0 and absent texts stay null.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from ChatGiftMsgModelJsonAdapter and GiftChatHelper: a gift sent in a private chat. Its
 * adapter also covers the inherited msgId and toId.
 */
@JsonClass(generateAdapter = true)
class ChatGiftMsgModel : ChatMsgModel() {
  var giftId = 0
  var giftNumber = 0
  var headUrl: String? = null
  var nickname: String? = null
  var role = 0
}
