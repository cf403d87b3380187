/*
 * Turns OpenTelemetry spans into OTLP trace-request bytes and frames them as records for the
 * buffer. encodeBatches splits the spans into groups and serializes each group with
 * serializeSpans. If any group comes to more than 10240 bytes, it halves the group size and starts
 * over. Once the size reaches 1, it serializes each span alone. Each non-empty result gets an
 * 8-byte header from toSerializedRecord, and createBuffer gives BufferFactory an empty ArrayList.
 */
package com.common.support.apm.xlog

import buffer.BufferFactory
import io.opentelemetry.exporter.internal.otlp.traces.TraceRequestMarshaler
import java.io.ByteArrayOutputStream
import io.opentelemetry.sdk.trace.data.SpanData
import app.base.util.IntBytes.toBytes as intToBytes

class SpanBatchEncoder: BufferFactory {

    override fun createBuffer(): Any = ArrayList<Any>()

    companion object {

        @JvmField
        var timeOffset = 0L

        @JvmStatic
        fun encodeBatches(desiredGroupSize: Int, spans: Collection<SpanData>): ArrayList<ByteArray> {
            val bytes = ArrayList<ByteArray>()
            var groupSize = desiredGroupSize
            eachGroup@
            // Example: with desiredGroupSize 8 and an oversized group, the loop retries with 4,
            // then 2. If 2 still fails, the size becomes 1 and the loop ends. A desiredGroupSize
            // of 1 or less never enters the loop.
            while (groupSize > 1) {
                // Throws away records from an attempt that failed partway, so each pass starts
                // with an empty result.
                bytes.clear()
                val groupedSpans = spans.groupedIteration(groupSize)
                for (list in groupedSpans) {
                    val records = serializeSpans(list)
                    if (records.size > 10240) {
                        groupSize /= 2
                        continue@eachGroup  // Try further grouping,or revert to groupSize = 1 cases if blocked.
                    }
                    bytes.add(records.toSerializedRecord())
                }
                // Only reached when every group fitted, which keeps the current group size.
                break
            }

            // Revert to serialize each data without grouping.
            if(groupSize <= 1) {
                bytes.clear()
                spans.forEach {
                    bytes.add(serializeSpans(listOf(it)).toSerializedRecord())
                }
            }
            return bytes
        }

        /**
         * 按 groupSize 将集合拆分为若干组，最后一组可能不满
         */
        private fun <T> Collection<T>.groupedIteration(groupSize: Int): List<List<T>> {
            val list = this.toList()
            require(groupSize > 0) { "Argument groupSize must > 0" }
            val size = list.size
            // Ceiling division: 10 spans in groups of 4 gives 3 groups of 4, 4 and 2.
            val groupCount = (size + groupSize - 1) / groupSize
            val groups = ArrayList<List<T>>(groupCount)
            for (index in 0 until groupCount) {
                groups.add(list.subList(index * groupSize, minOf((index + 1) * groupSize, size)))
            }
            return groups
        }

        /**
         * 在数据前添加 8 字节头：标记值 500 与数据长度
         */
        private fun ByteArray.toSerializedRecord(): ByteArray {
            // Empty serialized bytes are returned as they are, with no header.
            return if(this.size==0) this else this.toPackedBytesWithIndex()
        }

        private fun ByteArray.toPackedBytesWithIndex(): ByteArray {
            val marker = intToBytes(500)
            val length = intToBytes(this.size)
            val packed = ByteArray(this.size + 8)
            marker.copyInto(packed, 0, 0, 4)
            length.copyInto(packed, 4, 0, 4)
            this.copyInto(packed, 8, 0, this.size)
            return packed
        }

        @JvmStatic
        fun serializeSpans(spans: Collection<SpanData>): ByteArray {
            // The OTLP ExportTraceServiceRequest bytes, written by the OpenTelemetry exporter's marshaler.
            val request = TraceRequestMarshaler.create(spans)
            // Sized up front to the marshaler's computed length, so the stream never has to grow.
            val out = ByteArrayOutputStream(request.binarySerializedSize)
            request.writeBinaryTo(out)
            return out.toByteArray()
        }
    }
}
