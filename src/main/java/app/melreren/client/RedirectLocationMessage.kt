package app.melreren.client

import network.Response
import functions.Function0Block

class RedirectLocationMessage(val location: String, val response:Response) : Function0Block {
    override fun invoke(): Any {
        // Shows location resolved against the request URL, then the raw location.
        return "response.request.url = ${response.request.url.resolve(location)} ,location = ${location}"
    }
}
