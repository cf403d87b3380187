/*
 * Empty marker interface that declares no methods.
 */
package app.gallery.zoom;

public interface ZoomGestureMarker {
}
