/*
 * Reads and writes RecommendUserModel as a JSON object of eight keys using Moshi. fromJson first
 * collects values into locals. It then builds the model with its no-argument constructor and
 * copies over only the values whose keys appeared, so absent keys keep the model's own starting
 * values. String keys need touched flags because null is a legal value for them. Integer keys use
 * null to mean absent, since a null read is turned into an error. toJson writes the eight keys in
 * a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendUserModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendUserModel>() {

    /**
     * Each name's position is the index selectName returns and the when branch below that handles
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageurl",
        "nickname",
        "role",
        "sex",
        "userid",
        "userlevel",
        "vip",
        "viplevel",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageurl",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "role",
    )

    override fun toString(): String =
        buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("RecommendUserModel").append(')')
        }

    override fun fromJson(reader: JsonReader): RecommendUserModel {
        var imageurl: String? = null
        var nickname: String? = null
        var role: Int? = null
        var sex: String? = null
        var userid: String? = null
        var userlevel: String? = null
        var vip: Int? = null
        var viplevel: Int? = null
        // A touched flag tells a key given as JSON null apart from a key that never appeared,
        // since both leave the local null.
        var touchedImageurl: Boolean = false
        var touchedNickname: Boolean = false
        var touchedSex: Boolean = false
        var touchedUserid: Boolean = false
        var touchedUserlevel: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageurl = nullableStringAdapter.fromJson(reader)
                    touchedImageurl = true
                }
                1 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    touchedNickname = true
                }
                // A null int result throws, so role stays null here only when the key is absent.
                2 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                3 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    touchedSex = true
                }
                4 -> {
                    userid = nullableStringAdapter.fromJson(reader)
                    touchedUserid = true
                }
                5 -> {
                    userlevel = nullableStringAdapter.fromJson(reader)
                    touchedUserlevel = true
                }
                6 -> vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                7 -> viplevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viplevel", "viplevel", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"role":3,"nickname":null,"x":1} gives role 3, nickname set to null, vip and
        // viplevel kept at 0, and x skipped; a repeated key keeps its last value.
        val model = RecommendUserModel()
        if (touchedImageurl) model.imageurl = imageurl
        if (touchedNickname) model.nickname = nickname
        // The elvis falls back to the model's starting value, keeping zero when role was not in
        // the input.
        model.role = role ?: model.role
        if (touchedSex) model.sex = sex
        if (touchedUserid) model.userid = userid
        if (touchedUserlevel) model.userlevel = userlevel
        model.vip = vip ?: model.vip
        model.viplevel = viplevel ?: model.viplevel
        return model
    }

    override fun toJson(writer: JsonWriter, value_: RecommendUserModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imageurl")
        nullableStringAdapter.toJson(writer, value_.imageurl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.name("userlevel")
        nullableStringAdapter.toJson(writer, value_.userlevel)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("viplevel")
        intAdapter.toJson(writer, value_.viplevel)
        writer.endObject()
    }
}
