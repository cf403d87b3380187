/*
 * Serialises a value to JSON with the given Moshi adapter into an in-memory okio buffer. It
 * returns those bytes as a request body whose media type is application/json in UTF-8.
 */
package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/** A [Converter] which uses Moshi for writing Json to [RequestBody]s.  */
internal class MoshiRequestBodyConverter<T> internal constructor(
    private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = JsonWriter.of(buffer)
        adapter.toJson(jsonWriter, value)
        // readByteString drains the whole buffer, so the body holds exactly what the adapter
        // wrote.
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
