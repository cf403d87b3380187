/*
 * Reads and writes one follower record, the element type of FollowerModel.data. The nine JSON keys
 * are matched by index through the options table, and each value is held in a local until the
 * object ends. After that, a new Follower is filled only from the keys that were present. Nickname
 * is the one field where JSON null is kept; a null for any other key throws.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FollowerModel_FollowerJsonAdapter(moshi: Moshi) : JsonAdapter<FollowerModel.Follower>() {
    /**
     * The positions 0 to 8 here are the branch numbers in fromJson's when, so adding or reordering
     * a key means changing both places.
     */
    private val options = JsonReader.Options.of("headurl", "isfollow",
        "nickname", "role", "sex", "userid", "userlevel",
        "vip", "viplevel")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "headUrl")
    /**
     * This one adapter decodes isFollow, role, vip and vipLevel, and a JSON null in any of those
     * four keys throws.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "isFollow")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "nickname")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(")
        .append("FollowerModel.Follower").append(')') }

    override fun fromJson(reader: JsonReader): FollowerModel.Follower {
        reader.beginObject()
        var headUrl: String? = null
        var isFollow: Int? = null
        var nickname: String? = null
        // The flag lets {"nickname":null} overwrite the default "" with null, while a missing
        // nickname key keeps "".
        var nicknameSet = false
        var role: Int? = null
        var sex: String? = null
        var userId: String? = null
        var userLevel: String? = null
        var vip: Int? = null
        var vipLevel: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first argument is the Kotlin property name and the second is the JSON key,
                // so error messages show both, for example "headUrl" and "headurl".
                0 -> headUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("headUrl", "headurl", reader)
                1 -> isFollow = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isFollow", "isfollow", reader)
                2 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    nicknameSet = true
                }
                3 -> role = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("role", "role", reader)
                4 -> sex = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sex", "sex", reader)
                5 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "userid", reader)
                6 -> userLevel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userLevel", "userlevel", reader)
                7 -> vip = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vip", "vip", reader)
                8 -> vipLevel = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vipLevel", "viplevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace for {"userid":"7","vip":1}: userId becomes "7" and vip becomes 1. headUrl, sex and
        // userLevel stay "", nickname stays "", and isFollow, role and vipLevel stay 0.
        return FollowerModel.Follower().apply {
            this.headUrl = headUrl ?: this.headUrl
            this.isFollow = isFollow ?: this.isFollow
            this.nickname = if (nicknameSet) nickname else this.nickname
            this.role = role ?: this.role
            this.sex = sex ?: this.sex
            this.userId = userId ?: this.userId
            this.userLevel = userLevel ?: this.userLevel
            this.vip = vip ?: this.vip
            this.vipLevel = vipLevel ?: this.vipLevel
        }
    }

    /**
     * Always emits all nine keys in alphabetical wire order. Only nickname can pass a null to its
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: FollowerModel.Follower?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("headurl")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("isfollow")
        intAdapter.toJson(writer, value.isFollow)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        writer.name("sex")
        stringAdapter.toJson(writer, value.sex)
        writer.name("userid")
        stringAdapter.toJson(writer, value.userId)
        writer.name("userlevel")
        stringAdapter.toJson(writer, value.userLevel)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("viplevel")
        intAdapter.toJson(writer, value.vipLevel)
        writer.endObject()
    }
}
