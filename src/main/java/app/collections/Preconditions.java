/*
 * Rejects an exclusive end index only when it is greater than size, so toIndex 5 with size 5
 * passes.
 */
package app.collections;

import kotlin.SinceKotlin;

public class Preconditions {
    @SinceKotlin(version = "1.3")
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
