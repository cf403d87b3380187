/*
 * Text chat message adding message text to the inherited target and message ids.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatTextMsgModel : ChatMsgModel() {
  var msg = "" //文本消息
}
