/*
 * Converts between a JSON object and a RoomInfoModel with Moshi, matching keys by exact name and
 * skipping unknown ones. fromJson first reads every key into a local variable, then builds the
 * object, then assigns the remaining properties. Only barid, barname, barlevel, roomserverip and
 * port go through the constructor; mask0 tracks which of those five were present, and that decides
 * how the object is built. All other keys are set as properties afterwards, so an absent key
 * leaves whatever value the constructed object already holds. toJson writes all 26 keys back in a
 * fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RoomInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomInfoModel>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it: moving a name without renumbering its branch would read that key into
   * the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("barid", "barname", "barlevel",
      "roomserverip", "port", "baridx", "barimage", "bartype", "countryid", "frontThreeValue",
      "heatday", "heatnow", "isencrypt", "isofficial", "istop", "labelname", "livestate", "medal",
      "notice", "onlinenum", "positionid", "relatedType", "sessionId", "time", "uiNoRoom",
      "variety")

  /**
   * stringAdapter and intAdapter are only used with an `?: throw Util.unexpectedNull` guard, so a
   * JSON null for one of their keys fails the whole parse; nullableStringAdapter lets null
   * through.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "port")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baridx")

  @Volatile
  private var constructorRef: Constructor<RoomInfoModel>? = null

  /**
   * 35 is only the initial capacity of the builder.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RoomInfoModel").append(')')
  }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): RoomInfoModel {
    var barid: String? = null
    var barname: String? = null
    var barlevel: String? = null
    var roomserverip: String? = null
    // Starts at 0 rather than null because port is always passed to newInstance for a primitive
    // int parameter, even when the key is absent, and reflection cannot unbox null into an int.
    var port: Int? = 0
    var baridx: String? = null
    // Each xxxSet flag separates "key absent" (keep the object's own value) from "key present with
    // JSON null" (overwrite with null).
    var baridxSet = false
    var barimage: String? = null
    var bartype: String? = null
    var bartypeSet = false
    var countryid: String? = null
    var frontThreeValue: Int? = null
    var heatday: String? = null
    var heatdaySet = false
    var heatnow: String? = null
    var heatnowSet = false
    var isencrypt: String? = null
    var isencryptSet = false
    var isofficial: Int? = null
    var istop: Int? = null
    var labelname: String? = null
    var labelnameSet = false
    var livestate: String? = null
    var livestateSet = false
    var medal: String? = null
    var medalSet = false
    var notice: String? = null
    var noticeSet = false
    var onlinenum: String? = null
    var onlinenumSet = false
    var positionid: String? = null
    var relatedType: String? = null
    var sessionId: String? = null
    var sessionIdSet = false
    var time: String? = null
    var timeSet = false
    var uiNoRoom: Int? = null
    var variety: String? = null
    var varietySet = false
    // Starts with all bits set; bits 0 to 4 are cleared as barid, barname, barlevel, roomserverip
    // and port are read, so any bit still set marks a constructor argument that is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          barid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barid", "barid",
              reader)
          // Clearing bit 0 records that barid was read. Cases 1 to 4 clear bits 1 to 4 the same
          // way.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          barname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barname",
              "barname", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          barlevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barlevel",
              "barlevel", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          roomserverip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomserverip",
              "roomserverip", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          baridx = nullableStringAdapter.fromJson(reader)
          baridxSet = true
        }
        6 -> {
          // barimage is non-null but not a constructor parameter, so it has no mask bit and is
          // applied after construction.
          barimage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barimage",
              "barimage", reader)
        }
        7 -> {
          bartype = nullableStringAdapter.fromJson(reader)
          bartypeSet = true
        }
        8 -> {
          countryid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryid",
              "countryid", reader)
        }
        9 -> {
          frontThreeValue = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("frontThreeValue", "frontThreeValue", reader)
        }
        10 -> {
          heatday = nullableStringAdapter.fromJson(reader)
          heatdaySet = true
        }
        11 -> {
          heatnow = nullableStringAdapter.fromJson(reader)
          heatnowSet = true
        }
        12 -> {
          isencrypt = nullableStringAdapter.fromJson(reader)
          isencryptSet = true
        }
        13 -> {
          isofficial = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isofficial",
              "isofficial", reader)
        }
        14 -> {
          istop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("istop", "istop", reader)
        }
        15 -> {
          labelname = nullableStringAdapter.fromJson(reader)
          labelnameSet = true
        }
        16 -> {
          livestate = nullableStringAdapter.fromJson(reader)
          livestateSet = true
        }
        17 -> {
          medal = nullableStringAdapter.fromJson(reader)
          medalSet = true
        }
        18 -> {
          notice = nullableStringAdapter.fromJson(reader)
          noticeSet = true
        }
        19 -> {
          onlinenum = nullableStringAdapter.fromJson(reader)
          onlinenumSet = true
        }
        20 -> {
          positionid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionid",
              "positionid", reader)
        }
        21 -> {
          relatedType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedType",
              "relatedType", reader)
        }
        22 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          sessionIdSet = true
        }
        23 -> {
          time = nullableStringAdapter.fromJson(reader)
          timeSet = true
        }
        24 -> {
          uiNoRoom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiNoRoom",
              "uiNoRoom", reader)
        }
        25 -> {
          variety = nullableStringAdapter.fromJson(reader)
          varietySet = true
        }
        else -> {
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val result: RoomInfoModel
    // 0xffffffe0 means all five low bits are cleared, so every constructor argument was read and
    // the plain constructor can be called. For example, if only barid and port were read, mask0 is
    // 0xffffffee and the reflective branch runs instead.
    result = if (mask0 == 0xffffffe0.toInt()) {
      RoomInfoModel(
          barid = barid!!,
          barname = barname!!,
          barlevel = barlevel!!,
          roomserverip = roomserverip!!,
          port = port!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then pass that to newInstance().
      val localConstructor: Constructor<RoomInfoModel> = this.constructorRef ?:
          RoomInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it}
      // The still-set bits in mask0 tell the Kotlin defaults constructor which arguments to
      // replace with their defaults; null is passed for the marker parameter.
      localConstructor.newInstance(barid, barname, barlevel, roomserverip, port, mask0, null)
    }
    // Properties are assigned only after the object exists. For nullable keys, the flag means an
    // explicit null overwrites the value, while an absent key leaves the object's own value.
    if (baridxSet) {
      result.baridx = baridx
    }
    // For non-nullable properties, the local is null only when the key was absent, so the elvis
    // operator keeps the value the object already had.
    result.barimage = barimage ?: result.barimage
    if (bartypeSet) {
      result.bartype = bartype
    }
    result.countryid = countryid ?: result.countryid
    result.frontThreeValue = frontThreeValue ?: result.frontThreeValue
    if (heatdaySet) {
      result.heatday = heatday
    }
    if (heatnowSet) {
      result.heatnow = heatnow
    }
    if (isencryptSet) {
      result.isencrypt = isencrypt
    }
    result.isofficial = isofficial ?: result.isofficial
    result.istop = istop ?: result.istop
    if (labelnameSet) {
      result.labelname = labelname
    }
    if (livestateSet) {
      result.livestate = livestate
    }
    if (medalSet) {
      result.medal = medal
    }
    if (noticeSet) {
      result.notice = notice
    }
    if (onlinenumSet) {
      result.onlinenum = onlinenum
    }
    result.positionid = positionid ?: result.positionid
    result.relatedType = relatedType ?: result.relatedType
    if (sessionIdSet) {
      result.sessionId = sessionId
    }
    if (timeSet) {
      result.time = time
    }
    result.uiNoRoom = uiNoRoom ?: result.uiNoRoom
    if (varietySet) {
      result.variety = variety
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: RoomInfoModel?) {
    // Null is rejected instead of written; the message points to nullSafe() for callers that need
    // to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on every call, including nullable ones that hold null, in the same
    // order as options.
    writer.beginObject()
    writer.name("barid")
    stringAdapter.toJson(writer, value_.barid)
    writer.name("barname")
    stringAdapter.toJson(writer, value_.barname)
    writer.name("barlevel")
    stringAdapter.toJson(writer, value_.barlevel)
    writer.name("roomserverip")
    stringAdapter.toJson(writer, value_.roomserverip)
    writer.name("port")
    intAdapter.toJson(writer, value_.port)
    writer.name("baridx")
    nullableStringAdapter.toJson(writer, value_.baridx)
    writer.name("barimage")
    stringAdapter.toJson(writer, value_.barimage)
    writer.name("bartype")
    nullableStringAdapter.toJson(writer, value_.bartype)
    writer.name("countryid")
    stringAdapter.toJson(writer, value_.countryid)
    writer.name("frontThreeValue")
    intAdapter.toJson(writer, value_.frontThreeValue)
    writer.name("heatday")
    nullableStringAdapter.toJson(writer, value_.heatday)
    writer.name("heatnow")
    nullableStringAdapter.toJson(writer, value_.heatnow)
    writer.name("isencrypt")
    nullableStringAdapter.toJson(writer, value_.isencrypt)
    writer.name("isofficial")
    intAdapter.toJson(writer, value_.isofficial)
    writer.name("istop")
    intAdapter.toJson(writer, value_.istop)
    writer.name("labelname")
    nullableStringAdapter.toJson(writer, value_.labelname)
    writer.name("livestate")
    nullableStringAdapter.toJson(writer, value_.livestate)
    writer.name("medal")
    nullableStringAdapter.toJson(writer, value_.medal)
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value_.notice)
    writer.name("onlinenum")
    nullableStringAdapter.toJson(writer, value_.onlinenum)
    writer.name("positionid")
    stringAdapter.toJson(writer, value_.positionid)
    writer.name("relatedType")
    stringAdapter.toJson(writer, value_.relatedType)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("uiNoRoom")
    intAdapter.toJson(writer, value_.uiNoRoom)
    writer.name("variety")
    nullableStringAdapter.toJson(writer, value_.variety)
    writer.endObject()
  }
}
