/*
 * Open so that a subclass may override it; Throwable.addSuppressed throws IllegalArgumentException
 * when cause and exception are the same object.
 */
package platform

/**
 * Written from ThrowableSuppressor, its one subclass (the stdlib's own base of that name is
 * internal): the base adds the suppressed exception through Throwable.addSuppressed.
 */
open class PlatformImplementations {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
