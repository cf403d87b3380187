/*
 * Reads and writes TopRankHeaderModel as JSON with Moshi. fromJson matches each key by its index
 * in options. One shared list adapter handles the four list fields, and int and string adapters
 * handle code and message. The seen1 bitmask records which list keys appeared. If all four
 * appeared, fromJson calls the primary constructor; otherwise it looks up the Kotlin defaults
 * constructor once by reflection, caches it, and passes the mask so missing lists take their
 * defaults.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norrira.lite.main.model.TopRankModel.RankModel
import java.lang.reflect.Constructor

class TopRankHeaderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopRankHeaderModel>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 5 in fromJson must
     * stay in this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("perSendData",
        "perGetData", "barSendData", "totalRankData", "code", "message")

    /**
     * A single adapter instance serves all four list properties, for both reading and writing.
     */
    private val nullableMutableListOfRankModelAdapter:
            JsonAdapter<List<RankModel>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            RankModel::class.java), emptySet(), "perSendData")

    /**
     * Code is read as a non-null Int, so a JSON null for code is rejected in fromJson rather than
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<TopRankHeaderModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TopRankHeaderModel)"

    override fun fromJson(reader: JsonReader): TopRankHeaderModel {
        var code: Int? = null
        var message: String? = null
        var messageSet = false
        // Bitmask of list fields still missing. It starts as all ones (-1), and each list key
        // found clears its own bit: 0 to 3 in declaration order.
        var seen1 = -1
        var perSendData: List<RankModel>? = null
        var perGetData: List<RankModel>? = null
        var barSendData: List<RankModel>? = null
        var totalRankData: List<RankModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    perSendData = nullableMutableListOfRankModelAdapter.fromJson(reader)
                    seen1 = seen1 and 0x1.inv()
                }
                1 -> {
                    perGetData = nullableMutableListOfRankModelAdapter.fromJson(reader)
                    seen1 = seen1 and 0x2.inv()
                }
                2 -> {
                    barSendData = nullableMutableListOfRankModelAdapter.fromJson(reader)
                    seen1 = seen1 and 0x4.inv()
                }
                3 -> {
                    totalRankData = nullableMutableListOfRankModelAdapter.fromJson(reader)
                    seen1 = seen1 and 0x8.inv()
                }
                // A code key that is present but null throws. An absent code leaves the variable
                // null, so the instance keeps its inherited default.
                4 -> code = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // The flag separates an explicit null message from an absent one, so only a
                    // message key present in the JSON overwrites the default.
                    messageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val newInstance: TopRankHeaderModel
        // -16 means all four list properties were present in the JSON
        if (seen1 == -16) {
            newInstance = TopRankHeaderModel(perSendData, perGetData, barSendData, totalRankData)
        } else {
            // Example: JSON with only perSendData and totalRankData clears bits 0 and 3, giving
            // seen1 = -10 (binary ...11110110). Bits 1 and 2 stay set, so this constructor uses
            // the null defaults for perGetData and barSendData.
            val localConstructor: Constructor<TopRankHeaderModel> = constructorRef ?:
            TopRankHeaderModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The extra Int argument is the mask telling the constructor which parameters to
            // default, and the final null fills the marker parameter.
            newInstance = localConstructor.newInstance(perSendData, perGetData,
                barSendData, totalRankData, seen1, null)
        }
        // Falls back to the instance's own code when the key was absent from the JSON.
        newInstance.code = code ?: newInstance.code
        if (messageSet) {
            newInstance.message = message
        }
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value: TopRankHeaderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six properties in the same order as options. How null values come out depends
        // on the writer's own null handling.
        writer.beginObject()
        writer.name("perSendData")
        nullableMutableListOfRankModelAdapter.toJson(writer, value.perSendData)
        writer.name("perGetData")
        nullableMutableListOfRankModelAdapter.toJson(writer, value.perGetData)
        writer.name("barSendData")
        nullableMutableListOfRankModelAdapter.toJson(writer, value.barSendData)
        writer.name("totalRankData")
        nullableMutableListOfRankModelAdapter.toJson(writer, value.totalRankData)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
