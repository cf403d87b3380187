/*
 * Describes the JSON payload of a room-info response: an optional nested RoomModel under "data",
 * plus the code and message fields that BaseApiBean carries. Moshi reads and writes it through
 * RoomInfoWebJsonAdapter, which sets code and message on the instance after it is constructed.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
data class RoomInfoWeb(
    val data: RoomModel? = null,
) : BaseApiBean<RoomInfoWeb>() {
    /**
     * Every property is mutable and has a default, so any key missing from the JSON leaves 0 for
     * numbers, null for most strings and an empty string for labelname.
     */
    @JsonClass(generateAdapter = true)
    data class RoomModel(
        var barid: Long = 0,
        var baridx: Long = 0,
        var own: Int = 0,
        var labelid: Int = 0,
        var labelname: String? = "",
        var bartype: Int = 0,
        var barlevel: Int = 0,
        var experience: String? = null,
        var experiencePercent: String? = null,
        var barname: String? = null,
        var notice: String? = null,
        var wage: Int = 0,
        var barimage: String? = null,
        var isfollow: Int = 0,
        var isencrypt: Int = 0,
        var ispwdroom: Int = 0,
        var countryid: Int = 0,
        var dues: Int = 0,
        var membernum: Int = 0,
        var region: Int = 0,
        var isofficial: Int = 0,
        var guestlive: Int = 0,
        var varietyLevel: String? = null,
        var medal: String? = null,
        var isPrettyBarId: Int = 0
    ) {
        /**
         * Prints all 25 properties in declaration order, including notice and barimage, so logging
         * an instance exposes the full room record.
         */
        override fun toString(): String {
            return "RoomModel(barid=$barid, baridx=$baridx, own=$own, labelid=$labelid, labelname=$labelname, bartype=$bartype, barlevel=$barlevel, experience=$experience, experiencePercent=$experiencePercent, barname=$barname, notice=$notice, wage=$wage, barimage=$barimage, isfollow=$isfollow, isencrypt=$isencrypt, ispwdroom=$ispwdroom, countryid=$countryid, dues=$dues, membernum=$membernum, region=$region, isofficial=$isofficial, guestlive=$guestlive, varietyLevel=$varietyLevel, medal=$medal, isPrettyBarId=$isPrettyBarId)"
        }
    }
}
