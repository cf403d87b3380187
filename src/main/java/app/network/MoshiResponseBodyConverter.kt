/*
 * Reads the whole response body as UTF-8 text, skipping a leading byte order mark. It checks the
 * text for a failure code when the adapter produces a BaseApiBean, then parses the text with the
 * adapter. The body is closed whether this succeeds or throws.
 */
package app.network

import com.squareup.moshi.JsonAdapter
import com.norrira.lite.app_base.base.BaseApiBean
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import org.json.JSONObject
import retrofit2.Converter

internal class MoshiResponseBodyConverter<T> internal constructor(
    private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T?> {

    /** @param data the JSON string to validate.
     */
    private fun validateResponse(data: String) {
        // JSON arrays and text with no "code" skip the check, as does any adapter whose
        // empty-object result is not a BaseApiBean.
        if (data.startsWith("[") || !data.contains("code")) {
            return
        }
        //只能强转BaseApiBean，泛型框架内通不过编译。
        (adapter.fromJson("{}") as? BaseApiBean<*>)?.run {
            val json = JSONObject(data)
            code = json.optInt("code")
            // runBlocking holds the calling thread until throwIfFailed finishes. Anything it
            // throws leaves convert before the body is parsed.
            runBlocking {
                throwIfFailed(json)
            }
        }
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val bufferedSource = value.source()
        return try {
            //去除UTF8编码的一些首字节
            if (bufferedSource.rangeEquals(0, bomPrefix)) {
                bufferedSource.skip(bomPrefix.size.toLong())
            }
            val response = bufferedSource.readUtf8()
            //判断接口是否成功。
            validateResponse(response)

            adapter.fromJson(response)
        } finally {
            value.close()
        }
    }

    companion object {
        private val bomPrefix = "EFBBBF".decodeHex()
    }
}
