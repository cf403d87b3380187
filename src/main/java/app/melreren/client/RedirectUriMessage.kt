package app.melreren.client

import network.HttpRequest
import functions.Function0Block

/**
 * Text is built on invoke from the request's redirect_uri header.
 */
class RedirectUriMessage(val request: HttpRequest) : Function0Block {
    override fun invoke(): Any {
        return "redirect url = ${request.header("redirect_uri")}"
    }
}
