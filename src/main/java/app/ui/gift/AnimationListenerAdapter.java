package app.ui.gift;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

/**
 * Base animation listener with empty start and repeat callbacks.
 * Subclasses implement `onAnimationEnd`.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
  /**
   * Final no-ops: subclasses cannot override start or repeat and handle only the end.
   */
  @Override
  public final void onAnimationStart(@Nullable Animation animation) {
  }

  @Override
  public final void onAnimationRepeat(@Nullable Animation animation) {
  }
}
