/*
 * Moshi adapter for RedPacketPrepareListModel. fromJson reads "data", "code" and "message", and
 * uses one mask bit to note whether "data" appeared. It builds the object directly or through the
 * cached defaults constructor, then applies code and message. toJson writes the three keys in that
 * order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RedPacketPrepareListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedPacketPrepareListModel>() {
  /**
   * Order must match the when branches below, since selectName returns the index of the matched
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableMutableListOfRedPacketPrepareModelAdapter:
      JsonAdapter<MutableList<RedPacketPrepareModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      RedPacketPrepareModel::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<RedPacketPrepareListModel>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RedPacketPrepareListModel").append(')') }

  public override fun fromJson(reader: JsonReader): RedPacketPrepareListModel {
    var data: MutableList<RedPacketPrepareModel>? = null
    var code: Int? = null
    var message: String? = null
    var messageSet: Boolean = false
    // Only bit 0 is used here; it is cleared when "data" is read, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableMutableListOfRedPacketPrepareModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A null code is rejected instead of leaving the inherited value.
          val temp_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          code = temp_code
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is all bits set except bit 0, so it matches exactly when "data" was present; an
    // absent "data" leaves mask0 at -1, and the defaults constructor supplies the declared null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RedPacketPrepareListModel(data)
      .apply {
          this.code = code ?: this.code
          if (messageSet) this.message = message
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RedPacketPrepareListModel> =
          this.constructorRef ?:
          RedPacketPrepareListModel::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Looked up once per adapter and reused; concurrent first calls may each look it up,
          // which repeats the reflection.
          this.constructorRef = it }
      val localInstance = localConstructor.newInstance(
          data,
          mask0,
          null
      ).apply {
          // Code keeps the object's existing value when absent; message changes only if its key
          // was seen, including to null.
          this.code = code ?: this.code
          if (messageSet) this.message = message
      }
      return localInstance
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RedPacketPrepareListModel?) {
    // Input must be non-null; callers that need null handling wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMutableListOfRedPacketPrepareModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
