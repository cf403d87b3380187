/*
 * Reads and writes UserInRoomModel.RoomBean as JSON with the keys barid, barname and roomserverip.
 * fromJson first collects the values, then creates the object with its no-argument constructor and
 * assigns only the fields that appeared. Missing keys therefore keep the class defaults of 0 and
 * empty strings, while a JSON null for any of the keys throws.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInRoomModel_RoomBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserInRoomModel.RoomBean>() {

  /**
   * The indices follow this list, not the field declaration order: 1 is barname and 2 is
   * roomserverip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("barid", "barname", "roomserverip")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "barid")
  /**
   * One String adapter serves both barname and roomserverip.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barname")

  override fun toString(): String = "GeneratedJsonAdapter(UserInRoomModel.RoomBean)"

  override fun fromJson(reader: JsonReader): UserInRoomModel.RoomBean {
    var barid: Long? = null
    var barname: String? = null
    var roomserverip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barid", "barid",
            reader)
        1 -> barname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barname",
            "barname", reader)
        2 -> roomserverip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomserverip",
            "roomserverip", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInRoomModel.RoomBean().apply {
      // For example, the JSON {"barid":5} yields barid 5, with barname and roomserverip left as
      // empty strings.
      this.barid = barid ?: this.barid
      this.barname = barname ?: this.barname
      this.roomserverip = roomserverip ?: this.roomserverip
    }
  }

  override fun toJson(writer: JsonWriter, roombean: UserInRoomModel.RoomBean?): Unit {
    if (roombean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barid")
    longAdapter.toJson(writer, roombean.barid)
    writer.name("barname")
    stringAdapter.toJson(writer, roombean.barname)
    writer.name("roomserverip")
    stringAdapter.toJson(writer, roombean.roomserverip)
    writer.endObject()
  }
}
