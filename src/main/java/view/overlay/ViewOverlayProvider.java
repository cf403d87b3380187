package view.overlay;

import androidx.annotation.RestrictTo;

/**
 * Marker interface for view overlay wrappers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewOverlayProvider {

}
