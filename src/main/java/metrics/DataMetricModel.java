/*
 * Counter record for one metric type. The type is fixed at construction, and the total count,
 * failure count and error code start at zero and are changed in place. Equality and hashing cover
 * all four fields, so updating a counter changes the hash, and an instance must not be updated
 * while it serves as a hash key.
 */
package metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataMetricModel {
    public final int type;
    public int totalCount;
    public int failCount;
    public int errorCode;

    public DataMetricModel(int type) {
        this.type = type;
        this.totalCount = 0;
        this.failCount = 0;
        this.errorCode = 0;
    }

    @NotNull
    @Override
    public final String toString() {
        // The output labels the counts as totalCnt and failCnt, not by their field names.
        return "DataMetricModel(type=" + type + ", totalCnt=" + totalCount + ", failCnt=" + failCount + ", errorCode=" + errorCode + ")";
    }

    @Override
    public final int hashCode() {
        // Example: type 1, total 2, fail 1, code 0 gives 31*1+2 = 33, then 31*33+1 = 1024, then
        // 31*1024+0 = 31744.
        int result = type;
        result = 31 * result + totalCount;
        result = 31 * result + failCount;
        result = 31 * result + errorCode;
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataMetricModel)) {
            return false;
        }
        DataMetricModel that = (DataMetricModel) other;
        if (this.type != that.type) {
            return false;
        }
        if (this.totalCount != that.totalCount) {
            return false;
        }
        if (this.failCount != that.failCount) {
            return false;
        }
        return this.errorCode == that.errorCode;
    }
}
