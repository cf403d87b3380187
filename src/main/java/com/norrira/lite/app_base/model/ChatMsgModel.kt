/*
 * Base chat message holding the target id and message id, open for subclasses.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ChatMsgModel {
  var toId = 0L //目标id
  var msgId = "" //消息id
}
