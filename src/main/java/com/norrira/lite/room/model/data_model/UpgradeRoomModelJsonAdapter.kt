/*
 * Converts UpgradeRoomModel to and from JSON with Moshi. fromJson reads keys in any order and
 * records in a bitmask which of the three constructor parameters arrived. If all three arrived it
 * calls the constructor directly; otherwise it calls a reflective constructor that applies the
 * Kotlin defaults for the missing ones. The inherited code and message fields are set after
 * construction. toJson writes the same five keys in a fixed order, using delegate adapters built
 * once from the Moshi instance.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norrira.lite.room.model.data_model.UpgradeRoomModel.UpgradeData
import java.lang.reflect.Constructor

public class UpgradeRoomModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeRoomModel>() {
    /**
     * Each name's position in this list is what selectName returns, so the when branches 0 to 4
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bartype", "mycoin", "data",
        "code", "message")

    /**
     * Shared by bartype and the inherited code field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bartype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mycoin")

    private val nullableListOfUpgradeDataAdapter: JsonAdapter<List<UpgradeData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UpgradeData::class.java),
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Volatile so that a constructor cached by one thread is visible to others reading
     * constructorRef.
     */
    @Volatile
    private var constructorRef: Constructor<UpgradeRoomModel>? = null

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpgradeRoomModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpgradeRoomModel {
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when bartype, mycoin and data are
        // read, and a bit still set later tells the constructor to use that parameter's default.
        var _mask = -1
        // Starts at 0 rather than null because newInstance unboxes it into a primitive int
        // parameter even when its key is missing.
        var bartype: Int? = 0
        var mycoin: String? = null
        var data: List<UpgradeData>? = null
        var code: Int? = null
        var message: String? = null
        // message is not a constructor parameter, so its presence is tracked apart from _mask.
        var _flag_message = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // bartype
                    bartype = intAdapter.fromJson(reader)
                    if (bartype == null) {
                        throw Util.unexpectedNull("bartype", "bartype", reader)
                    }
                    _mask = _mask and 0x01.inv()
                }
                1 -> {
                    // mycoin
                    mycoin = stringAdapter.fromJson(reader)
                    if (mycoin == null) {
                        throw Util.unexpectedNull("mycoin", "mycoin", reader)
                    }
                    _mask = _mask and 0x02.inv()
                }
                2 -> {
                    // data
                    data = nullableListOfUpgradeDataAdapter.fromJson(reader)
                    _mask = _mask and 0x04.inv()
                }
                3 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _flag_message = 0x01
                }
            }
        }
        reader.endObject()
        // With all three keys read, -1 loses bits 0 to 2 and equals 0xfffffff8. With only mycoin
        // read, _mask is 0xfffffffd, so the else branch runs and bartype and data take their
        // defaults.
        val instance: UpgradeRoomModel
        // All constructor fields present: call the primary constructor directly
        if (_mask == 0xfffffff8.toInt()) {
            instance = UpgradeRoomModel(bartype = bartype as Int,
                mycoin = mycoin as String,
                data = data)
        } else {
            val localConstructor: Constructor<UpgradeRoomModel>? = constructorRef
            // Looks up the Kotlin synthetic constructor, whose extra int and marker parameters
            // receive _mask and null. The lookup happens once and is then cached.
            val result: Constructor<UpgradeRoomModel> = if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                val localConstructor2:
                    Constructor<UpgradeRoomModel> = UpgradeRoomModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor2
                localConstructor2
            } else {
                localConstructor
            }
            instance = result.newInstance(bartype,
                mycoin,
                data,
                _mask,
                null) as UpgradeRoomModel
        }
        // code is not a constructor parameter; when its key is absent, the value the instance
        // already holds stays.
        instance.code = code ?: instance.code
        // An explicit JSON null still overwrites message, while a missing key leaves it untouched.
        if (_flag_message == 0x01) {
            instance.message = message
        }
        return instance
    }

    public override fun toJson(writer: JsonWriter, value_: UpgradeRoomModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bartype")
        intAdapter.toJson(writer, value_.bartype)
        writer.name("mycoin")
        stringAdapter.toJson(writer, value_.mycoin)
        writer.name("data")
        nullableListOfUpgradeDataAdapter.toJson(writer, value_.data)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
