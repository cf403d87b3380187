/*
 * Receives pinch events from the ScaleGestureDetector built by TouchGestureHandler. It forwards
 * each valid scale factor and focus point to the owner's zoomActions.
 */
package app.gallery.zoom;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final TouchGestureHandler owner;

    public ScaleGestureListener(TouchGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        // Returning true lets the detector go on to deliver onScale calls.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleDetector) {
        final float scaleFactor = scaleDetector.getScaleFactor();
        // A NaN or infinite factor is dropped; returning false leaves the detector measuring from
        // the last accepted event.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }

        // The cast below needs zoomActions to be a BindingLazy.ZoomActions, which
        // TouchGestureHandler's constructor requires.
        final ZoomGestureCallback zoomActions = owner.zoomActions;

        // Выполнить зум через ZoomActions
        ((BindingLazy.ZoomActions) zoomActions).scaleBy(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
