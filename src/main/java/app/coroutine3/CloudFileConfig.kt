/*
 * @JvmField makes fileHost a plain static field that Java assigns directly.
 */
package app.coroutine3

/**
 * The host uploaded files are served from; while it is blank, an upload's URL is the one the
 * storage service answers.
 */
object CloudFileConfig {
    @JvmField
    var fileHost: String = ""
}
