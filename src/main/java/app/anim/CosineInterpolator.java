/*
 * Interpolator that rises and falls back along a cosine over one cycle.
 */
package app.anim;

import android.view.animation.Interpolator;

public final class CosineInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // Equals (1 - cos 2πx) / 2, so 0 maps to 0, 0.25 to 0.5 and 0.5 to 1.
        return (float) (Math.cos(input * 2.0F * Math.PI + Math.PI) / 2.0) + 0.5F;
    }
}
