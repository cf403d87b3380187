package app.http

/**
 * One call's outcome: the HTTP status (or ResponseParser's negative code), the converted body of
 * a 2xx reply, and the failure when there was one.
 */
internal class ApiResult<T>(
    val code: Int,
    val body: T? = null,
    val error: Throwable? = null
)
