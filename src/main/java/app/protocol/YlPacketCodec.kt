/*
 * Frames room messages as binary packets: a 4-byte total length that counts the 8-byte header, a
 * 4-byte message type, then the body. packMessage and buildPacketWithBody wrap UTF-8 JSON or raw
 * bytes, buildPacket writes the header, and unpackMessage splits a received packet back into its
 * three parts. As a ByteCodec it reports the 8-byte header size, reads the length field from
 * buffered bytes, and produces a header-only packet of type 100.
 */
package app.protocol

import android.text.TextUtils
import app.base.util.IntBytes
import app.codec.ByteCodec
import app.log.Logger

object YlPacketCodec : ByteCodec {


    fun packMessage(type: Int, jsonStr: String): ByteArray {
        Logger.tag("RoomMessage").log("packMessage type = %s  msg = %s", type, jsonStr)
        // An empty string yields a header-only 8-byte packet, while "ab" yields 10 bytes with a
        // length field of 10.
        return if (TextUtils.isEmpty(jsonStr)) {
            buildPacketWithBody(type, null)
        } else {
            buildPacketWithBody(type, jsonStr.toByteArray(charset("UTF-8")))
        }
    }

    /**
     * 创建协议消息
     *
     * @param length 协议长度
     * @param msgType 消息类型
     * @param data 消息内容
     * @return byte数组的协议消息
     */
    fun buildPacket(length: Int, msgType: Int, data: ByteArray?): ByteArray {
        // length must be at least 8 plus data.size, or the body copy throws.
        val protocolBean = ByteArray(length)
        var bt = IntBytes.toBytes(length)
        System.arraycopy(bt, 0, protocolBean, 0, 4)
        bt = IntBytes.toBytes(msgType)
        System.arraycopy(bt, 0, protocolBean, 4, 4)

        if (data != null && data.isNotEmpty()) {
            System.arraycopy(data, 0, protocolBean, 8, data.size)
        }
        return protocolBean
    }

    fun buildPacketWithBody(type: Int, body: ByteArray?): ByteArray {
        return if (body == null) {
            buildPacket(data = null, length = 8, msgType = type)
        } else {
            buildPacket(data = body, length = body.size.plus(8), msgType = type)
        }
    }

    /**
     * 解包消息
     *
     * @param data 消息
     * @return 返回值中K的值是YLProtocol_len  YLProtocol_type YLProtocol_data
     * V是byte数组
     */
    fun unpackMessage(data: ByteArray): HashMap<String, ByteArray> {
        require(data.size >= 8) { "packet shorter than header: ${data.size}" }
        val map = HashMap<String, ByteArray>()
        var packLen = 0

        val lenByte = ByteArray(4)
        System.arraycopy(data, 0, lenByte, 0, 4)
        for (i in 0..3) {
            // This reads the bytes big-endian: 00 00 00 0C gives a packLen of 12, which leaves 4
            // body bytes.
            packLen = packLen or (lenByte[i].toInt() and 0xFF)
            if (i != 3)
                packLen = packLen shl 8
        }
        // Bytes past packLen are ignored, so a buffer holding more than one packet yields only the
        // first.
        require(packLen in 8..data.size) { "invalid packet length: $packLen, available: ${data.size}" }
        map["YLProtocol_len"] = lenByte

        val typeByte = ByteArray(4)
        System.arraycopy(data, 4, typeByte, 0, 4)
        map["YLProtocol_type"] = typeByte

        val dataByte = ByteArray(packLen - 8)
        System.arraycopy(data, 8, dataByte, 0, packLen - 8)
        map["YLProtocol_data"] = dataByte

        return map
    }


    /**
     * 从包头前4个字节读取包长度，不足8个字节时返回-1
     */
    override fun encode(msg: ByteArray): Int {
        // -1 tells the caller that a full header has not yet arrived. The returned length is not
        // checked against msg.size.
        if (msg.size < 8) {
            return -1
        }
        var packLen = 0
        val lenByte = ByteArray(4)
        System.arraycopy(msg, 0, lenByte, 0, 4)

        for (i in 0..3) {
            packLen = packLen or (lenByte[i].toInt() and 0xFF)
            if (i != 3)
                packLen = packLen shl 8
        }
        return packLen
    }

    override fun decode(): ByteArray {
        return buildPacket(8, 100, null)
    }

    override fun getBlockSize(): Int {
        return 8
    }
}
