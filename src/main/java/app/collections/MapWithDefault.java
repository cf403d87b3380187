/*
 * Map contract that also exposes a default value through getDefault().
 */
package app.collections;

import java.util.Map;

public interface MapWithDefault<K, V> extends Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {

    Object getDefault();

}
