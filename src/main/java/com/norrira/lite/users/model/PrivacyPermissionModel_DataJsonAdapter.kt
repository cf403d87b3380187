/*
 * Maps PrivacyPermissionModel.Data to a JSON object keyed isverify, seeroom and seeinroom,
 * translating those lowercase keys to the Kotlin property names. One Int adapter reads and writes
 * all three values. fromJson keeps the Data defaults for missing keys and rejects JSON nulls, and
 * toJson always emits all three keys in the same order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * For PrivacyPermissionModel 的[data]數據（Data類）自動生成JSON適配器。
 */
class PrivacyPermissionModel_DataJsonAdapter : JsonAdapter<PrivacyPermissionModel.Data> {

    /**
     * Indexes 0, 1 and 2 here select the matching branches in fromJson, so reordering these names
     * means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "isverify",
            "seeroom",
            "seeinroom"
    )

    private var intAdapter: JsonAdapter<Int>

    constructor(moshi: Moshi) {
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "isVerify")
    }

    /**
     * The capacity 49 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 27 for PrivacyPermissionModel.Data.
     */
    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter").append('(').append("PrivacyPermissionModel.Data").append(')')
    }

    override fun fromJson(reader: JsonReader) : PrivacyPermissionModel.Data = with(reader) {
        beginObject()
        var isVerify: Int? = null
        var relatedRoom: Int? = null
        var roomPermission: Int? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // The error names the property first and the JSON key second, so a null under
                    // seeroom is reported as relatedRoom and seeroom.
                    isVerify = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "isVerify",
                            "isverify",
                            this
                    )
                }
                1 -> {
                    relatedRoom = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "relatedRoom",
                            "seeroom",
                            this
                    )
                }
                2 -> {
                    roomPermission = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "roomPermission",
                            "seeinroom",
                            this
                    )
                }
                -1 -> {
                    //Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For example, {"isverify":1} gives isVerify 1, relatedRoom 0 and roomPermission 1. The
        // last two come from the initializers declared in Data.
        PrivacyPermissionModel.Data().apply {
            this.isVerify = isVerify ?: this.isVerify
            this.relatedRoom = relatedRoom ?: this.relatedRoom
            this.roomPermission = roomPermission ?: this.roomPermission
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivacyPermissionModel.Data?) {
        with(writer) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("isverify")
            intAdapter.toJson(this, value.isVerify)
            name("seeroom")
            intAdapter.toJson(this, value.relatedRoom)
            name("seeinroom")
            intAdapter.toJson(this, value.roomPermission)
            endObject()
        }
    }
}
