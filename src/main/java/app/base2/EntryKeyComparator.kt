package app.base2

/**
 * A [Comparator] that uses a given comparison function to compare elements.
 */
internal class EntryKeyComparator<T>(
    private val comparisonFunction: (T, T) -> Int
) : Comparator<T> {

    /**
     * Ordering follows the supplied function's sign: negative, zero or positive.
     */
    override fun compare(a: T, b: T): Int {
        return comparisonFunction(a, b)
    }
}
