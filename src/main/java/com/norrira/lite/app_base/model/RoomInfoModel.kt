/*
 * Holds a room's identity, display and heat fields, most as nullable text. It derives the server
 * host and port from roomserverip rather than from the port field.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from RoomInfoModelJsonAdapter (constructor barid..port, the other fields as properties)
 * and its callers. roomserverip holds the room server as "host:port", which ipAndPort splits.
 */
@JsonClass(generateAdapter = true)
class RoomInfoModel(
    var barid: String = "",
    var barname: String = "",
    var barlevel: String = "",
    var roomserverip: String = "",
    var port: Int = 0
) {
    var baridx: String? = null
    var barimage: String = ""
    var bartype: String? = null
    var countryid: String = ""
    var frontThreeValue: Int = 0
    var heatday: String? = null
    var heatnow: String? = null
    var isencrypt: String? = null
    var isofficial: Int = 0
    var istop: Int = 0
    var labelname: String? = null
    var livestate: String? = null
    var medal: String? = null
    var notice: String? = null
    var onlinenum: String? = null
    var positionid: String = ""
    var relatedType: String = ""
    var sessionId: String? = null
    var time: String? = null
    var uiNoRoom: Int = 0
    var variety: String? = null

    /** Whether the room has no free place; the wire format names no such field, so it reads false until set. */
    var isFull: Boolean = false

    /**
     * Reads only roomserverip; the port property plays no part.
     */
    fun ipAndPort(): Pair<String, Int>? = ipAndPort(roomserverip)

    companion object {
        /**
         * "host:port" gives (host, port); text without a numeric port after the last ':' gives null.
         */
        @JvmStatic
        fun ipAndPort(roomserverip: String?): Pair<String, Int>? {
            val index = roomserverip?.lastIndexOf(':') ?: return null
            // No ':' at all, or a leading one as in ":8080", leaves no host and gives null.
            if (index <= 0) return null
            // "host:8080" gives ("host", 8080) and "a:b:443" gives ("a:b", 443); "host:" or
            // "host:x" gives null. The port's range is not checked.
            val port = roomserverip.substring(index + 1).toIntOrNull() ?: return null
            return Pair(roomserverip.substring(0, index), port)
        }
    }
}
