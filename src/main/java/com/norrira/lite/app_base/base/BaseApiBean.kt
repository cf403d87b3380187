/*
 * Base for API response beans, where code 1000 means success. Any other code becomes an ApiError
 * whose message comes from the error-code table, or a generic network-failure string if there is
 * none. The self-referential type parameter lets getOrThrow return the concrete subclass.
 */
package com.norrira.lite.app_base.base

import app.base.error.ApiError
import app.base.util.ErrorCodeRepository
import app.res.StringIds
import app.ui3.ResourceUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.norrira.lite.android_lib.network.IResponse
import org.json.JSONObject

open class BaseApiBean<T : BaseApiBean<T>> : IResponse<T> {
    var code: Int = 0
    var message: String? = null

    companion object {
        val moshi: Moshi by lazy {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        }
    }

    /**
     * As a side effect, this overwrites message with the translation, or with null when the
     * translation is empty.
     */
    private suspend fun codeToMsg(): String {
        val error =
            ErrorCodeRepository.queryErrorCode(0, code.toString())
        val translation = error.translation.getLocalized().ifEmpty { null }
        message = translation
        return translation ?: ResourceUtils.getString2(StringIds.network_request_failed)
    }

    override suspend fun getOrThrow(): T {
        if (isSuccess()) {
            return this as T
        }
        throw ApiError(code, codeToMsg())
    }

    override fun isSuccess(): Boolean {
        return code == 1000
    }

    open suspend fun throwIfFailed(json: JSONObject) {
        if (isSuccess()) return

        // For example, {"code":2001,"data":{"x":1}} hands {"x":1} as text to ApiError, while a
        // missing data key hands an empty string.
        val data = if (json.has("data")) json.opt("data")?.toString() ?: "" else ""
        throw ApiError(code, codeToMsg(), data)
    }

    override fun toString(): String {
        return "${javaClass.simpleName} code = $code"
    }

}
