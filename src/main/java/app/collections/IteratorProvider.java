/*
 * Iterable whose iterator() calls the stored factory every time and wraps the iterator it returns
 * in a new TableInfo.
 */
package app.collections;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class IteratorProvider<T> implements Iterable<AccountSession<? extends T>>, app.markers.MappedMarker {

    @NotNull
    public final Function0<Iterator<T>> factory;

    @NotNull
    @Override
    public final Iterator<AccountSession<? extends T>> iterator() {
        // Casting through the raw Iterator type skips the generic checks, so the TableInfo is
        // returned under the AccountSession element type.
        return (Iterator<AccountSession<? extends T>>) (Iterator) new TableInfo<T>(this.factory.invoke());
    }

    public IteratorProvider(@NotNull Function0<? extends Iterator<? extends T>> factory) {
        this.factory = (Function0<Iterator<T>>) (Function0) factory;
    }
}
