/*
 * Converts UploadFileInfo objects to and from JSON with Moshi, reading and writing every field as
 * a string. fromJson collects each known key into a nullable local, builds an object with the
 * no-argument constructor, and assigns only those properties whose keys appeared, so absent keys
 * keep the constructor's values. The JSON key "logins" is bound to providerName, and the other
 * keys are lowercase forms of the property names. toJson always writes all ten keys in the same
 * order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadFileInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadFileInfo>() {
  /**
   * selectName returns the position of a key in this list, which must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bucket", "filename",
      "identityid", "poolid", "logins", "region", "token", "upak", "uptoken", "uptype")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bucket")

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(UploadFileInfo)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UploadFileInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadFileInfo {
    // Null here stands for a key that was absent from the input.
    var bucket: String? = null
    var fileName: String? = null
    var identityId: String? = null
    var poolId: String? = null
    var providerName: String? = null
    var region: String? = null
    var token: String? = null
    var upAK: String? = null
    var upToken: String? = null
    var upType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, so that the reader ends up at the next
          // key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any key throws, rather than leaving the field at its
          // default.
          bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket",
              reader)

        }
        1 -> {
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "filename", reader)

        }
        2 -> {
          identityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId",
              "identityid", reader)

        }
        3 -> {
          poolId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poolId", "poolid",
              reader)

        }
        4 -> {
          // The "logins" key feeds providerName, so a rename on either side must change this
          // branch and the matching write in toJson together.
          providerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerName",
              "logins", reader)

        }
        5 -> {
          region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)

        }
        6 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)

        }
        7 -> {
          upAK = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upAK", "upak",
              reader)

        }
        8 -> {
          upToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upToken",
              "uptoken", reader)

        }
        9 -> {
          upType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upType", "uptype",
              reader)

        }
        else -> {}
      }
    }
    reader.endObject()
    // Defaults come from UploadFileInfo's own constructor, and only keys found in the input
    // override them; for example, {"bucket":"b"} sets bucket alone.
    return UploadFileInfo().apply {
      this.bucket = bucket ?: this.bucket
      this.fileName = fileName ?: this.fileName
      this.identityId = identityId ?: this.identityId
      this.poolId = poolId ?: this.poolId
      this.providerName = providerName ?: this.providerName
      this.region = region ?: this.region
      this.token = token ?: this.token
      this.upAK = upAK ?: this.upAK
      this.upToken = upToken ?: this.upToken
      this.upType = upType ?: this.upType
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadFileInfo?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("identityid")
    stringAdapter.toJson(writer, value_.identityId)
    writer.name("poolid")
    stringAdapter.toJson(writer, value_.poolId)
    writer.name("logins")
    stringAdapter.toJson(writer, value_.providerName)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("upak")
    stringAdapter.toJson(writer, value_.upAK)
    writer.name("uptoken")
    stringAdapter.toJson(writer, value_.upToken)
    writer.name("uptype")
    stringAdapter.toJson(writer, value_.upType)
    writer.endObject()
  }
}
