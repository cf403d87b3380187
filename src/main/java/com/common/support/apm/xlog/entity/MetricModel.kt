/*
 * Wraps a collection of OpenTelemetry metric data as a BaseModel.
 */
package com.common.support.apm.xlog.entity

import com.common.support.sailfish_commons.logmodels.BaseModel
import io.opentelemetry.sdk.metrics.data.MetricData

class MetricModel(val metrics: Collection<MetricData>) : BaseModel()
