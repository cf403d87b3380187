/*
 * Formats a map entry as a key=value string with the key lowercased.
 */
package app.melreren.client

import java.util.Locale
import kotlin.jvm.functions.Function1

object QueryParamFormatter : Function1<Map.Entry<*,*>,String> {
    override fun invoke(entry: Map.Entry<*, *>): String {
        // For example, key "Sort" with value "asc" gives "sort=asc"; a non-String key or value
        // throws ClassCastException.
        return "${(entry.key as String).lowercase(Locale.ROOT) }=${entry.value as String}"
    }
}
