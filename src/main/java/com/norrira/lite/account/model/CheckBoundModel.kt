/*
 * Carries a nullable Data payload with two binding flags that default to "0" and a list of
 * accounts, each tagged by an integer source.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonClass
import com.norrira.lite.app_base.base.BaseApiBean
import java.io.Serializable

@JsonClass(generateAdapter = true)
class CheckBoundModel(val data: Data?) : BaseApiBean<CheckBoundModel>() {
    class Data(
        val isFb: String = "0",
        val isPh: String = "0",
        val bindingInfo: List<BindInfo>?
    ) : Serializable {
        /**
         * Returns the account of the first entry whose sources equals type, or "" when the list is
         * null, nothing matches, or that account is null.
         */
        fun getAccount(type: Int): String {
            val find = bindingInfo?.find { it.sources == type }
            find?.account?.let {
                return it
            }
            return ""
        }

        /**
         * Any string except "0" counts as bound, so both "1" and "" return true.
         */
        fun isBounded(bind: String): Boolean {
            return bind != "0"
        }
    }

    class BindInfo(val sources: Int, val account: String?) : Serializable
}
