/*
 * Converts LogEnterRoom to and from JSON with Moshi. fromJson marks each property it finds by
 * clearing that property's bit in a mask. If all six appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's defaults constructor, looked up once by reflection and cached in
 * constructorRef, so absent properties keep their declared defaults.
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
class LogEnterRoomJsonAdapter(
	moshi: Moshi
) : JsonAdapter<LogEnterRoom>() {
	/**
	 * Name order must match the when branches 0 to 5 in fromJson.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("userId", "roomId", "sourcePage", "expoList", "expoTime", "sessionId")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "userId")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "sessionId")

	/**
	 * Volatile makes the cached constructor visible across threads; racing first calls only repeat
	 * the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<LogEnterRoom>? = null

	override fun fromJson(reader: JsonReader): LogEnterRoom {
		var result: LogEnterRoom
		reader.beginObject()
		var userId: String? = null
		var roomId: String? = null
		var sourcePage: String? = null
		var expoList: String? = null
		var expoTime: String? = null
		var sessionId: String? = null
		// A set bit means "use the default"; reading a property clears its bit, from userId at bit
		// 0 through sessionId at bit 5.
		var mask = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown names are dropped together with their values rather than failing.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					// An explicit JSON null here throws, since userId is non-null; a repeated name
					// just overwrites the value.
					userId =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"userId",
							"userId",
							reader
						)
					mask = mask and -2
				}

				1 -> {
					roomId =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"roomId",
							"roomId",
							reader
						)
					mask = mask and -3
				}

				2 -> {
					sourcePage =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"sourcePage",
							"sourcePage",
							reader
						)
					mask = mask and -5
				}

				3 -> {
					expoList =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"expoList",
							"expoList",
							reader
						)
					mask = mask and -9
				}

				4 -> {
					expoTime =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull(
							"expoTime",
							"expoTime",
							reader
						)
					mask = mask and -17
				}

				5 -> {
					// Accepts JSON null, unlike the other five properties.
					sessionId = nullableStringAdapter.fromJson(reader)
					mask = mask and -33
				}
			}
		}
		reader.endObject()
		// -64 means bits 0 to 5 are all cleared, so every property appeared.
		if (mask == -64) {
			result =
				LogEnterRoom(
					userId!!,
					roomId!!,
					sourcePage!!,
					expoList!!,
					expoTime!!,
					sessionId
				)
		} else {
			var localConstructor = constructorRef
			if (localConstructor == null) {
				// Matches the defaults constructor: six Strings, then the Int mask, then the
				// marker.
				localConstructor = LogEnterRoom::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { constructorRef = it }
			}
			// For example, JSON with only userId and roomId leaves mask at -4, so the other four
			// properties take their defaults.
			result =
				localConstructor.newInstance(
					userId,
					roomId,
					sourcePage,
					expoList,
					expoTime,
					sessionId,
					mask,
					null
				)
		}
		return result
	}

	override fun toJson(writer: JsonWriter, value_: LogEnterRoom?) {
		// Null input is rejected; wrapping this adapter with nullSafe() permits it.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("userId")
		stringAdapter.toJson(writer, value_.userId)
		writer.name("roomId")
		stringAdapter.toJson(writer, value_.roomId)
		writer.name("sourcePage")
		stringAdapter.toJson(writer, value_.sourcePage)
		writer.name("expoList")
		stringAdapter.toJson(writer, value_.expoList)
		writer.name("expoTime")
		stringAdapter.toJson(writer, value_.expoTime)
		writer.name("sessionId")
		nullableStringAdapter.toJson(writer, value_.sessionId)
		writer.endObject()
	}

	/**
	 * 34 is the exact length of the built text.
	 */
	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("LogEnterRoom").append(')')
	}
}
