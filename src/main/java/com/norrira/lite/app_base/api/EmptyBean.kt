/*
 * Response bean with no fields of its own, parsed and written through Moshi.
 */
package com.norrira.lite.app_base.api

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class EmptyBean: BaseApiBean<EmptyBean>()
