package app.priority;

import java.util.TreeMap;

// Sorted map that refuses to store a second value under a key it already holds.
public final class PriorityTreeMap<K,V> extends TreeMap<K,V> {

    public final String duplicateMessage = "More than one interceptors use same priority [%s]";

    /**
     * Any key already present, even one mapped to null, makes this throw; the map is left
     * unchanged.
     */
    @Override
    public final V put(K key, V value) {
        if (containsKey(key) == true) {
            throw new RuntimeException(String.format(duplicateMessage, key));
        } else {
            return super.put(key, value);
        }
    }

}
