/*
 * Wraps a value in a CommonProto.AnyValue, setting the field that matches the value's runtime
 * type.
 */
package app.util

import com.common.support.apm.protobuf.CommonProto

object AnyValueConverter {
    @JvmStatic
    fun toAnyValue(value: Any): CommonProto.AnyValue? {
        // Only String, Boolean, Long and Double map. Anything else returns null, including Int and
        // Float, because a boxed Int is not a Long.
        return when (value) {
            is String -> {
                val v = CommonProto.AnyValue.newBuilder()
                v.setStringValue(value)
                v.build()
            }
            is Boolean -> {
                val v = CommonProto.AnyValue.newBuilder()
                v.setBoolValue(value)
                v.build()
            }
            is Long -> {
                val v = CommonProto.AnyValue.newBuilder()
                v.setLongValue(value)
                v.build()
            }
            is Double -> {
                val v = CommonProto.AnyValue.newBuilder()
                v.setDoubleValue(value)
                v.build()
            }
            else -> null
        }
    }
}
