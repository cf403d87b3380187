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
