/*
 * Inflates one store item row and binds its buy button, icon, point view, info text and title
 * text. It holds no root field, so the row view itself is not kept by the binding. Lookups run in
 * a fixed order inside a labeled block, and the first missing child makes bind throw
 * NullPointerException with that child's resource name.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.FixTextView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class StoreItemBinding implements BoundView {
  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final View point;

  @NonNull
  public final FixTextView itemInfo;

  @NonNull
  public final TextView itemTitle;

  public StoreItemBinding(@NonNull Button buyButton, @NonNull ImageView itemIcon,
      @NonNull View point, @NonNull FixTextView itemInfo, @NonNull TextView itemTitle) {
    this.buyButton = buyButton;
    this.itemIcon = itemIcon;
    this.point = point;
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false and added afterwards only when attachToParent is true;
    // addView with a single argument appends it as parent's last child.
    View rootView = inflater.inflate(LayoutIds.users_layout_store_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Field names differ from resource names: buyButton comes from btnItemBuy, itemIcon from
    // ivItemIcon, itemInfo from tvItemInfo and itemTitle from tvItemTitle.
    int id = ResourceIds.btnItemBuy;
    missingId: {
      Button buyButton = (Button) ViewFinder.findViewRecursive(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      // The root view is expected to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.ivItemIcon;
      ImageView itemIcon = (ImageView) ViewFinder.findViewRecursive(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ResourceIds.point;
      View point = ViewFinder.findViewRecursive(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = ResourceIds.tvItemInfo;
      // The view found at tvItemInfo must be a FixTextView at runtime, or this cast throws
      // ClassCastException.
      FixTextView itemInfo = (FixTextView) ViewFinder.findViewRecursive(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = ResourceIds.tvItemTitle;
      TextView itemTitle = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new StoreItemBinding(buyButton, itemIcon, point, itemInfo, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row is inflated detached and without container layout params.
    return bind(inflater, null, false);
  }
}
