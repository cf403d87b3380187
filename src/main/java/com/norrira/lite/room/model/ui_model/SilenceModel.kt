/*
 * Holds an int silence value and optional from and to users, each with a nullable name and an int
 * uid, plus codes 1 and 0 for ban and unban.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SilenceModel {
    var from: UserBean? = null
    var silence = 0
    var to: UserBean? = null

    @JsonClass(generateAdapter = true)
    class UserBean {
        var name: String? = null
        var uid = 0
    }

    companion object {
        const val BAN_SPEAK = 1
        const val UN_BAN_SPEAK = 0
    }
}
