package app.common.dialog;

import android.view.View;

/**
 * Empty click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
  /**
   * Every click is ignored, whatever view is passed.
   */
  @Override
  public final void onClick(View v) {
  }
}
