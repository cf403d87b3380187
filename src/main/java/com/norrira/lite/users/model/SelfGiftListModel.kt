/*
 * Extends BaseApiBean with a count string and a nullable list of SimpleGift.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class SelfGiftListModel : BaseApiBean<SelfGiftListModel>(){
  var count=""
  var data:List<SimpleGift>?=null
}
