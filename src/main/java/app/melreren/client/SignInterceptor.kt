/*
 * Builds three headers from the request URL alone; the body and the other headers take no part in
 * the signature.
 */
package app.melreren.client

import com.common.support.zeus.SV2
import okhttp3.Request
import signing.Signer
import java.util.Collections
import java.util.UUID

/**
 * Written from its caller HeadersInterceptor: the signature headers of an APM request. The query
 * parameters are sorted by name, joined as lowercase-name=value with "&" and signed through the
 * vendor signer with a fresh entropy, sent as X-Hera.
 */
object SignInterceptor : (Request) -> Map<String, String> {
    override fun invoke(request: Request): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // A repeated parameter name keeps only its last value, and a parameter without a value
        // counts as an empty string.
        for (i in 0 until request.url.querySize) {
            params[request.url.queryParameterName(i)] = request.url.queryParameterValue(i) ?: ""
        }
        val entries: MutableList<Map.Entry<String, String>> = ArrayList(params.entries)
        @Suppress("UNCHECKED_CAST")
        Collections.sort(entries, EntryKeyComparator() as Comparator<Map.Entry<String, String>>)
        val plain = entries.joinToString("&") { QueryParamFormatter.invoke(it) }
        // A random UUID without dashes, 32 hex characters, is both the signing key and the X-Hera
        // value, so each call signs differently.
        val entropy = UUID.randomUUID().toString().replace("-", "")
        return mapOf(
            "X-Zeus" to Signer(SV2).invoke(plain.toByteArray(Charsets.UTF_8), entropy),
            "X-Hera" to entropy,
            "X-Time" to System.currentTimeMillis().toString(),
        )
    }
}
