/*
 * Returns Any, so each caller casts the buffer to the type it expects.
 */
package buffer

/**
 * Makes the buffer a batcher collects its records in (SpanBatchEncoder hands out an ArrayList).
 */
interface BufferFactory {
    fun createBuffer(): Any
}
