package common

import java.net.URLEncoder

/**
 * encode percent-encodes text (UTF-8) for the query values the API sends as already encoded
 * (the feedback form of the team screen); null becomes "".
 */
object StringUtils {
    @JvmStatic
    fun encode(text: String?): String = URLEncoder.encode(text ?: "", "UTF-8")
}
