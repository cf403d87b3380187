/*
 * Orders Map.Entry objects by comparing their String keys in natural lexicographic order.
 */
package app.melreren.client;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Map.Entry ea = (Map.Entry) a;
        Map.Entry eb = (Map.Entry) b;
        // Arguments that aren't entries or have non-String keys throw ClassCastException; a null
        // key throws NullPointerException.
        return ((String) ea.getKey()).compareTo((String) eb.getKey());
    }
}
