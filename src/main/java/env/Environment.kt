/*
 * Ordinals follow declaration order (dev 0, fat 1, pro 2); isDebug is one mutable static shared
 * across the process.
 */
package env

/**
 * The server environment the APM SDK reports to; the lowercase names are what name() and
 * valueOf() use.
 */
enum class Environment {
    dev,
    fat,
    pro;

    companion object {
        /** Debug logging of the SDK's HTTP calls; off unless a debug build turns it on. */
        @JvmField
        var isDebug = false
    }
}
