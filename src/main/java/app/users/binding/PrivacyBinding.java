/*
 * Inflates the privacy settings layout and binds two row containers, a switch and two text views
 * under a LinearLayout root. inflate checks six ids with ViewFinder.findViewRecursive in order. It
 * throws a NullPointerException that names the first missing one, and passes five of the views to
 * the constructor. flPrivacyFriend is required but not stored.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class PrivacyBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyRelatedRoom;

  @NonNull
  public final LinearLayout llPrivacyRoom;

  /**
   * Typed as the AndroidX AppCompat SwitchCompat; a platform Switch under this id is not a
   * SwitchCompat and would fail the cast in inflate.
   */
  @NonNull
  public final SwitchCompat switchPrivacyFriend;

  @NonNull
  public final TextView tvSeeInRelatedRoom;

  @NonNull
  public final TextView tvSeeInRoom;

  /**
   * Stores references without checks. The two LinearLayouts share a type, as do the two TextViews,
   * so argument order in inflate decides which view each field gets.
   */
  public PrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrivacyRelatedRoom,
      @NonNull LinearLayout llPrivacyRoom, @NonNull SwitchCompat switchPrivacyFriend,
      @NonNull TextView tvSeeInRelatedRoom, @NonNull TextView tvSeeInRoom) {
    this.rootView = rootView;
    this.llPrivacyRelatedRoom = llPrivacyRelatedRoom;
    this.llPrivacyRoom = llPrivacyRoom;
    this.switchPrivacyFriend = switchPrivacyFriend;
    this.tvSeeInRelatedRoom = tvSeeInRelatedRoom;
    this.tvSeeInRoom = tvSeeInRoom;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflate) {
    // No parent is given, so the root's layout_ attributes from XML are not applied; whoever adds
    // rootView to a container supplies them.
    final View inflateView = inflate.inflate(LayoutIds.users_act_privacy, null, false);

    // Only a presence check: a missing flPrivacyFriend aborts inflation, but the frame is dropped
    // afterwards.
    final FrameLayout flPrivacyFriend = ViewFinder.findViewRecursive(inflateView, ResourceIds.flPrivacyFriend);
    if (flPrivacyFriend == null) {
      // The resolved name has the form package:id/entry; getResourceName itself throws
      // Resources.NotFoundException for an id unknown to the resources.
      String name = inflateView.getResources().getResourceName(ResourceIds.flPrivacyFriend);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final LinearLayout llPrivacyRelatedRoom = ViewFinder.findViewRecursive(inflateView, ResourceIds.llPrivacyRelatedRoom);
    if (llPrivacyRelatedRoom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.llPrivacyRelatedRoom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final LinearLayout llPrivacyRoom = ViewFinder.findViewRecursive(inflateView, ResourceIds.llPrivacyRoom);
    if (llPrivacyRoom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.llPrivacyRoom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final SwitchCompat switchPrivacyFriend = ViewFinder.findViewRecursive(inflateView, ResourceIds.switchPrivacyFriend);
    if (switchPrivacyFriend == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.switchPrivacyFriend);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvSeeInRelatedRoom = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvSeeInRelatedRoom);
    if (tvSeeInRelatedRoom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvSeeInRelatedRoom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvSeeInRoom = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvSeeInRoom);
    if (tvSeeInRoom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvSeeInRoom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the root element is not a LinearLayout.
    return new PrivacyBinding((LinearLayout) inflateView, llPrivacyRelatedRoom, llPrivacyRoom, switchPrivacyFriend, tvSeeInRelatedRoom, tvSeeInRoom);
  }
}
