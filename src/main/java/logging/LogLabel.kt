/*
 * The name is read at call time, so it names whichever thread calls.
 */
package logging

/**
 * Label of the code now running, for log lines (SendMessageObserver reads it when a reply
 * arrives): the current thread's name.
 */
object LogLabel {
    @JvmStatic
    fun current(): String = Thread.currentThread().name
}
