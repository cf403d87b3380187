/*
 * Response bean whose optional data holds the subscription state, whether the user ever
 * subscribed, the day count and the expiry countdown.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class UserVipModel : BaseApiBean<UserVipModel>() {
	
	var data: Data? = null
	
	/**
	 * The JSON keys sub and daynum map to isSub and dayNum.
	 */
	@JsonClass(generateAdapter = true)
	class Data {
		
		// 订阅状态标识
		var state = 0
		
		// 是否订阅过
		@Json(name = "sub") var isSub: Boolean = false
		
		// 今天是订阅的第几天
		@Json(name = "daynum") var dayNum: String = ""
		
		// 订阅到期倒计时
		var time: String = ""
	}
}
