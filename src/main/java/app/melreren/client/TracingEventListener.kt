package app.melreren.client

import okhttp3.Request as AuthorizeRequest
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.EventListener as Logger
import okhttp3.EventListener.Factory
import okhttp3.Response
import okhttp3.Protocol as Route
import analytics.CallSpans
import app.sdk.ApmSdk
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.semconv.SemanticAttributes
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong
import telemetry.TracingFlags

/**
 * Tracks one call through OkHttp's event callbacks, opening and closing child spans of a CallSpans
 * for each stage (fetch, DNS, connect, TLS, request, wait, response) and recording byte counts and
 * the status on the root span. One instance is built per call by the companion factory.
 */
public class TracingEventListener(
  requestUrl: String,
  requestMethod: String,
  private val startNanos: Long,
) : Logger() {
  /**
   * Init blocks and property initializers run in declaration order, so the ApmSdk object is
   * initialized before spans is built.
   */
  init {
    ApmSdk
  }

  /**
   * Null when TracingFlags.enabled is false; every span step below then does nothing through the
   * safe calls.
   */
  val spans = if (!TracingFlags.enabled) null else CallSpans(requestUrl, requestMethod)
  /**
   * Nanoseconds from startNanos to connectEnd; stays 0 when no connect completes, such as on a
   * reused pooled connection.
   */
  private var connectNanos = 0L

  // Set once a DNS lookup has started; the fetch span is then not ended again when request headers start
  private var fetching = false
  /**
   * Set by connectEnd; picks which shared counter callEnd and callFailed update.
   */
  private var connected = false

  public override fun callEnd(call: Call) {
    super.callEnd(call)
    if (connected) {
      // Integer division truncates: 2_500_000 ns gives 2 ms.
      connectedMillis.set(connectNanos / 1000000L)
      spans?.timings?.open = false
    } else {
      // Marks a call that ended without a fresh connect.
      unconnectedMillis.set(0)
    }
    spans?.totalSpan?.end()
  }

  public override fun callFailed(call: Call, exception: IOException) {
    super.callFailed(call, exception)
    if (connected) {
      connectedMillis.set(connectNanos / 1000000L)
      spans?.timings?.open = false
    }
    spans?.run {
      // -1 stands in as the status code because a failed call may have no response.
      rootSpan.setAttribute(SemanticAttributes.HTTP_STATUS_CODE, -1)
      rootSpan.setStatus(StatusCode.ERROR, exception.message ?: "")
      totalSpan.end()
      finish()
    }
    // Drops the entry callStart added under the same call hashCode, locking the same object
    // callStart locks.
    synchronized(RegistryHolder.INSTANCE) { RegistryHolder.registry.remove(call.hashCode()) }
  }

  public override fun callStart(call: Call) {
    super.callStart(call)
    // Root span starts first, then total and fetch spans under it; fetch ends at dnsStart or,
    // without a DNS lookup, at requestHeadersStart.
    spans?.rootSpan = spans!!.spanBuilder.startSpan()
    spans?.totalSpan = spans!!.startSpan(spans!!.totalSpanName)
    spans?.fetchSpan = spans!!.startSpan(spans!!.fetchSpanName)
    synchronized(RegistryHolder.INSTANCE) { RegistryHolder.registry[call.hashCode()] = spans }
  }

  public override fun connectEnd(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    route: Route?,
  ) {
    super.connectEnd(call, inetSocketAddress, proxy, route)
    connected = true
    // Measured from listener creation in the factory, not from callStart.
    connectNanos = System.nanoTime() - startNanos
    spans?.connectSpan?.end()
  }

  public override fun connectFailed(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    route: Route?,
    ioe: IOException,
  ) {
    super.connectFailed(call, inetSocketAddress, proxy, route, ioe)
    spans?.connectSpan?.end()
  }

  public override fun connectStart(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
  ) {
    super.connectStart(call, inetSocketAddress, proxy)
    // Ended by either connectEnd or connectFailed, so a failed attempt still closes it.
    spans?.connectSpan = spans!!.startSpan(spans!!.connectSpanName)
  }

  public override fun connectionAcquired(call: Call, connection: Connection) {
    super.connectionAcquired(call, connection)
  }

  public override fun connectionReleased(call: Call, connection: Connection) {
    super.connectionReleased(call, connection)
  }

  public override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
    super.dnsEnd(call, domainName, inetAddressList)
    spans?.dnsSpan?.end()
  }

  public override fun dnsStart(call: Call, domainName: String) {
    super.dnsStart(call, domainName)
    fetching = true
    // The fetch span covers only the time before DNS; the DNS span then runs until dnsEnd.
    spans?.fetchSpan?.end()
    spans?.dnsSpan = spans!!.startSpan(spans!!.dnsSpanName)
  }

  public override fun requestBodyEnd(call: Call, byteCount: Long) {
    super.requestBodyEnd(call, byteCount)
    spans?.timings?.requestBodyBytes = byteCount
    spans?.requestSpan?.end()
    spans?.waitSpan = spans!!.startSpan(spans!!.waitSpanName)
  }

  public override fun requestBodyStart(call: Call) {
    super.requestBodyStart(call)
  }

  public override fun requestHeadersEnd(call: Call, request: AuthorizeRequest) {
    super.requestHeadersEnd(call, request)
    // Estimate of two bytes per name plus the name lengths, values ignored: names Host and Accept
    // give 2*2 + 4 + 6 = 14.
    spans?.timings?.requestHeaderBytes = request.headers.names().let { names ->
      names.size * 2L + names.sumOf { it.length }
    }
  }

  public override fun requestHeadersStart(call: Call) {
    super.requestHeadersStart(call)
    // Without a DNS lookup, the fetch span is ended here.
    if (!fetching) {
      spans?.fetchSpan?.end()
    }
    // Runs until requestBodyEnd, which also opens the wait span.
    spans?.requestSpan = spans!!.startSpan(spans!!.requestSpanName)
  }

  public override fun responseBodyEnd(call: Call, byteCount: Long) {
    super.responseBodyEnd(call, byteCount)
    spans?.timings?.responseBodyBytes = byteCount
    spans?.responseSpan?.end()
  }

  public override fun responseBodyStart(call: Call) {
    super.responseBodyStart(call)
  }

  public override fun responseHeadersEnd(call: Call, response: Response) {
    super.responseHeadersEnd(call, response)
    val code = response.code
    // Informational, success and redirect codes count as OK: 302 gives OK, 404 gives ERROR.
    val status = if (code in 100..399) StatusCode.OK else StatusCode.ERROR
    spans?.timings?.responseHeaderBytes = response.headers.names().let { names ->
      names.size * 2L + names.sumOf { it.length }
    }
    spans?.rootSpan?.setAttribute(SemanticAttributes.HTTP_STATUS_CODE, code)
    spans?.rootSpan?.setStatus(status, response.message)
  }

  public override fun responseHeadersStart(call: Call) {
    super.responseHeadersStart(call)
    // The wait span closes when the response starts; the response span then runs until
    // responseBodyEnd.
    spans?.waitSpan?.end()
    spans?.responseSpan = spans!!.startSpan(spans!!.responseSpanName)
  }

  public override fun secureConnectEnd(call: Call, handshake: Handshake?) {
    super.secureConnectEnd(call, handshake)
    spans?.secureSpan?.end()
  }

  public override fun secureConnectStart(call: Call) {
    super.secureConnectStart(call)
    spans?.secureSpan = spans!!.startSpan(spans!!.secureSpanName)
  }

  companion object {

    /**
     * Shared by all listeners; -1 until a call ends, then holds the last connected call's connect
     * time in milliseconds.
     */
    val connectedMillis = AtomicLong(-1)
    val unconnectedMillis = AtomicLong(-1)

    public val factory: Factory = object : Factory {
      // Starts at 1 and grows by one per listener created.
      private val createCount = AtomicLong(1)

      override fun create(call: Call): Logger {
        createCount.getAndIncrement()
        // startNanos is taken here, so connect timing includes any time before callStart.
        return TracingEventListener(call.request().url.toString(), call.request().method, System.nanoTime())
      }
    }
  }
}
