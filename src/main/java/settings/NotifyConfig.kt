/*
 * A process-wide flag. JvmField exposes it to Java as a plain static field, so reads and writes
 * need no getter and nothing synchronizes them.
 */
package settings

/**
 * Written from its one caller (MainActivity.onCreate): the chat notification setting of the
 * logged-in user, read once when the home screen opens.
 */
object NotifyConfig {
    @JvmField
    var chatNotify = false
}
