/*
 * Maps FollowRoomBean to and from JSON with Moshi. fromJson tracks in a bit mask whether "data"
 * appeared. It builds the bean directly when "data" is present, or, when it is absent, through a
 * reflectively found constructor that fills in Kotlin defaults. code and message are assigned
 * afterward because they are not constructor parameters.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowRoomBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowRoomBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<FollowRoomBean>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FollowRoomBean").append(')') }

  override fun fromJson(reader: JsonReader): FollowRoomBean {
    var data: Any? = null
    var code: Int? = null
    var message: String? = null
    // All bits start set, and clearing bit 0 marks that "data" was read.
    var mask0 = -1
    var messageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    val result: FollowRoomBean
    // 0xfffffffe means only bit 0 was cleared, so every constructor argument is known and the
    // plain constructor is called.
    if (mask0 == 0xfffffffe.toInt()) {
      result = FollowRoomBean(
        data = data
      )
    } else {
      val localConstructor: Constructor<FollowRoomBean> = this.constructorRef ?:
          FollowRoomBean::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For input like {"code":1}, mask0 stays -1, so the set bit 0 tells the synthetic
      // constructor to use the default null for data. The trailing null fills the marker
      // parameter.
      result = localConstructor.newInstance(
          data, 
          mask0, 
          null)
    }
    result.code = code ?: result.code
    if (messageSet) {
      result.message = message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: FollowRoomBean?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableAnyAdapter.toJson(writer, `value`.data)
    writer.name("code")
    intAdapter.toJson(writer, `value`.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }
}
