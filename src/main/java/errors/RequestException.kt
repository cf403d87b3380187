package errors

/** A request that could not be built or sent. */
class RequestException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
