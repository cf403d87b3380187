/*
 * Inflates the store header with no parent and binds its LinearLayout root, four StoreItemView
 * rows and the crystal-history TextView. bind runs a chain of lookups under the inflated root,
 * each one required. The first lookup that comes back null breaks out, and a NullPointerException
 * then names its resource. inflate only passes through to bind, so both give the same result.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrira.lite.users.view.view.StoreItemView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class StoreHeaderBinding implements BoundView {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final StoreItemView itemPinTop;

  @NonNull
  public final StoreItemView itemRoomLock;

  @NonNull
  public final StoreItemView itemUniqueId;

  @NonNull
  public final StoreItemView itemUniqueRoomId;

  @NonNull
  public final TextView tvCrystalHistory;

  public StoreHeaderBinding(@NonNull LinearLayout root, @NonNull StoreItemView itemPinTop,
      @NonNull StoreItemView itemRoomLock, @NonNull StoreItemView itemUniqueId,
      @NonNull StoreItemView itemUniqueRoomId, @NonNull TextView tvCrystalHistory) {
    this.root = root;
    this.itemPinTop = itemPinTop;
    this.itemRoomLock = itemRoomLock;
    this.itemUniqueId = itemUniqueId;
    this.itemUniqueRoomId = itemUniqueRoomId;
    this.tvCrystalHistory = tvCrystalHistory;
  }

  @NonNull
  public static StoreHeaderBinding bind(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root has no container layout params and is
    // not attached; the caller must place root itself.
    View rootView = inflater.inflate(LayoutIds.users_layout_store_header, null, false);
    int id = ResourceIds.itemPinTop;
    // id tracks the most recent lookup; if itemPinTop and itemRoomLock are found but itemUniqueId
    // is not, the break leaves id at itemUniqueId and that name appears in the message.
    missingId: {
      // Each row lookup casts to StoreItemView, so the view at that ID must be that type at
      // runtime or a ClassCastException is thrown before any null check.
      StoreItemView itemPinTop = (StoreItemView) ViewFinder.findViewRecursive(rootView, id);
      if (itemPinTop == null) {
        break missingId;
      }

      id = ResourceIds.itemRoomLock;
      StoreItemView itemRoomLock = (StoreItemView) ViewFinder.findViewRecursive(rootView, id);
      if (itemRoomLock == null) {
        break missingId;
      }

      id = ResourceIds.itemUniqueId;
      StoreItemView itemUniqueId = (StoreItemView) ViewFinder.findViewRecursive(rootView, id);
      if (itemUniqueId == null) {
        break missingId;
      }

      id = ResourceIds.itemUniqueRoomId;
      StoreItemView itemUniqueRoomId = (StoreItemView) ViewFinder.findViewRecursive(rootView, id);
      if (itemUniqueRoomId == null) {
        break missingId;
      }

      id = ResourceIds.tvCoinNum;
      TextView tvCoinNum = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = ResourceIds.tvCrystalHistory;
      TextView tvCrystalHistory = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvCrystalHistory == null) {
        break missingId;
      }

      id = ResourceIds.tvCrystalNum;
      TextView tvCrystalNum = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvCrystalNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new StoreHeaderBinding((LinearLayout) rootView, itemPinTop, itemRoomLock, itemUniqueId,
          itemUniqueRoomId, tvCrystalHistory);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static StoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater);
  }
}
