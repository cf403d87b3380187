package analytics

import io.opentelemetry.api.common.AttributeKey

/** The OpenTelemetry HTTP attribute names the call spans set. */
object SemanticAttributes {
    @JvmField
    val HTTP_STATUS_CODE: AttributeKey<Long> = AttributeKey.longKey("http.status_code")
}
