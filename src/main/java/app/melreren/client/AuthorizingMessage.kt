package app.melreren.client

import network.AuthorizeRequest
import functions.Function0Block

/**
 * Message is formatted on invoke, not at construction, from held values.
 */
class AuthorizingMessage(val originalRequest: AuthorizeRequest, val authorizing: Boolean) : Function0Block {
    override fun invoke(): Any {
        return "authorizing = $authorizing, original request url = ${originalRequest.url}"
    }
}
