/*
 * Sends POST requests through an OkHttpClient to paths under a fixed base URL, either
 * asynchronously through callbacks or synchronously with a nullable return. ResponseParser turns
 * each response or thrown error into an ApiResult, using the injected BodyConverter for the body.
 * A code from 200 to 299 delivers the converted body. Any other code goes to the optional onError
 * callback with that code and its throwable, including the negative codes given to thrown errors.
 */
package app.http

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.connection.RealCall

abstract class ApiClient(
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val dataConvertor: BodyConverter
) {
    init {
        val base = baseUrl.toHttpUrl()
        val segments = base.encodedPathSegments
        val lastPath = segments.last()
        if (lastPath != "") {
            throw IllegalArgumentException("Default base url must end in /: $baseUrl")
        }
    }

    fun <T> enqueue(
        request: Request,
        type: Type,
        onError: ((errCode: Int, e: Throwable?) -> Unit)?,
        onSuccess: (T) -> Unit
    ) {
        // Each call builds its own RealCall on the shared client; the false argument is OkHttp's
        // web-socket flag.
        val call = RealCall(client, request, false)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures get code -200 for a socket timeout and -100 otherwise, so
                // they always reach onError.
                val errResp = ResponseParser.errorResponse<Unit>(e)
                notifyError(errResp, onError)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onResponse(call: Call, response: Response) {
                // Errors thrown while parsing or converting are turned into a negative-code result
                // here instead of escaping the callback.
                val res = try {
                    ResponseParser.parseResponse<T>(
                        response,
                        call as RealCall,
                        dataConvertor,
                        type
                    )
                } catch (e: Throwable) {
                    ResponseParser.errorResponse(e)
                }
                // A non-2xx HTTP status comes back without a converted body and is reported to
                // onError only by its code.
                if (res.code in 200..299) {
                    // success
                    onSuccess.invoke(res.body as T)
                } else {
                    // response error
                    notifyError(res, onError)
                }
            }
        })
    }


    fun buildRequest(path: String, body: RequestBody): Request {
        val urlBuilder = this.baseUrl.toHttpUrl().newBuilder()
        if (path.isNotBlank()) {
            urlBuilder.addPathSegments(path)
        }
        return Request.Builder()
            .url(urlBuilder.build())
            .post(body)
            .build()
    }

    /**
     * Sends the pairs as a form-encoded POST body.
     */
    fun buildRequestWithParams(path: String, vararg params: Pair<String, String>): Request {
        val body = FormEncoder.buildFormBody(*params)
        return buildRequest(path, body)
    }

    /**
     * Runs on the calling thread and returns the converted body for a 2xx result, otherwise calls
     * onError and returns null; type may be null and is passed on to the converter.
     */
    fun <T> execute(
        request: Request,
        type: Type?,
        onError: ((errCode: Int, e: Throwable?) -> Unit)?
    ): T? {
        val call = RealCall(client, request, false)
        val res = try {
            val response = call.execute()
            ResponseParser.parseResponse<T>(
                response,
                call,
                dataConvertor,
                type
            )
        } catch (e: Throwable) {
            ResponseParser.errorResponse(e)
        }
        return if (res.code in 200..299) {
            res.body
        } else {
            notifyError(res, onError)
            null
        }
    }

    companion object {
        private fun notifyError(response: ApiResult<*>, onError: ((errCode: Int, e: Throwable?) -> Unit)?) {
            onError?.invoke(response.code, response.error)
        }
    }
}
