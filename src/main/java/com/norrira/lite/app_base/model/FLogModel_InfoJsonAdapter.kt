/*
 * Converts FLogModel.Info to and from JSON objects for Moshi, mapping twenty keys onto Info's
 * properties of the same names. fromJson matches each key against the options table and reads its
 * value into a local. It then builds a default Info and copies over only what the JSON supplied,
 * so absent keys keep Info's own defaults. Three shared delegate adapters handle strings, booleans
 * and longs. toJson walks the same key order and writes every property, and JSON null is accepted
 * for string keys but rejected for the boolean and long keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class FLogModel_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<FLogModel.Info>() {
    /**
     * Key table for selectName; its index order is what the when branches in fromJson switch on,
     * so inserting or reordering a key here means renumbering those branches to match.
     */
    private val options = JsonReader.Options.of(
        "DNS",
        "app_version",
        "clientLogType",
        "level",
        "message",
        "network_available",
        "network_ip",
        "network_type",
        "operator",
        "params",
        "platform",
        "room_id",
        "room_idx",
        "rpc_duration",
        "rpc_path",
        "rpc_traceid",
        "tag",
        "time",
        "user_id",
        "user_idx"
    )

    /**
     * One nullable String adapter is shared by all sixteen string keys, reading and writing JSON
     * null as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "DNS")

    /**
     * Adapter for the primitive boolean key network_available; a null result from it is turned
     * into an error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "network_available")

    /**
     * Shared by the three long keys rpc_duration, user_id and user_idx.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "rpc_duration")

    /**
     * Fixed label naming the adapted type; 36 is only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter").append('(').append("FLogModel.Info").append(')')
        }

    /**
     * Reads one JSON object into a fresh Info. Example: {"level":null,"user_id":7,"x":1} skips x,
     * sets level to null and user_id to 7, and leaves every other property at Info's default;
     * {"user_id":null} throws instead.
     */
    override fun fromJson(reader: JsonReader): FLogModel.Info {
        var dNS: String? = null
        var appVersion: String? = null
        var clientLogType: String? = null
        var level: String? = null
        var message: String? = null
        // For the boolean and long keys, a null local means the key never appeared, because a JSON
        // null for them throws before the loop moves on.
        var networkAvailable: Boolean? = null
        var networkIp: String? = null
        var networkType: String? = null
        var operator: String? = null
        var params: String? = null
        var platform: String? = null
        var roomId: String? = null
        var roomIdx: String? = null
        var rpcDuration: Long? = null
        var rpcPath: String? = null
        var rpcTraceid: String? = null
        var tag: String? = null
        var time: String? = null
        var userId: Long? = null
        var userIdx: Long? = null
        // Nullable fields are only applied when their key was present in the JSON
        var dnsSet: Boolean = false
        var appVersionSet: Boolean = false
        var clientLogTypeSet: Boolean = false
        var levelSet: Boolean = false
        var messageSet: Boolean = false
        var networkIpSet: Boolean = false
        var networkTypeSet: Boolean = false
        var operatorSet: Boolean = false
        var paramsSet: Boolean = false
        var platformSet: Boolean = false
        var roomIdSet: Boolean = false
        var roomIdxSet: Boolean = false
        var rpcPathSet: Boolean = false
        var rpcTraceidSet: Boolean = false
        var tagSet: Boolean = false
        var timeSet: Boolean = false
        // Balanced by endObject after the loop; input that is not an object makes beginObject
        // throw.
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one in its local.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, are consumed so
                    // the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still marks the key as seen, so it later
                    // replaces Info's default with null.
                    dNS = this.nullableStringAdapter.fromJson(reader)
                    dnsSet = true
                }
                1 -> {
                    appVersion = this.nullableStringAdapter.fromJson(reader)
                    appVersionSet = true
                }
                2 -> {
                    clientLogType = this.nullableStringAdapter.fromJson(reader)
                    clientLogTypeSet = true
                }
                3 -> {
                    level = this.nullableStringAdapter.fromJson(reader)
                    levelSet = true
                }
                4 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                5 -> {
                    networkAvailable = this.booleanAdapter.fromJson(reader)
                    if (networkAvailable == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the property, the
                        // JSON key and the reader's path.
                        throw Util.unexpectedNull(
                            "network_available",
                            "network_available",
                            reader
                        )
                    }
                }
                6 -> {
                    networkIp = this.nullableStringAdapter.fromJson(reader)
                    networkIpSet = true
                }
                7 -> {
                    networkType = this.nullableStringAdapter.fromJson(reader)
                    networkTypeSet = true
                }
                8 -> {
                    operator = this.nullableStringAdapter.fromJson(reader)
                    operatorSet = true
                }
                9 -> {
                    params = this.nullableStringAdapter.fromJson(reader)
                    paramsSet = true
                }
                10 -> {
                    platform = this.nullableStringAdapter.fromJson(reader)
                    platformSet = true
                }
                11 -> {
                    roomId = this.nullableStringAdapter.fromJson(reader)
                    roomIdSet = true
                }
                12 -> {
                    roomIdx = this.nullableStringAdapter.fromJson(reader)
                    roomIdxSet = true
                }
                13 -> {
                    rpcDuration = this.longAdapter.fromJson(reader)
                    if (rpcDuration == null) {
                        throw Util.unexpectedNull("rpc_duration", "rpc_duration", reader)
                    }
                }
                14 -> {
                    rpcPath = this.nullableStringAdapter.fromJson(reader)
                    rpcPathSet = true
                }
                15 -> {
                    rpcTraceid = this.nullableStringAdapter.fromJson(reader)
                    rpcTraceidSet = true
                }
                16 -> {
                    tag = this.nullableStringAdapter.fromJson(reader)
                    tagSet = true
                }
                17 -> {
                    time = this.nullableStringAdapter.fromJson(reader)
                    timeSet = true
                }
                18 -> {
                    userId = this.longAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                19 -> {
                    userIdx = this.longAdapter.fromJson(reader)
                    if (userIdx == null) {
                        throw Util.unexpectedNull("user_idx", "user_idx", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Defaults come from Info's no-argument constructor; only keys seen in the loop replace
        // them.
        val info: FLogModel.Info = FLogModel.Info()
        if (dnsSet) {
            info.DNS = dNS
        }
        if (appVersionSet) {
            info.app_version = appVersion
        }
        if (clientLogTypeSet) {
            info.clientLogType = clientLogType
        }
        if (levelSet) {
            info.level = level
        }
        if (messageSet) {
            info.message = message
        }
        // Primitive fields use their null local as the absence test instead of a Set flag, so a
        // missing key keeps the constructor's value.
        info.network_available = if (networkAvailable != null) networkAvailable else info.network_available
        if (networkIpSet) {
            info.network_ip = networkIp
        }
        if (networkTypeSet) {
            info.network_type = networkType
        }
        if (operatorSet) {
            info.operator = operator
        }
        if (paramsSet) {
            info.params = params
        }
        if (platformSet) {
            info.platform = platform
        }
        if (roomIdSet) {
            info.room_id = roomId
        }
        if (roomIdxSet) {
            info.room_idx = roomIdx
        }
        info.rpc_duration = if (rpcDuration != null) rpcDuration else info.rpc_duration
        if (rpcPathSet) {
            info.rpc_path = rpcPath
        }
        if (rpcTraceidSet) {
            info.rpc_traceid = rpcTraceid
        }
        if (tagSet) {
            info.tag = tag
        }
        if (timeSet) {
            info.time = time
        }
        info.user_id = if (userId != null) userId else info.user_id
        info.user_idx = if (userIdx != null) userIdx else info.user_idx
        return info
    }

    /**
     * Writes all twenty keys in options order; null strings go through the writer's null handling,
     * so whether those keys appear in the output depends on the writer's serializeNulls setting. A
     * null Info is refused, and callers needing null output wrap this adapter with nullSafe().
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FLogModel.Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("DNS")
            this.nullableStringAdapter.toJson(writer, value.DNS)
            writer.name("app_version")
            this.nullableStringAdapter.toJson(writer, value.app_version)
            writer.name("clientLogType")
            this.nullableStringAdapter.toJson(writer, value.clientLogType)
            writer.name("level")
            this.nullableStringAdapter.toJson(writer, value.level)
            writer.name("message")
            this.nullableStringAdapter.toJson(writer, value.message)
            writer.name("network_available")
            this.booleanAdapter.toJson(writer, value.network_available)
            writer.name("network_ip")
            this.nullableStringAdapter.toJson(writer, value.network_ip)
            writer.name("network_type")
            this.nullableStringAdapter.toJson(writer, value.network_type)
            writer.name("operator")
            this.nullableStringAdapter.toJson(writer, value.operator)
            writer.name("params")
            this.nullableStringAdapter.toJson(writer, value.params)
            writer.name("platform")
            this.nullableStringAdapter.toJson(writer, value.platform)
            writer.name("room_id")
            this.nullableStringAdapter.toJson(writer, value.room_id)
            writer.name("room_idx")
            this.nullableStringAdapter.toJson(writer, value.room_idx)
            writer.name("rpc_duration")
            this.longAdapter.toJson(writer, value.rpc_duration)
            writer.name("rpc_path")
            this.nullableStringAdapter.toJson(writer, value.rpc_path)
            writer.name("rpc_traceid")
            this.nullableStringAdapter.toJson(writer, value.rpc_traceid)
            writer.name("tag")
            this.nullableStringAdapter.toJson(writer, value.tag)
            writer.name("time")
            this.nullableStringAdapter.toJson(writer, value.time)
            writer.name("user_id")
            this.longAdapter.toJson(writer, value.user_id)
            writer.name("user_idx")
            this.longAdapter.toJson(writer, value.user_idx)
            writer.endObject()
        }
    }
}
