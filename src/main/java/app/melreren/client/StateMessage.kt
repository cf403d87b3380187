package app.melreren.client

import network.HttpRequest
import functions.Function0Block

/**
 * Text is built only when invoke runs, reading the state header then.
 */
class StateMessage(val request: HttpRequest) : Function0Block {
    override fun invoke(): Any {
        return "state = ${request.header("state")}"
    }
}
