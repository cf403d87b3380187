/*
 * Reads a JSON object into an AristocracyInfoListModel and writes one back. Unknown keys are
 * skipped. Each recognised value is held in a local, and the model is then built with its no-arg
 * constructor and only those fields are overwritten. toJson always writes all three keys, with
 * data written as null when unset.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AristocracyInfoListModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AristocracyInfoListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "sumcount", "vipcount")

  private val nullableMutableListOfAristocracyInfoModelAdapter:
      JsonAdapter<MutableList<AristocracyInfoModel>?> =
      moshi.adapter<MutableList<AristocracyInfoModel>?>(Types.newParameterizedType(MutableList::class.java,
      AristocracyInfoModel::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sumCount")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AristocracyInfoListModel").append(')') }

  override fun fromJson(reader: JsonReader): AristocracyInfoListModel {
    var data: MutableList<AristocracyInfoModel>? = null
    var sumCount: Int? = null
    var vipCount: Int? = null
    // Set when the data key appears, even with a null value, so absence and explicit null can be
    // told apart.
    var dataSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableMutableListOfAristocracyInfoModelAdapter.fromJson(reader)
          dataSet = true
        }
        // JSON null for a count throws, naming both the property and the JSON key; an absent key
        // is allowed.
        1 -> sumCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumCount",
            "sumcount", reader)
        2 -> vipCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipCount",
            "vipcount", reader)
      }
    }
    reader.endObject()
    // Fields whose keys were missing keep their declared defaults, so {"sumcount":3} yields
    // sumCount 3, vipCount 0 and data null.
    return AristocracyInfoListModel().apply {
        if (dataSet) {
            this.data = data
        }
        this.sumCount = sumCount ?: this.sumCount
        this.vipCount = vipCount ?: this.vipCount
    }
  }

  override fun toJson(writer: JsonWriter, value: AristocracyInfoListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableMutableListOfAristocracyInfoModelAdapter.toJson(writer, value.data)
    writer.name("sumcount")
    intAdapter.toJson(writer, value.sumCount)
    writer.name("vipcount")
    intAdapter.toJson(writer, value.vipCount)
    writer.endObject()
  }
}
