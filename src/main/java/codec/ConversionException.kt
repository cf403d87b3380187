package codec

/** A decoded payload that could not be converted into the requested type. */
class ConversionException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
