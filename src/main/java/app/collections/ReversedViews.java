/*
 * Turns an index into a reversed view into the matching index of the backing list, and rejects any
 * index the view does not have.
 */
package app.collections;

import java.util.List;

/**
 * Written from its callers (MutableIndexedList, ListUtils): the index helper of the reversed list
 * views, as in kotlin.collections' ReversedViews.
 */
public class ReversedViews {

    /** Maps a view index to the backing list's index: with size 3, index 0 is backing index 2. */
    public static int reverseElementIndex(int index, List<?> list) {
        int lastIndex = list.size() - 1;
        // An empty list gives lastIndex -1, so every index throws, 0 included.
        if (index >= 0 && index <= lastIndex) {
            return lastIndex - index;
        }
        throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
    }
}
