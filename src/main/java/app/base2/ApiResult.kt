package app.base2

import app.base.error.ApiError

/**
 * 通用API返回结果类
 */
data class ApiResult<T>(
    val resultType: Int = 0,
    val apiError: ApiError? = null,
    val data: T? = null
) {
    // Java callers pass Kotlin's default-args mask (bit 1/2/4: keep the default of that argument).
    constructor(resultType: Int, apiError: ApiError?, data: T?, mask: Int) : this(
        if (mask and 1 != 0) 0 else resultType, if (mask and 2 != 0) null else apiError, if (mask and 4 != 0) null else data)

    /**
     * 是否成功
     */
    fun isSuccess(): Boolean {
        // A resultType of 0 means success; every other value counts as failure.
        return 0 == this.resultType
    }

    // Most callers read the same check as a property.
    val isSuccess: Boolean
        @JvmName("isSuccessful") get() = isSuccess()
}
