/*
 * Maps RoomExperienceModel.RoomLevelInfo to and from a JSON object with four Long fields
 * ("experience", "maxExperience", "single", "sumExperience") and one Int field, "type". Reading
 * collects each recognised key into a nullable local, rejects explicit nulls and skips unknown
 * keys. It then copies only the keys that were present onto a new instance. Writing emits all five
 * keys in the same order as the options list.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomExperienceModel_RoomLevelInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomExperienceModel.RoomLevelInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experience", "maxExperience",
      "single", "sumExperience", "type")

  /**
   * This adapter is shared by all four Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "experience")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): RoomExperienceModel.RoomLevelInfo {
    var experience: Long? = null
    var maxExperience: Long? = null
    var single: Long? = null
    var sumExperience: Long? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, so the indices 0–4 follow the order
      // experience, maxExperience, single, sumExperience, type.
      when (reader.selectName(options)) {
        0 -> experience = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experience",
            "experience", reader)
        1 -> maxExperience = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxExperience",
            "maxExperience", reader)
        2 -> single = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("single", "single",
            reader)
        3 -> sumExperience = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumExperience",
            "sumExperience", reader)
        4 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key was absent, so ?: keeps the instance's default; for example,
    // {"type":2} sets type to 2 and leaves the four Long fields as constructed.
    return RoomExperienceModel.RoomLevelInfo().apply {
      this.experience = experience ?: this.experience
      this.maxExperience = maxExperience ?: this.maxExperience
      this.single = single ?: this.single
      this.sumExperience = sumExperience ?: this.sumExperience
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value: RoomExperienceModel.RoomLevelInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experience")
    longAdapter.toJson(writer, value.experience)
    writer.name("maxExperience")
    longAdapter.toJson(writer, value.maxExperience)
    writer.name("single")
    longAdapter.toJson(writer, value.single)
    writer.name("sumExperience")
    longAdapter.toJson(writer, value.sumExperience)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the adapted type; 55 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RoomExperienceModel.RoomLevelInfo").append(')') }
}
