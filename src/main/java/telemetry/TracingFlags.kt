/*
 * init stores the environment and listener, builds the identity Resource, builds span and metric
 * pipelines whose exporters forward to the listener, registers them globally, and only then sets
 * enabled. The steps depend on their order: buildResource reads environment, and installProvider
 * needs the providers applyResource created. The exporters read the listener each time they
 * export, not when they are built.
 */
package telemetry

import app.log.remote.TraceMetricListener
import app.sdk.ApmSdk
import com.common.support.apm.xlog.entity.MetricModel
import com.common.support.apm.xlog.entity.TraceModel
import env.Environment
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.metrics.InstrumentType
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.data.AggregationTemporality
import io.opentelemetry.sdk.metrics.data.MetricData
import io.opentelemetry.sdk.metrics.export.MetricExporter
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.export.SpanExporter

/**
 * Whether HTTP calls are traced, and the OpenTelemetry pieces that hand finished spans and
 * metrics to the APM log sink (the listener given to init). Tracing is off until init has run.
 */
object TracingFlags {

    /**
     * Volatile and written last inside init, so any thread that reads true also sees the providers
     * init assigned before it.
     */
    @Volatile
    var enabled = false
        private set

    /**
     * Stays pro until init replaces it, and buildResource reports it as deployment.environment.
     */
    var environment: Environment = Environment.pro
        private set

    /**
     * Null until init. While it is null, exported spans and metrics are dropped but still reported
     * as exported.
     */
    private var listener: TraceMetricListener? = null

    var tracerProvider: SdkTracerProvider? = null
        private set

    var metricReader: PeriodicMetricReader? = null
        private set

    private var meterProvider: SdkMeterProvider? = null

    fun init(environment: Environment, listener: TraceMetricListener) {
        prepare()
        synchronized(this) {
            this.environment = environment
            this.listener = listener
            // Must come after the environment assignment above, because buildResource reads
            // this.environment.
            val resource = buildResource()
            applyResource(resource)
            // installProvider dereferences both providers with !!, so it must follow
            // applyResource, or it throws NullPointerException.
            installProvider(resource)
            enabled = true
        }
    }

    /** Called before a rebuild; the listener of init stays in place. */
    fun prepare() {
        traceLog("prepare, enabled=$enabled")
    }

    /** The SDK's identity, attached to every span and metric. */
    fun buildResource(): Resource = Resource.getDefault().merge(
        Resource.create(
            Attributes.builder()
                .put(AttributeKey.stringKey("service.name"), ApmSdk.appId)
                .put(AttributeKey.stringKey("service.version"), ApmSdk.versionName)
                .put(AttributeKey.stringKey("session.id"), ApmSdk.sessionId)
                .put(AttributeKey.stringKey("device.id"), ApmSdk.deviceId)
                .put(AttributeKey.stringKey("deployment.environment"), environment.name)
                .build()
        )
    )

    /** Builds the span and metric pipelines for the resource. */
    fun applyResource(resource: Resource) {
        // The batch processor queues ended spans and exports them in groups on its own thread, so
        // onTrace runs off the thread that ended a span.
        tracerProvider = SdkTracerProvider.builder()
            .setResource(resource)
            .addSpanProcessor(BatchSpanProcessor.builder(SinkSpanExporter).build())
            .build()
        // The reader collects from the meter provider on its builder's default interval and hands
        // each collection to SinkMetricExporter.
        val reader = PeriodicMetricReader.builder(SinkMetricExporter).build()
        metricReader = reader
        meterProvider = SdkMeterProvider.builder().setResource(resource).registerMetricReader(reader).build()
    }

    /** Registers the pipelines as the global OpenTelemetry instance. */
    fun installProvider(resource: Resource) {
        // buildAndRegisterGlobal makes these providers what GlobalOpenTelemetry returns to
        // instrumentation anywhere in the process.
        OpenTelemetrySdk.builder()
            .setTracerProvider(tracerProvider!!)
            .setMeterProvider(meterProvider!!)
            .buildAndRegisterGlobal()
        traceLog("installed provider for $resource")
    }

    private fun traceLog(msg: String) = tracing.traceLog { msg }

    private object SinkSpanExporter : SpanExporter {
        /**
         * Reports success in every case, so the processor never retries a batch even when no
         * listener is set.
         */
        override fun export(spans: Collection<SpanData>): CompletableResultCode {
            listener?.onTrace(TraceModel(spans))
            return CompletableResultCode.ofSuccess()
        }

        override fun flush(): CompletableResultCode = CompletableResultCode.ofSuccess()

        override fun shutdown(): CompletableResultCode = CompletableResultCode.ofSuccess()
    }

    private object SinkMetricExporter : MetricExporter {
        override fun export(metrics: Collection<MetricData>): CompletableResultCode {
            listener?.onMetric(MetricModel(metrics))
            return CompletableResultCode.ofSuccess()
        }

        /**
         * DELTA means each export carries only the change since the previous one. Example: a
         * counter raised by 3 and then by 2 exports 3 and then 2, not 3 and then 5.
         */
        override fun getAggregationTemporality(instrumentType: InstrumentType): AggregationTemporality =
            AggregationTemporality.DELTA

        override fun flush(): CompletableResultCode = CompletableResultCode.ofSuccess()

        override fun shutdown(): CompletableResultCode = CompletableResultCode.ofSuccess()
    }
}
