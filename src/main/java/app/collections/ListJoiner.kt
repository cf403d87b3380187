/*
 * Static Kotlin collection helpers for Java callers; each one builds a new list or answers a
 * check, and none changes its arguments.
 */
package app.collections

/**
 * The list helpers the observers and dialogs read under this name; each is the Kotlin collection
 * function of the same job.
 */
object ListJoiner {

    /** The elements of first followed by those of second. */
    @JvmStatic
    fun <T> join(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /**
     * A new mutable list holding the elements of list, last first: a chat page comes from the
     * database newest first and is shown oldest first (ChatActivity's history and its pages).
     */
    @JvmStatic
    fun <T> join(list: Collection<T>): MutableList<T> = list.reversed().toMutableList()

    /**
     * Despite its name, this reverses too, like the one-argument join: [a, b, c] gives [c, b, a].
     */
    @JvmStatic
    fun <T> toList(list: Collection<T>): MutableList<T> = list.reversed().toMutableList()

    /**
     * Uses equals through contains, so it works for any element type, not only users.
     */
    @JvmStatic
    fun <T> containsUser(list: Iterable<T>, item: T): Boolean = list.contains(item)

    @JvmStatic
    fun <T> copyAll(items: Collection<T>): MutableList<T> = items.toMutableList()

    /** At most the first count elements. */
    @JvmStatic
    fun <T> take(items: Iterable<T>, count: Int): MutableList<T> = items.take(count).toMutableList()

    /**
     * Copies in iteration order, so later changes to the copy do not reach items.
     */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
