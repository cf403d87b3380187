/*
 * Converts SettingsModel to and from JSON with Moshi's int, string and boolean adapters. Reading
 * records which of the six keys appeared as cleared bits in a mask and skips unknown keys. If all
 * six appeared, the public constructor is called directly. Otherwise the mask goes to Kotlin's
 * default-arguments constructor, which is looked up by reflection and cached in constructorRef, so
 * absent properties take their declared defaults. Writing always emits all six keys in a fixed
 * order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<SettingsModel>() {

  /**
   * Each name's index is the selectName result that the when branches in fromJson match, so both
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "title",
      "widerDivider",
      "showToggleBtn", "showMiddleText", "showRedPoint")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "widerDivider")

  /**
   * Capacity 35 equals the length of GeneratedJsonAdapter(SettingsModel).
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SettingsModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsModel {
    reader.beginObject()
    var type: Int = 0
    var title: String? = null
    var widerDivider: Boolean = false
    var showToggleBtn: Boolean = false
    var showMiddleText: Boolean = false
    var showRedPoint: Boolean = false

    // All bits start set, and reading a property clears its bit (type 1, title 2, up to
    // showRedPoint 0x20), so a bit still set marks an absent key. A repeated key overwrites the
    // local and clears the same bit again.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws the exception built by Util.unexpectedNull instead of falling back
          // to the default.
          type = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          widerDivider = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("widerDivider", "widerDivider", reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          showToggleBtn = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("showToggleBtn", "showToggleBtn", reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          showMiddleText = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("showMiddleText", "showMiddleText", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          showRedPoint = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("showRedPoint", "showRedPoint", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six fields were present
    return if (mask0 == 0x3f.inv()) {
      SettingsModel(
          type = type,
          title = title as String,
          widerDivider = widerDivider,
          showToggleBtn = showToggleBtn,
          showMiddleText = showMiddleText,
          showRedPoint = showRedPoint
      )
    } else {
      // Reflectively invoke the default constructor
      val constructor = this.constructorRef ?:
      SettingsModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,Boolean::class.java,Boolean::class.java,Boolean::class.java,
          Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).
      also { this.constructorRef = it }
      // The final null fills the marker parameter; the synthetic constructor replaces every
      // argument whose mask bit is set with its default, ignoring the local value passed in that
      // slot.
      constructor.newInstance(
          type,title,widerDivider,showToggleBtn,showMiddleText,showRedPoint,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SettingsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("widerDivider")
    booleanAdapter.toJson(writer, value_.widerDivider)

    writer.name("showToggleBtn")
    booleanAdapter.toJson(writer, value_.showToggleBtn)

    writer.name("showMiddleText")
    booleanAdapter.toJson(writer, value_.showMiddleText)

    writer.name("showRedPoint")
    booleanAdapter.toJson(writer, value_.showRedPoint)
    writer.endObject()
  }

  @Volatile private var constructorRef: Constructor<SettingsModel>? = null

}
