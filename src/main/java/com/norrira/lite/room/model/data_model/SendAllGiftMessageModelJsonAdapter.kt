/*
 * Converts between JSON objects and SendAllGiftMessageModel. Unlike the room user adapter, it
 * passes the values to the constructor. Each of the three keys is therefore required and must not
 * be null. toJson always writes all three in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code written by Moshi's code generator.
class SendAllGiftMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendAllGiftMessageModel>() {
  /**
   * The when branches in fromJson rely on this order: totalnumber is 0, giftid 1, number 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalnumber", "giftid", "number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalnumber")

  /**
   * 21 characters of prefix, 23 of class name and one closing parenthesis give the capacity of 45.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SendAllGiftMessageModel").append(')') }

  override fun fromJson(reader: JsonReader): SendAllGiftMessageModel = with(reader) {
    beginObject()
    var totalnumber: Int? = null
    var giftid: Int? = null
    var number: Int? = null
    while (hasNext()) {
      when (selectName(options)) {
        // An explicit null is rejected at once with unexpectedNull rather than being treated as
        // missing.
        0 -> totalnumber = intAdapter.fromJson(this) ?:
            throw Util.unexpectedNull("totalnumber", "totalnumber", this)
        1 -> giftid = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("giftid", "giftid", this)
        2 -> number = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("number", "number", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A key that never appeared leaves its local null and throws missingProperty:
    // {"giftid":3,"number":2} fails on totalnumber.
    SendAllGiftMessageModel(
        totalnumber = totalnumber ?: throw Util.missingProperty("totalnumber", "totalnumber",
            reader),
        giftid = giftid ?: throw Util.missingProperty("giftid", "giftid", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendAllGiftMessageModel?): Unit = with(writer) {
    // Null models are refused here; wrap with nullSafe() to write JSON null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    beginObject()
    name("totalnumber")
    intAdapter.toJson(this, value_.totalnumber)
    name("giftid")
    intAdapter.toJson(this, value_.giftid)
    name("number")
    intAdapter.toJson(this, value_.number)
    endObject()
  }
}
