/*
 * Reads and writes LogRoomExposure as a JSON object through Moshi. Each recognized name in
 * fromJson stores its value and clears one mask bit. A mask of -32 means all five properties were
 * present, and the primary constructor is called directly. Any other mask sends the locals and the
 * mask to the reflected defaults constructor, which is cached in constructorRef after the first
 * lookup. toJson emits the five properties in declaration order.
 */
package com.norrira.lite.main.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class LogRoomExposureJsonAdapter(
	moshi: Moshi
) : JsonAdapter<LogRoomExposure>() {
	/**
	 * Indices 0 to 4 here are the when branches below, so the order matters.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"userId", "expoSource", "expoList", "expoTime", "sessionId"
	)

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "userId")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "sessionId")

	/**
	 * Filled on the first incomplete object; volatile so other threads see it.
	 */
	@Volatile
	private var constructorRef: Constructor<LogRoomExposure>? = null

	override fun fromJson(reader: JsonReader): LogRoomExposure {
		var result: LogRoomExposure
		reader.beginObject()
		var userId: String? = null
		var expoSource: String? = null
		var expoList: String? = null
		var expoTime: String? = null
		var sessionId: String? = null
		// A set bit means the property was absent; userId is bit 0 and sessionId is bit 4.
		var mask = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					// Non-null property: an explicit JSON null throws via unexpectedNull.
					userId =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"userId",
							"userId",
							reader
						)
					mask = mask and -2
				}

				1 -> {
					expoSource =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"expoSource",
							"expoSource",
							reader
						)
					mask = mask and -3
				}

				2 -> {
					expoList =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"expoList",
							"expoList",
							reader
						)
					mask = mask and -5
				}

				3 -> {
					expoTime =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"expoTime",
							"expoTime",
							reader
						)
					mask = mask and -9
				}

				4 -> {
					// Only sessionId may be null in the JSON.
					sessionId = nullableStringAdapter.fromJson(reader)
					mask = mask and -17
				}
			}
		}
		reader.endObject()
		// -32 is -1 with the low five bits cleared.
		if (mask == -32) {
			result =
				LogRoomExposure(
					userId!!,
					expoSource!!,
					expoList!!,
					expoTime!!,
					sessionId
				)
		} else {
			var localConstructor = constructorRef
			if (localConstructor == null) {
				localConstructor = LogRoomExposure::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { constructorRef = it }
			}
			// For example, JSON carrying only sessionId ends with mask -17, so the four other
			// strings take their empty defaults and the null locals passed for them are ignored.
			result =
				localConstructor.newInstance(
					userId,
					expoSource,
					expoList,
					expoTime,
					sessionId,
					mask,
					null
				)
		}
		return result
	}

	override fun toJson(writer: JsonWriter, value_: LogRoomExposure?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("userId")
		stringAdapter.toJson(writer, value_.userId)
		writer.name("expoSource")
		stringAdapter.toJson(writer, value_.expoSource)
		writer.name("expoList")
		stringAdapter.toJson(writer, value_.expoList)
		writer.name("expoTime")
		stringAdapter.toJson(writer, value_.expoTime)
		writer.name("sessionId")
		nullableStringAdapter.toJson(writer, value_.sessionId)
		writer.endObject()
	}

	/**
	 * 37 is the exact length of the built text.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("LogRoomExposure").append(')')
	}
}
