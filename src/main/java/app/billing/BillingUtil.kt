/*
 * A process-wide map keyed by product id; a later write for the same id replaces the earlier
 * token.
 */
package app.billing

/** The offer token per subscription product id, kept from the last product query. */
object BillingUtil {
    val offerToken = mutableMapOf<String, String>()
}
