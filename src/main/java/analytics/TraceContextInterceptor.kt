/*
 * Adds the W3C trace context of a call's registered root span as headers on outgoing OkHttp
 * requests. If tracing is disabled, or the path contains "trace", the request passes through
 * unchanged. Otherwise the span registry is read under a lock, and any headers found go on a
 * rebuilt request.
 */
package analytics

import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.Context

import app.melreren.client.RegistryHolder
import telemetry.TracingFlags

import okhttp3.Interceptor
import okhttp3.Response

class TraceContextInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // For example, a path of /v1/trace/upload skips header injection.
        if (!TracingFlags.enabled || original.url.encodedPath.contains("trace")) {
            return chain.proceed(original)
        }
        // The registry key is the hash of the call, not of the request being sent.
        val hashCode = chain.call().hashCode()
        var traceContext: MutableMap<String, String>? = null
        var callSpans: CallSpans? = null
        synchronized(RegistryHolder.INSTANCE) {
            callSpans = (RegistryHolder.registry.get(hashCode)) as CallSpans?
        }
        callSpans?.run {
            // Collects the W3C traceparent/tracestate headers of the call's root span
            traceContext = LinkedHashMap<String, String>().also {
                W3CTraceContextPropagator.getInstance().inject(rootSpan.storeInContext(Context.root()), it, featureCallback)
            }
        }
        val request = original.newBuilder().apply {
            // With no CallSpans for this call the map stays null, and the request proceeds with no
            // added headers.
            traceContext?.onEach { addHeader(it.key, it.value) }
        }.build()
        return chain.proceed(request)
    }
}
