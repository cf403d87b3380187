/*
 * Converts one VisitorsModel.Visitor to and from a JSON object of thirteen keys, several spelled
 * differently from the Kotlin properties, such as headurl, userid, vtime, viplevel, visittime and
 * isnew. Four shared adapters cover the field types: non-null strings, nullable strings, ints and
 * the single long. fromJson gathers values into locals while it scans the keys, then applies them
 * to a new Visitor, so a missing key leaves the property's declared default. toJson emits every
 * key in the same order as options.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitorsModel_VisitorJsonAdapter(moshi: Moshi) : JsonAdapter<VisitorsModel.Visitor>() {
    /**
     * The position in this list is the branch number in fromJson, and these are the JSON keys, not
     * the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "headurl", "isnew",
        "nickname", "role", "sex", "userid", "vtime", "vid", "vip", "viplevel", "visittime",
        "vistorHistory")

    /**
     * This one non-null string adapter serves birthday, headurl, isnew, sex, userid, vid and
     * vistorHistory.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "birthday")

    /**
     * Used only for nickname and visittime, the two string fields declared nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "nickname")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "role")

    /**
     * vtime is the only field read and written as a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "vTime")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("VisitorsModel.Visitor").append(')')
    }

    /**
     * Repeated keys are not rejected: each later occurrence overwrites the local, so the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): VisitorsModel.Visitor {
        var birthday: String? = null
        var headUrl: String? = null
        var isNew: String? = null
        var nickname: String? = null
        var role: Int? = null
        var sex: String? = null
        var userId: String? = null
        var vTime: Long? = null
        var vid: String? = null
        var vip: Int? = null
        var vipLevel: Int? = null
        var visitTime: String? = null
        var visitorHistory: String? = null
        // Only the two nullable fields need presence flags. A JSON null there is stored as null,
        // while a null for any other known key throws.
        var hasNickname = false
        var hasVisitTime = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The exception names both the Kotlin property and the JSON key, for example
                // headUrl and headurl in the next branch.
                0 -> birthday = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("birthday", "birthday", reader)
                1 -> headUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("headUrl", "headurl", reader)
                2 -> isNew = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isNew", "isnew", reader)
                // {"nickname":null} sets hasNickname, so the final nickname is null instead of the
                // default empty string.
                3 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    hasNickname = true
                }
                4 -> role = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("role", "role", reader)
                5 -> sex = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sex", "sex", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userid", reader)
                7 -> vTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vTime", "vtime", reader)
                8 -> vid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vid", "vid", reader)
                9 -> vip = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vip", "vip", reader)
                10 -> vipLevel = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vipLevel", "viplevel", reader)
                11 -> {
                    visitTime = nullableStringAdapter.fromJson(reader)
                    hasVisitTime = true
                }
                12 -> visitorHistory = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("visitorHistory", "vistorHistory", reader)
            }
        }
        reader.endObject()
        // Example: {"role":2,"sex":"f"} yields role 2, sex "f" and vTime 0, with every other
        // string left at its declared default of empty string.
        return VisitorsModel.Visitor().apply {
            this.birthday = if (birthday == null) this.birthday else birthday
            this.headUrl = if (headUrl == null) this.headUrl else headUrl
            this.isNew = if (isNew == null) this.isNew else isNew
            if (hasNickname) this.nickname = nickname
            this.role = if (role != null) role else this.role
            this.sex = if (sex == null) this.sex else sex
            this.userId = if (userId == null) this.userId else userId
            this.vTime = if (vTime != null) vTime else this.vTime
            this.vid = if (vid == null) this.vid else vid
            this.vip = if (vip != null) vip else this.vip
            this.vipLevel = if (vipLevel != null) vipLevel else this.vipLevel
            if (hasVisitTime) this.visitTime = visitTime
            this.visitorHistory = if (visitorHistory == null) this.visitorHistory
            else visitorHistory
        }
    }

    /**
     * nickname and visittime are written even when null, through the nullable adapter, while the
     * other values are non-null by type.
     */
    override fun toJson(writer: JsonWriter, value_: VisitorsModel.Visitor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("headurl")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("isnew")
        stringAdapter.toJson(writer, value_.isNew)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("userid")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("vtime")
        longAdapter.toJson(writer, value_.vTime)
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("viplevel")
        intAdapter.toJson(writer, value_.vipLevel)
        writer.name("visittime")
        nullableStringAdapter.toJson(writer, value_.visitTime)
        writer.name("vistorHistory")
        stringAdapter.toJson(writer, value_.visitorHistory)
        writer.endObject()
    }
}
