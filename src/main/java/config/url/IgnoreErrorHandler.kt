/*
 * Error callback that takes a status code and optional throwable and ignores both.
 */
package config.url

object IgnoreErrorHandler : (Int, Throwable?) -> Unit {
    override fun invoke(code: Int, error: Throwable?) {}
}
