/*
 * Holds the subscription's current day number and expiry countdown text.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionState {
	// 今天是订阅的第几天
	var dayNum: Int = 0
	// 订阅到期倒计时
	var time: String = ""
}
