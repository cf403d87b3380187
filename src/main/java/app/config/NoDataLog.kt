/*
 * Fixed trace message for a successful fetch that carried no data.
 */
package app.config

internal object NoDataLog : () -> Any {
    override fun invoke(): String = "Configuration fetch success, but data is null!"
}
