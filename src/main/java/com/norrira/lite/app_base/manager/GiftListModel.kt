/*
 * Holds an API response carrying two nullable lists of gift configurations, data and data2.
 */
package com.norrira.lite.app_base.manager

import com.norrira.lite.app_base.base.BaseApiBean
import com.norrira.lite.app_base.model.GiftConfigModel

class GiftListModel : BaseApiBean<GiftListModel>() {
    var data: List<GiftConfigModel>? = null
    var data2: List<GiftConfigModel>? = null
}
