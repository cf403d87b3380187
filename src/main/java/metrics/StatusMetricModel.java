/*
 * Pairs a fixed metric type with a status that can change. Equality and hash use both fields, so
 * two models match only when type and status are both equal.
 */
package metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusMetricModel {
    public final int type;
    public int status;

    public StatusMetricModel(int type, int status) {
        this.type = type;
        this.status = status;
    }

    @NotNull
    @Override
    public final String toString() {
        return "StatusMetricModel(type=" + type + ", status=" + status + ")";
    }

    @Override
    public final int hashCode() {
        // Example: type 2, status 1 hashes to 31*2+1 = 63; type 0 with status 63 collides with it.
        return 31 * type + status;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusMetricModel)) {
            return false;
        }
        StatusMetricModel that = (StatusMetricModel) other;
        if (this.type != that.type) {
            return false;
        }
        return this.status == that.status;
    }
}
