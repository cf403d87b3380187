/*
 * Trace message function carrying the configuration JSON read from shared preferences.
 */
package app.config

internal class SpConfigLog(private val json: String?) : () -> Any {
    override fun invoke(): String = "${this.json}Config json in sp is "
}
