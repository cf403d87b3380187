/*
 * Holds a user's name and numeric id, with the id zero until set.
 */
package com.norrira.lite.room.model.ui_model

class AtUserInfoModel {
    var userName: String? = null
    var userId: Long = 0

}
