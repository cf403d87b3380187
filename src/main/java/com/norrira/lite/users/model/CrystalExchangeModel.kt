/*
 * Plain mutable record of one crystal exchange, with every field defaulting to zero.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CrystalExchangeModel {

    var crystalNum: Long = 0
    var exchangeNum: Int = 0
    var tradetimesp: Long = 0
    var type: Int = 0
}
