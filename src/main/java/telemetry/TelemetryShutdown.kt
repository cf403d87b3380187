package telemetry

import io.opentelemetry.api.GlobalOpenTelemetry

object TelemetryShutdown : Function0<Unit> {
    override fun invoke() {
        TracingFlags.prepare()
        synchronized(TracingFlags) {
            // Returning here still releases the TracingFlags lock.
            if (!TracingFlags.enabled) return
            TracingFlags.tracerProvider?.close()
            TracingFlags.metricReader?.shutdown()

            // drop the registered global instance so a new one can be installed
            GlobalOpenTelemetry.resetForTest()
            // The rebuild runs inside the same lock as the teardown.
            val newInstance = TracingFlags.buildResource()
            TracingFlags.applyResource(newInstance)
            TracingFlags.installProvider(newInstance)
        }
    }
}
