/*
 * Binds a settings row whose layout is inflated straight into a caller-supplied container, so that
 * container itself becomes root. bind attaches the layout first and then searches the container
 * for seven required children in a fixed order. It throws NullPointerException naming the first
 * one missing; otherwise it returns a binding holding the container and all seven children.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SettingsItemBinding implements BoundView {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineWider;

  @NonNull
  public final View redPointAboutItem;

  @NonNull
  public final SwitchCompat switchSettings;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMiddle;

  public SettingsItemBinding(@NonNull View root, @NonNull ImageView ivArrowRight,
      @NonNull View lineDivider, @NonNull View lineWider, @NonNull View redPointAboutItem,
      @NonNull SwitchCompat switchSettings, @NonNull TextView tvItemTitle,
      @NonNull TextView tvMiddle) {
    this.root = root;
    this.ivArrowRight = ivArrowRight;
    this.lineDivider = lineDivider;
    this.lineWider = lineWider;
    this.redPointAboutItem = redPointAboutItem;
    this.switchSettings = switchSettings;
    this.tvItemTitle = tvItemTitle;
    this.tvMiddle = tvMiddle;
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the inflation, every lookup and the error message all go through
    // parent; a null here fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches the inflated views to parent, which is why the lookups
    // below search parent rather than a separately inflated root.
    inflater.inflate(LayoutIds.users_layout_settings_item, parent);

    int id = ResourceIds.ivArrowRight;
    // id is reassigned before each lookup, so when one breaks out the message names that lookup's
    // ID; for instance, if only the last view is absent, it names tvMiddle.
    missingId: {
      ImageView ivArrowRight = (ImageView) ViewFinder.findViewRecursive(parent, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.lineDivider;
      View lineDivider = ViewFinder.findViewRecursive(parent, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ResourceIds.lineWider;
      View lineWider = ViewFinder.findViewRecursive(parent, id);
      if (lineWider == null) {
        break missingId;
      }

      id = ResourceIds.redPointAboutItem;
      View redPointAboutItem = ViewFinder.findViewRecursive(parent, id);
      if (redPointAboutItem == null) {
        break missingId;
      }

      id = ResourceIds.switchSettings;
      // The view found at switchSettings must be a SwitchCompat at runtime or this cast throws
      // ClassCastException.
      SwitchCompat switchSettings = (SwitchCompat) ViewFinder.findViewRecursive(parent, id);
      if (switchSettings == null) {
        break missingId;
      }

      id = ResourceIds.tvItemTitle;
      TextView tvItemTitle = (TextView) ViewFinder.findViewRecursive(parent, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvMiddle;
      TextView tvMiddle = (TextView) ViewFinder.findViewRecursive(parent, id);
      if (tvMiddle == null) {
        break missingId;
      }

      // root is parent itself, the container passed in, not a view produced by the inflation.
      return new SettingsItemBinding(parent, ivArrowRight, lineDivider, lineWider, redPointAboutItem,
          switchSettings, tvItemTitle, tvMiddle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
