/*
 * Generic API bean that adds a mutable index and an optional data payload of type T.
 */
package com.norrira.lite.app_base.model

import com.norrira.lite.app_base.base.BaseApiBean

open class YlApiBean<T>(
    var index: Int = 0,
    var data: T? = null
) : BaseApiBean<YlApiBean<T>>()
