/*
 * Mutable log record that generated Moshi adapters serialise: an outer object holds one Info,
 * whose fields stay null, false or zero until set.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FLogModel {
    /**
     * Starts as a fresh Info so log is never null; the adapter keeps this instance when the JSON
     * has no log key.
     */
    var log: Info = Info()

    @JsonClass(generateAdapter = true)
    class Info {
         var DNS: String? = null
         var app_version: String? = null
         var clientLogType: String? = null
         var level: String? = null
         var message: String? = null
         var network_available: Boolean = false
         var network_ip: String? = null
         var network_type: String? = null
         var operator: String? = null
         var params: String? = null
         var platform: String? = null
         var room_id: String? = null
         var room_idx: String? = null
         var rpc_duration: Long = 0
         var rpc_path: String? = null
         var rpc_traceid: String? = null
         var tag: String? = null
         var time: String? = null
         var user_id: Long = 0
         var user_idx: Long = 0
    }
}
