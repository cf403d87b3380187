/*
 * Throwable error that holds a numeric code, message text and extra data.
 */
package app.base.error

data class ApiError(
    val code: Int,
    override val message: String = "",
    val data: String =""
) : Throwable(message)
