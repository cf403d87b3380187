package app.melreren.client

import network.Response
import functions.Function0Block

/**
 * Reads the response code only when invoke is called.
 */
class RedirectCodeMessage(val response: Response) : Function0Block {
    override fun invoke(): Any {
        return "RedirectInterceptor response code is ${response.code}"
    }
}
