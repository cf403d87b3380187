/*
 * Converts AdminUpgradeModel to and from a JSON object with "userid" and "username" strings. Keys
 * are matched by position in the option list, unknown keys are skipped, and each field read clears
 * its own bit in a mask. A JSON null for either field is rejected rather than stored. Writing
 * always emits both names in a fixed order.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdminUpgradeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdminUpgradeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userid", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userid")

  @Volatile
  private var constructorRef: Constructor<AdminUpgradeModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdminUpgradeModel").append(')') 
  }

  override fun fromJson(reader: JsonReader): AdminUpgradeModel {
    var userid: String? = null
    var username: String? = null
    // Bit 0 tracks userid and bit 1 tracks username, so clearing both turns -1 into -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here, naming the field and the reader's current path.
          userid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return AdminUpgradeModel(
        userid = userid as String,
        username = username as String,
      )
    } else {
      // Reached when a field was missing. With only userid read, the mask is -2, so the cached
      // default-argument constructor sets username to its declared empty default.
      val localConstructorRef = this.constructorRef ?:
          AdminUpgradeModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructorRef.newInstance(
        userid,
        username,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdminUpgradeModel?) {
    // A null model is refused, so callers that want null output wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    stringAdapter.toJson(writer, value.userid)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }
}
