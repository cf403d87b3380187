package tracing.converter

import analytics.CallSpans
import errors.RequestException
import errors.ResponseException
import app.http.BodyConverter
import okhttp3.internal.connection.RealCall
import okhttp3.ResponseBody
import app.melreren.client.RegistryHolder
import serialization.Serializer
import java.lang.reflect.Type

/**
 * A body converter that deserializes the response body into the requested type and
 * records a serialization span for calls that were registered for tracing.
 */
class TracingBodyConverter : BodyConverter {

    /**
     * Takes the spans registered for the call (if any), starts the serialization span,
     * ends it once the body has been converted and releases the spans afterwards.
     */
    @Throws(RequestException::class, ResponseException::class)
    override fun convert(
        call: RealCall,
        body: ResponseBody,
        type: Type?
    ): Any? {
        var spans: CallSpans?
        synchronized(RegistryHolder.INSTANCE) {
            // Reading and removing under one lock lets only one convert take a call's spans; any
            // later lookup for the same hash finds nothing and skips tracing.
            spans = RegistryHolder.registry[call.hashCode()] as CallSpans?
            RegistryHolder.registry.remove(call.hashCode())
        }

        // Calls that were never registered get no span.
        spans?.let {
            it.serializationSpan = it.startSpan(it.context)
        }

        try {
            val result = Serializer.deserialize(body.string(), type)
            // The span is only ended when the conversion succeeded.
            spans?.let {
                it.serializationSpan.end()
            }
            return result
        } finally {
            // Release runs even when deserializing throws, and the serialization span is then left
            // unended.
            spans?.let {
                it.release()
            }
        }
    }
}
