/*
 * Wraps a byte array as an OkHttp request body with the protobuf media type, reporting its length
 * up front and writing the bytes unchanged to the sink.
 */
package protobuf.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProtobufRequestBody(@JvmField val bytes: ByteArray) : RequestBody() {
    @JvmField
    val size: Int

    override fun contentLength(): Long {
        return size.toLong()
    }

    override fun contentType(): MediaType {
        return PROTOBUF_TYPE
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }

    companion object {
        @JvmField
        val PROTOBUF_TYPE = "application/x-protobuf".toMediaType()
    }

    init {
        // Size is read once here, so contentLength reports the array length as of construction.
        size = bytes.size
    }
}
