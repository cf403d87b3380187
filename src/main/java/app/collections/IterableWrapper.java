/*
 * Presents a Java Iterable as a Kotlin Sequence, and each iterator() call asks the wrapped
 * Iterable for a fresh iterator.
 */
package app.collections;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class IterableWrapper implements kotlin.sequences.Sequence<Object> {
    public final Iterable iterable;

    @NotNull
    @Override
    public final Iterator<Object> iterator() {
        return iterable.iterator();
    }

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

}
