/*
 * Solid color drawable that reports a fixed intrinsic size. A dimension given as 0 falls back to
 * the current bounds, so width 0 reports the bounds width.
 */
package app.ui3;

import android.graphics.drawable.ColorDrawable;

public final class FixedSizeColorDrawable extends ColorDrawable {
    public final int width;
    public final int height;

    public FixedSizeColorDrawable(int color, int width, int height) {
        super(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIntrinsicHeight() {
        return height == 0 ? getBounds().height() : height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width == 0 ? getBounds().width() : width;
    }
}
