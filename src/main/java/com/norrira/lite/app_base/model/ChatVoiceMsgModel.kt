/*
 * Voice chat message adding duration, matching text and audio link to ChatMsgModel.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatVoiceMsgModel : ChatMsgModel() {
  var voiceDuration = 0 //语音时长
  var message = "" //对应文本消息
  var voiceUrl = "" //语音链接
}
