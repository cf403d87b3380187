/*
 * Implementations receive the finished call, the raw body and the target type, which may be null.
 */
package app.http

import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall
import java.lang.reflect.Type

/**
 * Turns a successful response body into the object of the requested type for ApiClient.
 */
interface BodyConverter {
    fun convert(call: RealCall, body: ResponseBody, type: Type?): Any?
}
