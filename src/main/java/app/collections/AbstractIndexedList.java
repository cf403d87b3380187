/*
 * Base mutable list that makes size() and remove(int) final and forwards them to computeSize and
 * removeItem, which each subclass supplies.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public abstract class AbstractIndexedList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    @Override
    public final E remove(int index) {
        return removeItem(index);
    }

    public abstract E removeItem(int index);
}
