/*
 * Reads a whole asset file as UTF-8 text and returns an empty string when the asset cannot be
 * opened or read, so callers check for emptiness instead of catching exceptions.
 */
package app.base.util

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object AssetReader {

     fun readAssetText(context: Context,fileName: String): String {
        var inputStream: InputStream = try {
                context.assets.open(fileName)
            } catch (e: IOException) {

                e.printStackTrace()
                return ""
            }
        // 再次打开文件，成功时改用新打开的流读取
        val canReopen = try {
            context.assets.open(fileName)
            true
        } catch (e: Exception) {

            e.printStackTrace()
            false
        }
        try {
            if (canReopen) {
                inputStream = context.assets.open(fileName)
            }
            // The buffer is sized from available() and filled by a single read call, so the text
            // is whatever that one read returns.
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            inputStream.close()
            return String(bytes, Charset.forName("utf-8"))
        } catch (e: IOException) {

            e.printStackTrace()
            return ""
        }


    }
}
