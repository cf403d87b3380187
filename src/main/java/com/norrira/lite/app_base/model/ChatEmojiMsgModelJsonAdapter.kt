/*
 * Converts ChatEmojiMsgModel to and from JSON, covering its own three fields plus the msgId and
 * toId it inherits from ChatMsgModel. fromJson gathers values into nullable locals, then builds
 * the model with its no-argument constructor and assigns only the keys that were present. Absent
 * keys therefore keep the values the new object starts with. toJson writes all five keys in a
 * fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatEmojiMsgModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatEmojiMsgModel>() {
    /**
     * A name's position here is the index selectName returns, matched by the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emotionType", "headUrl", "nickname",
        "msgId", "toId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "emotionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "toId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatEmojiMsgModel)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ChatEmojiMsgModel {
        // Null here means the key was not seen; a JSON null value throws instead, so null never
        // comes from the input itself.
        var emotionType: Int? = null
        var headUrl: String? = null
        var nickname: String? = null
        var msgId: String? = null
        var toId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> emotionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emotionType",
                    "emotionType", reader)
                1 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "headUrl",
                    reader)
                2 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                    "nickname", reader)
                // msgId uses the non-null String adapter, so a JSON null for it fails like the
                // other keys.
                3 -> msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msgId",
                    reader)
                4 -> toId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toId", "toId", reader)
            }
        }
        reader.endObject()

        // No bitmask is needed because the properties are mutable: each absent key keeps whatever
        // the newly built object already holds.
        return ChatEmojiMsgModel().apply {
            this.emotionType = emotionType ?: this.emotionType
            this.headUrl = headUrl ?: this.headUrl
            this.nickname = nickname ?: this.nickname
            this.msgId = msgId ?: this.msgId
            this.toId = toId ?: this.toId
        }
    }

    /**
     * Throws on null; the casts read msgId and toId through the ChatMsgModel type that declares
     * them.
     */
    override fun toJson(writer: JsonWriter, value_: ChatEmojiMsgModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emotionType")
        intAdapter.toJson(writer, value_.emotionType)
        writer.name("headUrl")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("msgId")
        stringAdapter.toJson(writer, (value_ as ChatMsgModel).msgId)
        writer.name("toId")
        longAdapter.toJson(writer, (value_ as ChatMsgModel).toId)
        writer.endObject()
    }
}
