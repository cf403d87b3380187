package app.base2

/**
 * Entries in ascending key order.
 */
internal val EntryKeyOrder: (MutableMap.MutableEntry<String, String>, MutableMap.MutableEntry<String, String>) -> Int =
    { p1, p2 -> p1.key.compareTo(p2.key) }
