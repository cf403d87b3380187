/*
 * Moshi fills these mutable fields by key, and absent keys keep 0. The coin and crystal totals are
 * held as Long.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonClass

/**
 * What an account still holds before it is cancelled (GET CancelConfirmation): coins, crystals,
 * fans, friends, medals and level. Read through AccountConfirmInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class AccountConfirmInfo {
    var coinNum: Long = 0
    var crystalNum: Long = 0
    var fansNum: Int = 0
    var friendsNum: Int = 0
    var medalNum: Int = 0
    var userLevel: Int = 0
}
