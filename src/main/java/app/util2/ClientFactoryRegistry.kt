package app.util2

/**
 * Holders built on first read (Kotlin's synchronized lazy), as ServiceFactory and ApmLogHolder
 * read them through value.
 */
object ClientFactoryRegistry {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
