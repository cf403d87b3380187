/*
 * Codec that ignores its input: block size and encode both report 1, and decode returns one shared
 * empty array.
 */
package app.friends

import app.codec.ByteCodec

object EmptyPayload : ByteCodec {

    @JvmField
    val EMPTY: ByteArray = ByteArray(0)

    override fun getBlockSize(): Int
        {
            return 0x1
        }

    override fun encode(msg: ByteArray): Int {
        return 0x1
    }

    override fun decode(): ByteArray {
        return EMPTY
    }
}
