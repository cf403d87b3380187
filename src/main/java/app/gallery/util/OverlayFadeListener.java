/*
 * Animator listener that turns each animated fraction into a black background whose alpha follows
 * the fraction.
 */
package app.gallery.util;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public final class OverlayFadeListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;

  public OverlayFadeListener(FrameLayout view) {
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values, or this cast fails.
    float opacity = (Float) animation.getAnimatedValue();
    // Values outside 0 to 1 are clamped first.
    if (opacity >= 1) {
      opacity = 1f;
    }
    if (opacity <= 0) {
      opacity = 0f;
    }
    // 0.5 gives 127, hex "7f", then "#7f000000", half-transparent black.
    int intValue = (int) (opacity * 255);
    String hexValue = Integer.toHexString(intValue);
    // Padding to two digits keeps the string in eight-digit ARGB form for parseColor.
    if (hexValue.length() == 1) {
      hexValue = "0" + hexValue;
    }
    if (hexValue.length() == 0) {
      hexValue = "00";
    }
    String colorVal = "#" + hexValue + "000000";
    int color = Color.parseColor(colorVal);
    view.setBackgroundColor(color);
  }
}
