/*
 * A response model whose data object carries three Int values read from lowercase JSON keys; the
 * initializers are what a missing key leaves in place.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class PrivacyPermissionModel: BaseApiBean<PrivacyPermissionModel>() {

    var data: Data? = null

    @JsonClass(generateAdapter = true)
    class Data {

        @Json(name = "isverify") var isVerify: Int = 0

        @Json(name = "seeroom") var relatedRoom: Int = 0

        @Json(name = "seeinroom") var roomPermission: Int = 1

    }
}
