/*
 * Captures the ViewOverlay of a given view once at construction and exposes it as overlay.
 * Requires API level 18.
 */
package view.overlay;

import android.view.View;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class ViewOverlayWrapper implements ViewOverlayProvider {
    public final ViewOverlay overlay;

    public ViewOverlayWrapper(@NonNull View view) {
        overlay = view.getOverlay();
    }
}
