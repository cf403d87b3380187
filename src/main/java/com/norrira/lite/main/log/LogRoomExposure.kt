/*
 * Immutable record of five strings: four default to empty and sessionId defaults to null.
 */
package com.norrira.lite.main.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogRoomExposure(
	val userId: String = "",
	val expoSource: String = "",
	val expoList: String = "",
	val expoTime: String = "",
	val sessionId: String? = null
)
