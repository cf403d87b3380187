/*
 * Converts AppKeyModel to and from a JSON object whose seven members each hold a KeyInfo, using
 * Moshi. fromJson decodes each recognised member through one shared KeyInfo adapter into a
 * nullable local and skips unknown names. After the object closes it passes all seven locals to
 * the AppKeyModel constructor, failing if any member was absent. toJson writes the same seven
 * names in a fixed order, so every member is required in both directions.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppKeyModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppKeyModel>() {
  /**
   * selectName maps these names to 0 through 6 by position, matching the when branches below, so
   * the order matters as much as the spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facebook", "zego", "agora",
      "umeng", "appsFlyer", "smsKey", "androidSmKey")

  /**
   * One adapter handles all seven members, so any change in how KeyInfo is read or written affects
   * every key alike.
   */
  private val keyInfoAdapter: JsonAdapter<KeyInfo> = moshi.adapter(KeyInfo::class.java, emptySet(),
      "facebook")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AppKeyModel").append(')') }

  override fun fromJson(reader: JsonReader): AppKeyModel {
    reader.beginObject()
    var facebook: KeyInfo? = null
    var zego: KeyInfo? = null
    var agora: KeyInfo? = null
    var umeng: KeyInfo? = null
    var appsFlyer: KeyInfo? = null
    var smsKey: KeyInfo? = null
    var androidSmKey: KeyInfo? = null
    while (reader.hasNext()) {
      // If a name repeats, the later KeyInfo overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while reading the value. A missing member is a
        // separate error that is raised only after the whole object has been consumed.
        0 -> facebook = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("facebook", "facebook", reader)
        1 -> zego = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zego", "zego", reader)
        2 -> agora = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agora", "agora", reader)
        3 -> umeng = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("umeng", "umeng", reader)
        4 -> appsFlyer = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appsFlyer", "appsFlyer", reader)
        5 -> smsKey = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smsKey", "smsKey", reader)
        6 -> androidSmKey = keyInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("androidSmKey", "androidSmKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written, so missingProperty reports the first
    // absent member in this order. Example: an object lacking both umeng and smsKey is read
    // through endObject, then fails naming umeng.
    return AppKeyModel(
        facebook = facebook ?: throw Util.missingProperty("facebook", "facebook", reader),
        zego = zego ?: throw Util.missingProperty("zego", "zego", reader),
        agora = agora ?: throw Util.missingProperty("agora", "agora", reader),
        umeng = umeng ?: throw Util.missingProperty("umeng", "umeng", reader),
        appsFlyer = appsFlyer ?: throw Util.missingProperty("appsFlyer", "appsFlyer", reader),
        smsKey = smsKey ?: throw Util.missingProperty("smsKey", "smsKey", reader),
        androidSmKey = androidSmKey ?: throw Util.missingProperty("androidSmKey", "androidSmKey",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppKeyModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list.
    writer.beginObject()
    writer.name("facebook")
    keyInfoAdapter.toJson(writer, value.facebook)
    writer.name("zego")
    keyInfoAdapter.toJson(writer, value.zego)
    writer.name("agora")
    keyInfoAdapter.toJson(writer, value.agora)
    writer.name("umeng")
    keyInfoAdapter.toJson(writer, value.umeng)
    writer.name("appsFlyer")
    keyInfoAdapter.toJson(writer, value.appsFlyer)
    writer.name("smsKey")
    keyInfoAdapter.toJson(writer, value.smsKey)
    writer.name("androidSmKey")
    keyInfoAdapter.toJson(writer, value.androidSmKey)
    writer.endObject()
  }
}
