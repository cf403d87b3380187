/*
 * Builds form-encoded bodies from key/value pairs and holds media types for protobuf and UTF-8
 * JSON bodies.
 */
package app.http

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType

internal object FormEncoder {

    val PROTO_MEDIA_TYPE = "application/x-protobuf".toMediaType()
    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()


    /**
     * Pairs are added in order and duplicate keys stay as separate fields; with no pairs the body
     * is empty.
     */
    fun buildFormBody(vararg params: Pair<String, String>): FormBody {
        val builder = FormBody.Builder()
        for (param in params) {
            val key = param.first
            val value = param.second
            builder.add(key, value)
        }
        return builder.build()
    }
}
