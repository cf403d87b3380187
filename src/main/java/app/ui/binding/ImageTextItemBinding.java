/*
 * Holds the root view, an icon and two text views of an item layout. It offers only a constructor
 * that stores the given views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;

public final class ImageTextItemBinding implements BoundView {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The arguments are stored as given; nothing here checks them for null despite the annotations.
   */
  public ImageTextItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
