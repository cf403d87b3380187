/*
 * Reads and writes UserInRoomModel as JSON, covering isinbar and data plus the inherited code and
 * message. fromJson records in a bit mask which constructor parameters appeared. It then builds
 * the object through the primary constructor or Kotlin's default-argument constructor. Afterwards
 * it assigns code and message, because they are not constructor parameters. toJson writes all four
 * keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInRoomModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserInRoomModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isinbar", "data", "code",
      "message")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isinbar")
  private val nullableRoomBeanAdapter: JsonAdapter<UserInRoomModel.RoomBean?> =
      moshi.adapter(UserInRoomModel.RoomBean::class.java, emptySet(), "data")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Caches the reflective constructor. Volatile makes a value set by one thread visible to others,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserInRoomModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserInRoomModel)"

  override fun fromJson(reader: JsonReader): UserInRoomModel {
    var isinbar: Boolean? = false
    // All bits start set, and clearing a bit marks a constructor parameter that the JSON supplied:
    // bit 0 for isinbar and bit 1 for data.
    var _mask0 = -1
    reader.beginObject()
    var data: UserInRoomModel.RoomBean? = null
    var code: Int? = null
    var message: String? = null
    // Tracks whether message appeared at all, so an explicit null overwrites the inherited value
    // while an absent key leaves it alone.
    var message_Set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isinbar = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isinbar", "isinbar", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableRoomBeanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          message_Set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: UserInRoomModel
    // Both bits cleared gives 0xfffffffc, meaning every parameter was read, so the primary
    // constructor is called directly.
    if (_mask0 == 0xfffffffc.toInt()) {
      result = UserInRoomModel(isinbar!!, data)
    }
    else {
      @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = UserInRoomModel::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType, UserInRoomModel.RoomBean::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The set bits in the mask tell the default-argument constructor which parameters to
      // default. For example, if only isinbar is present, the mask is 0xfffffffe and data takes
      // its default of null. The trailing null is the marker argument.
      result = constructorRef.newInstance(isinbar,
          data,
          _mask0,
          null)
    }
    // A missing code keeps whatever value the constructed object already holds.
    result.code = code ?: result.code
    if (message_Set) result.message = message
    return result
  }

  override fun toJson(writer: JsonWriter, userinroommodel: UserInRoomModel?): Unit {
    if (userinroommodel == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isinbar")
    booleanAdapter.toJson(writer, userinroommodel.isinbar)
    writer.name("data")
    nullableRoomBeanAdapter.toJson(writer, userinroommodel.data)
    writer.name("code")
    intAdapter.toJson(writer, userinroommodel.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, userinroommodel.message)
    writer.endObject()
  }
}
