package app.event

/**
 * Events a long link reports to its writer (LongLinkWriter.write).
 */
sealed class LinkEvent {

    /**
     * A failure of the link; code tells where it happened (1 reading, 2 heartbeat, 3 sending).
     */
    class ErrorEvent(
        @JvmField val code: Int,
        @JvmField val cause: Throwable
    ) : LinkEvent()
}
