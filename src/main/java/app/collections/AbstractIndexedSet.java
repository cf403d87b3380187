/*
 * Base mutable set whose final size() forwards to computeSize, while iteration and other set
 * behaviour come from the subclass and AbstractSet.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public abstract class AbstractIndexedSet<E> extends AbstractSet<E> implements Set<E>, kotlin.jvm.internal.markers.KMutableSet {

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
