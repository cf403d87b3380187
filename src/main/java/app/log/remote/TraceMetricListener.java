/*
 * Callback that receives trace records through onTrace and metric records through onMetric, never
 * null.
 */
package app.log.remote;

import com.common.support.apm.xlog.entity.MetricModel;
import com.common.support.apm.xlog.entity.TraceModel;

import org.jetbrains.annotations.NotNull;

public interface TraceMetricListener {
    void onTrace(@NotNull TraceModel trace);
    void onMetric(@NotNull MetricModel metric);
}
