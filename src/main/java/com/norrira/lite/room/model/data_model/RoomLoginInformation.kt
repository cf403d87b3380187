package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

/** 进房结果 (10001)：micone 到 micten 为十个麦位 */
@JsonClass(generateAdapter = true)
class RoomLoginInformation {
    var channelkey: String? = null
    var code: Int = 0
    var micone: MIC? = null
    var mictwo: MIC? = null
    var micthree: MIC? = null
    var micfour: MIC? = null
    var micfive: MIC? = null
    var micsix: MIC? = null
    var micseven: MIC? = null
    var miceight: MIC? = null
    var micnine: MIC? = null
    var micten: MIC? = null
    var morder: Int = 0
    var position: Int = 0
    var room: RoomBean? = null
}
