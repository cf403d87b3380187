/*
 * Model carrying a Long balance, 0 by default, on top of the BaseApiBean fields.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

/**
 * 晶钻兑换余额结果
 */
@JsonClass(generateAdapter = true)
class CrystalExchangeBalanceModel : BaseApiBean<CrystalExchangeBalanceModel>() {
    var balance: Long = 0
}
