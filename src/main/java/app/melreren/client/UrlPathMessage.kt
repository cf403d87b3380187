package app.melreren.client

import functions.Function0Block

/**
 * Formats the stored path only when invoke is called.
 */
class UrlPathMessage(private val urlPath: String) : Function0Block {
    override fun invoke(): Any {
        return "urlPath = $urlPath"
    }
}
