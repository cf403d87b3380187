/*
 * Converts ContributionMode to and from JSON with Moshi. fromJson reads each known key through a
 * delegate adapter for its type. It records in a bit mask which of the four constructor arguments
 * were present. When all four are present it calls the plain constructor; otherwise it uses a
 * cached reflective constructor that applies the Kotlin defaults. The code and message properties
 * are set after construction, and toJson writes all six keys in a fixed order.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContributionModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionMode>() {
  /**
   * The index of each name here is what selectName returns, so this order must stay aligned with
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("upttime",
      "own", "sumamount", "data", "code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uptTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "own")

  private val nullableListOfContributionUserModelAdapter: JsonAdapter<MutableList<ContributionUserModel?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, ContributionUserModel::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Looked up the first time an object lacks a constructor argument, then reused; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ContributionMode>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContributionMode").append(')')
  }

  override fun fromJson(reader: JsonReader): ContributionMode {
    var uptTime: String? = null
    // own and sumamount start at 0L so a non-null primitive can be passed to the reflective
    // constructor when the key is absent; the set mask bit makes the constructor use the default
    // instead.
    var own: Long? = 0L
    var sumamount: Long? = 0L
    var data: MutableList<ContributionUserModel?>? = null
    var code: Int? = null
    var message: String? = null
    // Tells an explicit JSON null for message apart from a missing key, which must leave the
    // object's own value untouched.
    var seen5: Boolean = false
    reader.beginObject()
    // All bits start set, and reading a constructor argument clears its bit: uptTime 1, own 2,
    // sumamount 4, data 8.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            uptTime = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("uptTime", "upttime", reader)
            mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
            own = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("own", "own", reader)
            mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
            sumamount = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sumamount", "sumamount", reader)
            mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
            data = nullableListOfContributionUserModelAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
            // code has no mask bit because it is not a constructor argument; it is applied to the
            // object after construction.
            code = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("code", "code", reader)
        }
        5 -> {
            message = nullableStringAdapter.fromJson(reader)
            seen5 = true
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means the low four bits are all cleared, so every constructor argument was read.
    // Example: only upttime and own present gives -1 & ~1 & ~2 = -4, so the reflective branch runs
    // and sumamount and data take their defaults.
    val result: ContributionMode = if (mask0 == -16) {
        ContributionMode(uptTime = uptTime!!, own = own!!, sumamount = sumamount!!, data = data)
    } else {
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef: Constructor<ContributionMode> =
            this.constructorRef ?:
                ContributionMode::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        localConstructorRef.newInstance(uptTime, own, sumamount, data, mask0, null)
    }
    // A missing code key keeps whatever value the constructed object already holds.
    result.code = code ?: result.code
    if (seen5) {
        result.message = message
    }
    return result
  }

  /**
   * A null value throws instead of writing JSON null; every key is written, including a null data
   * or message.
   */
  override fun toJson(writer: JsonWriter, `value`: ContributionMode?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upttime")
    stringAdapter.toJson(writer, `value`.uptTime)
    writer.name("own")
    longAdapter.toJson(writer, `value`.own)
    writer.name("sumamount")
    longAdapter.toJson(writer, `value`.sumamount)
    writer.name("data")
    nullableListOfContributionUserModelAdapter.toJson(writer, `value`.data)
    writer.name("code")
    intAdapter.toJson(writer, `value`.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }
}
