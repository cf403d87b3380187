package app.zenlato;

import android.graphics.Typeface;
import android.widget.TextView;

import app.tabs.TabStyleListener;

/**
 * Tab style updater.
 *
 * Updates text view appearance (color, typeface, size, animations) based on selection state.
 */
public final class TabStyleUpdater implements TabStyleListener.Callback {
  public final TextView textView;
  public final RoomTabHolder styleHolder;

  public TabStyleUpdater(final TextView textView, final RoomTabHolder styleHolder) {
    this.textView = textView;
    this.styleHolder = styleHolder;
  }

  @Override
  public void onTabSelected() {
    textView.setSelected(true);
    textView.setTextColor(styleHolder.config.selectedColor);
    if (styleHolder.config.bold) {
      textView.setTypeface(Typeface.defaultFromStyle(1));
    }
    textView.setTextSize(1, styleHolder.config.selectedTextSize);
    if (!styleHolder.config.skipAnimation) {
      textView.startAnimation(RoomTabHolder.createAnimation(styleHolder, true));
      textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  @Override
  public void onTabUnselected() {
    textView.setSelected(false);
    textView.setTextColor(styleHolder.config.unselectedColor);
    textView.setTypeface(Typeface.defaultFromStyle('\u0000'));
    textView.setTextSize(1, styleHolder.config.unselectedTextSize);
    if (!styleHolder.config.skipAnimation) {
      textView.startAnimation(RoomTabHolder.createAnimation(styleHolder, false));
      textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  @Override
  public void onPrepare() {
  }

  @Override
  public void onReset() {
  }
}
