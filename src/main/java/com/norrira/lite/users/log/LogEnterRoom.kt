/*
 * Record of six string fields for Moshi JSON; five default to empty, and sessionId is nullable
 * with a null default.
 */
package com.norrira.lite.users.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogEnterRoom(
    @JvmField val userId: String = "",
    @JvmField val roomId: String = "",
    @JvmField val sourcePage: String = "",
    @JvmField val expoList: String = "",
    @JvmField val expoTime: String = "",
    @JvmField val sessionId: String? = null
)
