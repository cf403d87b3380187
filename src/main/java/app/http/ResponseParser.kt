/*
 * Turns an OkHttp response or a thrown error into an ApiResult holding a status code and, for
 * successful responses, the body converted by a BodyConverter.
 */
package app.http

import java.lang.reflect.Type
import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import okhttp3.internal.connection.RealCall

internal object ResponseParser {

    /**
     * Thrown errors get negative codes so they never fall in the 2xx success range: -200 for a
     * socket timeout, -100 for anything else.
     */
    fun <T> errorResponse(e: Throwable): ApiResult<T> {
        return if (e is SocketTimeoutException) {
            ApiResult(-200, error = e)
        } else {
            ApiResult(-100, error = e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> parseResponse(
        response: Response,
        call: RealCall,
        dataConvertor: BodyConverter,
        type: Type?
    ): ApiResult<T> {
        val code = response.code
        // A non-2xx response has its body closed and returns only its status code, without
        // conversion.
        if (!response.isSuccessful) {
            response.body?.close()
            return ApiResult(code)
        }

        var body = response.body
        // A missing body is replaced with an empty one so the converter always receives a body.
        body = body ?: ByteArray(0).toResponseBody()
        val data = dataConvertor.convert(call, body, type)

        return ApiResult(code, data as T)
    }
}
