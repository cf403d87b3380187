package view.overlay;

import androidx.annotation.RestrictTo;

/**
 * Marker interface for view overlay wrappers.
 */
@RestrictTo(RestrictTo.Scope.OooO0o_3)
public interface ViewOverlayProvider {

}
