/*
 * Fixed trace message for a fetch that reported success without a response.
 */
package app.config

internal object NoResponseLog : () -> Any {
    override fun invoke(): String = "Configuration fetch success, but no response!"
}
