package app.base4;

/**
 * Marker for classes that hold the views of an inflated layout.
 */
public interface BoundView {

}
