package errors

/** A response body that could not be read into the requested type. */
class ResponseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
