package app.base.util

/**
 * Cache key to avoid collisions
 */
class CacheKey(name: String?, val id: String){

    /**
     * Fixed at 2 for every instance, not set by the constructor.
     */
    val version = 2

    val createdAt = 0L
}
