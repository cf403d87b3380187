/*
 * Wraps a collection of OpenTelemetry span data as a BaseModel.
 */
package com.common.support.apm.xlog.entity

import com.common.support.sailfish_commons.logmodels.BaseModel
import io.opentelemetry.sdk.trace.data.SpanData

class TraceModel(val spans: Collection<SpanData>) : BaseModel()
