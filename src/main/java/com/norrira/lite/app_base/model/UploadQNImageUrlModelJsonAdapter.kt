/*
 * Converts UploadQNImageUrlModel to and from a JSON object with the single key picurl, using a
 * Moshi String adapter for the value. Reading requires picurl to be present and non-null, and
 * writing always emits it.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadQNImageUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<UploadQNImageUrlModel>() {

  /**
   * The position in this list is the index that selectName returns, so case 0 below means picurl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("picurl")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "picurl")

  override fun toString(): String = "GeneratedJsonAdapter(UploadQNImageUrlModel)"

  override fun fromJson(reader: JsonReader): UploadQNImageUrlModel {
    var picurl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here. A missing key is reported separately, by
        // missingProperty after the loop.
        0 -> picurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picurl", "picurl",
              reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadQNImageUrlModel(picurl ?: throw Util.missingProperty("picurl", "picurl", reader))
  }

  /**
   * A null model throws instead of writing JSON null, so callers that may pass null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, uploadqnimageurlmodel: UploadQNImageUrlModel?): Unit {
    if (uploadqnimageurlmodel == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picurl")
    stringAdapter.toJson(writer, uploadqnimageurlmodel.picurl)
    writer.endObject()
  }
}
