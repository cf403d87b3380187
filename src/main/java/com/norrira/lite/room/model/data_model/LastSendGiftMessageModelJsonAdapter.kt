/*
 * Reads and writes a LastSendGiftMessageModel as a three-key JSON object. fromJson requires
 * giftid, uses 1 for number when that key is absent, and accepts a missing or null to. Unknown
 * keys are skipped, and toJson always writes all three keys.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LastSendGiftMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<LastSendGiftMessageModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("to", "giftid", "number")
	private val nullableRoomUserModelAdapter = moshi.adapter<RoomUserModel?>(
			RoomUserModel::class.java, emptySet(), "to")
	private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "giftid")

	/**
	 * The capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
	 * closing parenthesis.
	 */
	override fun toString() =  buildString(capacity = 46)
		{
			append("GeneratedJsonAdapter(").append("LastSendGiftMessageModel").append(')')
		}

	override fun fromJson(reader: JsonReader): LastSendGiftMessageModel =
			 reader.run {
				var to: RoomUserModel? = null
				var giftid: Int? = null
				// Starts at 1 so a missing key gives the default count, while an explicit JSON
				// null still throws in the loop below.
				var number: Int? =  1
				beginObject()
				while (hasNext()) {
					when (selectName(options)) {
						0 -> to = nullableRoomUserModelAdapter.fromJson(reader)
						1 -> giftid = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftid", "giftid", reader)
						2 -> number = intAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number", reader)
						 -1 -> {
							// Unknown name, skip it.
							skipName()
							skipValue()
						}
					}
				}
				endObject()
				// A missing giftid throws the exception built by missingProperty, because the
				// model has no default for it; number is never null at this point.
				LastSendGiftMessageModel(
						to = to,
						giftid = giftid ?: throw missingProperty("giftid", "giftid", reader),
						 number =  number ?: 1
				)
			}


	override fun toJson(writer: JsonWriter, value: LastSendGiftMessageModel?) {
			// The block ends with endObject, which returns the non-null writer, so the elvis throw
			// runs only when value itself is null.
			value?.let {
				writer.run {
					beginObject()
					name("to")
					nullableRoomUserModelAdapter.toJson(writer, value.to)
					name("giftid")
					intAdapter.toJson(writer, value.giftid)
					name("number")
					intAdapter.toJson(writer, value.number)

					endObject()
				}
			} ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

}
