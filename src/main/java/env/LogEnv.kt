package env

/** The environment as the log set-up names it. */
typealias LogEnv = Environment
