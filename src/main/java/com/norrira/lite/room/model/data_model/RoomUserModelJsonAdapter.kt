/*
 * Converts between JSON objects and RoomUserModel, mapping keys such as hasmic and prettyid onto
 * the model's camel-case properties and writing them back out. fromJson matches each key against a
 * fixed options list and holds the values in locals. It then copies them onto a RoomUserModel
 * built with its no-argument constructor, so any key left out keeps the model's default. Int and
 * Long keys reject JSON null, while String keys accept it. toJson writes all twenty-four keys in
 * one fixed order, and both directions share three value adapters taken once from the Moshi
 * instance.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code written by Moshi's code generator.
class RoomUserModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomUserModel>() {
  /**
   * selectName returns the position of the matched key in this list, so the numbered when branches
   * in fromJson depend on this exact order; matching is exact, which is why isOfficial keeps its
   * capitals while the other keys are lowercase.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasmic", "headFrameUrl",
      "headphoto", "headweared", "isOfficial", "isprettyid", "level", "medal", "morder", "name",
      "panda", "position", "prettyid", "priority", "rankday", "rankweek", "role", "sex", "silenced",
      "uid", "vehicle", "vip", "viplevel", "voicecard")

  /**
   * One primitive Int adapter serves every Int property, not just hasMic.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "hasMic")

  /**
   * Shared by all five String properties; it lets JSON null through instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headFrameUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "priority")

  /**
   * The capacity 35 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 13
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RoomUserModel").append(')') }

  override fun fromJson(reader: JsonReader): RoomUserModel = with(reader) {
    beginObject()
    // Boxed locals stay null until their key is read, which is how the copy step below tells
    // absent keys from present ones.
    var hasMic: Int? = null
    var headFrameUrl: String? = null
    // String values may legitimately be null, so a separate flag records whether the key appeared
    // at all.
    var headFrameUrlSet: Boolean = false
    var headPhotoSet: Boolean = false
    var headPhoto: String? = null
    var headWeared: Int? = null
    var isOfficial: Int? = null
    var isPrettyId: Int? = null
    var level: Int? = null
    var medal: String? = null
    var medalSet: Boolean = false
    var morder: Int? = null
    var name: String? = null
    var nameSet: Boolean = false
    var panda: Int? = null
    var position: Int? = null
    var `prettyId`: String? = null
    var prettyIdSet: Boolean = false
    var priority: Long? = null
    var rankDay: Int? = null
    var rankWeek: Int? = null
    var role: Int? = null
    var sex: Int? = null
    var silenced: Int? = null
    var uid: String? = null
    var uidSet: Boolean = false
    var vehicle: Int? = null
    var vip: Int? = null
    var vipLevel: Int? = null
    var voiceCard: Int? = null
    while (hasNext()) {
      when (selectName(options)) {
        // A JSON null for an Int key throws a JsonDataException naming both the property and the
        // JSON key; a repeated key simply overwrites the earlier value.
        0 -> hasMic = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("hasMic", "hasmic", this)
        1 -> {
          // An explicit null is stored, and the flag marks it as deliberately set.
          headFrameUrl = nullableStringAdapter.fromJson(this)
          headFrameUrlSet = true
        }
        2 -> {
          headPhoto = nullableStringAdapter.fromJson(this)
          headPhotoSet = true
        }
        3 -> headWeared = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("headWeared", "headweared",
            this)
        4 -> isOfficial = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("isOfficial", "isOfficial",
            this)
        5 -> isPrettyId = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("isPrettyId", "isprettyid",
            this)
        6 -> level = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("level", "level", this)
        7 -> {
          medal = nullableStringAdapter.fromJson(this)
          medalSet = true
        }
        8 -> morder = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("morder", "morder", this)
        9 -> {
          name = nullableStringAdapter.fromJson(this)
          nameSet = true
        }
        10 -> panda = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("panda", "panda", this)
        11 -> position = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("position", "position", this)
        12 -> {
          `prettyId` = nullableStringAdapter.fromJson(this)
          prettyIdSet = true
        }
        // priority is the only Long field, so it goes through the Long adapter.
        13 -> priority = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("priority", "priority", this)
        14 -> rankDay = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("rankDay", "rankday", this)
        15 -> rankWeek = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("rankWeek", "rankweek", this)
        16 -> role = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("role", "role", this)
        17 -> sex = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("sex", "sex", this)
        18 -> silenced = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("silenced", "silenced", this)
        19 -> {
          uid = nullableStringAdapter.fromJson(this)
          uidSet = true
        }
        20 -> vehicle = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("vehicle", "vehicle", this)
        21 -> vip = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("vip", "vip", this)
        22 -> vipLevel = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("vipLevel", "viplevel", this)
        23 -> voiceCard = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("voiceCard", "voicecard", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // selectName does not consume a name it fails to match, so both the name and its value
          // must be skipped to keep the reader positioned at the next key.
          skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left just past this object for whatever
    // encloses it.
    endObject()
    // Values are applied to a default-constructed model: for {"level":5}, level becomes 5 and
    // every other property keeps whatever RoomUserModel() set.
    RoomUserModel().apply {
      this.hasMic = hasMic ?: this.hasMic
      // With {"headFrameUrl":null} the default is replaced by null, while omitting the key leaves
      // the default untouched.
      if (headFrameUrlSet) {
        this.headFrameUrl = headFrameUrl
      }
      if (headPhotoSet) {
        this.headPhoto = headPhoto
      }
      this.headWeared = headWeared ?: this.headWeared
      this.isOfficial = isOfficial ?: this.isOfficial
      this.isPrettyId = isPrettyId ?: this.isPrettyId
      this.level = level ?: this.level
      if (medalSet) {
        this.medal = medal
      }
      this.morder = morder ?: this.morder
      if (nameSet) {
        this.name = name
      }
      this.panda = panda ?: this.panda
      this.position = position ?: this.position
      if (prettyIdSet) {
        this.`prettyId` = `prettyId`
      }
      this.priority = priority ?: this.priority
      this.rankDay = rankDay ?: this.rankDay
      this.rankWeek = rankWeek ?: this.rankWeek
      this.role = role ?: this.role
      this.sex = sex ?: this.sex
      this.silenced = silenced ?: this.silenced
      if (uidSet) {
        this.uid = uid
      }
      this.vehicle = vehicle ?: this.vehicle
      this.vip = vip ?: this.vip
      this.vipLevel = vipLevel ?: this.vipLevel
      this.voiceCard = voiceCard ?: this.voiceCard
    }
  }

  /**
   * Every property is written, including null strings, so a model read in and written back always
   * carries all twenty-four keys.
   */
  override fun toJson(writer: JsonWriter, value_: RoomUserModel?): Unit = with(writer) {
    // Passing null fails fast; callers needing null output must wrap this adapter with nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    beginObject()
    name("hasmic")
    intAdapter.toJson(this, value_.hasMic)
    name("headFrameUrl")
    nullableStringAdapter.toJson(this, value_.headFrameUrl)
    name("headphoto")
    nullableStringAdapter.toJson(this, value_.headPhoto)
    name("headweared")
    intAdapter.toJson(this, value_.headWeared)
    name("isOfficial")
    intAdapter.toJson(this, value_.isOfficial)
    name("isprettyid")
    intAdapter.toJson(this, value_.isPrettyId)
    name("level")
    intAdapter.toJson(this, value_.level)
    name("medal")
    nullableStringAdapter.toJson(this, value_.medal)
    name("morder")
    intAdapter.toJson(this, value_.morder)
    name("name")
    nullableStringAdapter.toJson(this, value_.name)
    name("panda")
    intAdapter.toJson(this, value_.panda)
    name("position")
    intAdapter.toJson(this, value_.position)
    name("prettyid")
    nullableStringAdapter.toJson(this, value_.`prettyId`)
    name("priority")
    longAdapter.toJson(this, value_.priority)
    name("rankday")
    intAdapter.toJson(this, value_.rankDay)
    name("rankweek")
    intAdapter.toJson(this, value_.rankWeek)
    name("role")
    intAdapter.toJson(this, value_.role)
    name("sex")
    intAdapter.toJson(this, value_.sex)
    name("silenced")
    intAdapter.toJson(this, value_.silenced)
    name("uid")
    nullableStringAdapter.toJson(this, value_.uid)
    name("vehicle")
    intAdapter.toJson(this, value_.vehicle)
    name("vip")
    intAdapter.toJson(this, value_.vip)
    name("viplevel")
    intAdapter.toJson(this, value_.vipLevel)
    name("voicecard")
    intAdapter.toJson(this, value_.voiceCard)
    endObject()
  }
}
