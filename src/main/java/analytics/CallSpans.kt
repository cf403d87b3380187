/*
 * Holds the OpenTelemetry state of one HTTP call: a client span builder tagged with method and
 * URL, a mutable root span, nine phase spans that start out invalid, and byte counters. Phase
 * spans are started under the root span's context. If rootSpan is still invalid when a phase
 * starts, that phase gets no valid parent and begins a trace of its own.
 */
package analytics

import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.context.Context

/**
 * The spans of one traced HTTP call: the root span of the call and one child span per phase
 * (total, fetch, dns, connect, secure, request, wait, response, serialization), which
 * TracingEventListener starts and ends as the call goes on; the byte counts it sees go to timings.
 * A phase that never started holds the invalid span, whose end() does nothing.
 */
class CallSpans(requestUrl: String, requestMethod: String) {

    private val tracer = GlobalOpenTelemetry.getTracer("melreren-http")

    /**
     * This is only a builder. rootSpan stays invalid until something starts this builder and
     * assigns the result.
     */
    val spanBuilder: SpanBuilder = tracer.spanBuilder(requestMethod)
        .setSpanKind(SpanKind.CLIENT)
        .setAttribute(AttributeKey.stringKey("http.method"), requestMethod)
        .setAttribute(AttributeKey.stringKey("http.url"), requestUrl)

    var rootSpan: Span = Span.getInvalid()
    var totalSpan: Span = Span.getInvalid()
    var fetchSpan: Span = Span.getInvalid()
    var dnsSpan: Span = Span.getInvalid()
    var connectSpan: Span = Span.getInvalid()
    var secureSpan: Span = Span.getInvalid()
    var requestSpan: Span = Span.getInvalid()
    var waitSpan: Span = Span.getInvalid()
    var responseSpan: Span = Span.getInvalid()
    var serializationSpan: Span = Span.getInvalid()

    val totalSpanName = "total"
    val fetchSpanName = "fetch"
    val dnsSpanName = "dns"
    val connectSpanName = "connect"
    val secureSpanName = "secure"
    val requestSpanName = "request"
    val waitSpanName = "wait"
    val responseSpanName = "response"
    val serializationSpanName = "serialization"

    val timings = Timings()

    /** Writes the trace headers into the request's header map. */
    val featureCallback = FacebookFeatureCallback()

    /** The root span's context, the parent of every phase span. */
    val context: Context
        get() = rootSpan.storeInContext(Context.root())

    /**
     * context is read on each call, so a phase started after rootSpan is replaced gets the new
     * root as its parent.
     */
    fun startSpan(name: String): Span = tracer.spanBuilder(name).setParent(context).startSpan()

    /** The serialization span, under the given parent. */
    fun startSpan(parent: Context): Span =
        tracer.spanBuilder(serializationSpanName).setParent(parent).startSpan()

    /** Ends the call's root span. */
    fun finish() {
        // Only the root is ended here; each phase span has to be ended through its own field.
        rootSpan.end()
    }

    /** Called once the body is converted: the call is over. */
    fun release() {
        finish()
    }

    /**
     * All counters start at zero and open starts true; they are plain vars with no locking.
     */
    class Timings {
        var open = true
        var requestHeaderBytes = 0L
        var requestBodyBytes = 0L
        var responseHeaderBytes = 0L
        var responseBodyBytes = 0L
    }
}
