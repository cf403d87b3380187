/*
 * Chat message adding emotionType, headUrl and nickname, defaulting to zero and empty strings.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class ChatEmojiMsgModel : ChatMsgModel() {

    var emotionType = 0

    var headUrl = ""

    var nickname = ""

}
