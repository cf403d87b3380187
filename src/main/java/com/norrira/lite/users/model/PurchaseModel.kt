/*
 * A response model whose data holds dayNum, payType and balance; the first two map from lowercase
 * keys, while balance uses its own name as key.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class PurchaseModel: BaseApiBean<PurchaseModel>() {

    var data: Data? = null

    @JsonClass(generateAdapter = true)
    class Data {

        @Json(name = "daynum") var dayNum: Int = 0

        @Json(name = "paytype") var payType: Int = 1

        var balance: Long = 0L

    }

}
