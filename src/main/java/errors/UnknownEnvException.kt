package errors

/** The SDK was configured with an environment that has no server address. */
class UnknownEnvException : RuntimeException()
