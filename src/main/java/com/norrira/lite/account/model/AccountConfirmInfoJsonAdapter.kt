/*
 * Converts AccountConfirmInfo objects to and from a JSON object with six numeric keys: two are
 * read as Long and four as Int. toJson writes every key in a fixed order. fromJson reads each
 * recognised key into a nullable local, throws on an explicit JSON null and skips unknown keys.
 * Only then does it build the object with the no-argument constructor, so any key missing from the
 * input leaves that property at the constructor's value. Both value adapters are fetched once from
 * the given Moshi instance and reused on every call.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Description: 账户资料
 */
class AccountConfirmInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountConfirmInfo>() {
    /**
     * Key order here sets the indices that selectName returns in fromJson, so 0 is coinNum and 5
     * is userLevel; reordering this list without renumbering the when branches would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coinNum", "crystalNum", "fansNum", "friendsNum", "medalNum",
        "userLevel"
    )
    /**
     * One Long adapter serves both coinNum and crystalNum; the trailing name is simply the first
     * property it is fetched for.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(), "coinNum"
        )
    /**
     * Shared by the four Int properties fansNum, friendsNum, medalNum and userLevel.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(), "fansNum"
        )

    /**
     * Writes all six keys even when a value equals its default; a null object is refused instead
     * of being emitted as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: AccountConfirmInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coinNum")
        longAdapter.toJson(writer, value.coinNum)
        writer.name("crystalNum")
        longAdapter.toJson(writer, value.crystalNum)
        writer.name("fansNum")
        intAdapter.toJson(writer, value.fansNum)
        writer.name("friendsNum")
        intAdapter.toJson(writer, value.friendsNum)
        writer.name("medalNum")
        intAdapter.toJson(writer, value.medalNum)
        writer.name("userLevel")
        intAdapter.toJson(writer, value.userLevel)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): AccountConfirmInfo {
        reader.beginObject()
        // While a key has not appeared, its local stays null, which the builder at the end reads
        // as "keep the constructor's value".
        var coinNum: Long? = null
        var crystalNum: Long? = null
        var fansNum: Int? = null
        var friendsNum: Int? = null
        var medalNum: Int? = null
        var userLevel: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any known key throws through Util.unexpectedNull, naming the
                // property and key, because none of these properties accepts null.
                0 -> {
                    coinNum = longAdapter.fromJson(reader)
                    if (coinNum == null) {
                        throw Util.unexpectedNull(
                            "coinNum", "coinNum",
                            reader
                        )
                    }
                }
                1 -> {
                    crystalNum = longAdapter.fromJson(reader)
                    if (crystalNum == null) {
                        throw Util.unexpectedNull(
                            "crystalNum", "crystalNum",
                            reader
                        )
                    }
                }
                2 -> {
                    fansNum = intAdapter.fromJson(reader)
                    if (fansNum == null) {
                        throw Util.unexpectedNull(
                            "fansNum", "fansNum", reader
                        )
                    }
                }
                3 -> {
                    friendsNum = intAdapter.fromJson(reader)
                    if (friendsNum == null) {
                        throw Util.unexpectedNull(
                            "friendsNum", "friendsNum", reader
                        )
                    }
                }
                4 -> {
                    medalNum = intAdapter.fromJson(reader)
                    if (medalNum == null) {
                        throw Util.unexpectedNull(
                            "medalNum", "medalNum", reader
                        )
                    }
                }
                5 -> {
                    userLevel = intAdapter.fromJson(reader)
                    if (userLevel == null) {
                        throw Util.unexpectedNull(
                            "userLevel", "userLevel",
                            reader
                        )
                    }
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // explicitly before its value, of any shape, is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input {"fansNum":3} sets fansNum to 3 and leaves the other five properties at
        // their constructor values.
        return AccountConfirmInfo().apply {
            this.coinNum = coinNum ?: this.coinNum
            this.crystalNum = crystalNum ?: this.crystalNum
            this.fansNum = fansNum ?: this.fansNum
            this.friendsNum = friendsNum ?: this.friendsNum
            this.medalNum = medalNum ?: this.medalNum
            this.userLevel = userLevel ?: this.userLevel
        }
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of "GeneratedJsonAdapter(AccountConfirmInfo)": 20 + 1 +
        // 18 + 1.
        return (StringBuilder(40).append("GeneratedJsonAdapter").append('(').append(
            "AccountConfirmInfo"
        ).append(')') as StringBuilder).toString()
    }
}
