/*
 * Offers four names for building a Kotlin Lazy holder from an initializer.
 */
package app.util2

/**
 * Holders built on first read (Kotlin's synchronized lazy), as ServiceFactory and ApmLogHolder
 * read them through value.
 */
object ClientFactoryRegistry {
    /**
     * The unqualified lazy here resolves to this object's own lazy member, which calls
     * kotlin.lazy, so all four names give the same kind of holder.
     */
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** The same holder under the names the room screens and the gift popup use. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyOf(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
