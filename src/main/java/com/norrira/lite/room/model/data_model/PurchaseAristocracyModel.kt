/*
 * Holds the response to an aristocracy purchase, wrapping a Data payload of action, type,
 * viplevel, nickname and userid for a generated Moshi adapter.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean

@JsonClass(generateAdapter = true)
class PurchaseAristocracyModel : BaseApiBean<PurchaseAristocracyModel>() {

    /**
     * Reading data before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: Data


    class Data  {

        var action = 0
            private set


        var type = 0
            private set


        var viplevel = 0
            private set


        val nickname = ""


        var userid = ""
    }
}
