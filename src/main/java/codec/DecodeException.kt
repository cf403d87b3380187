package codec

/** A payload that could not be decoded. */
class DecodeException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
