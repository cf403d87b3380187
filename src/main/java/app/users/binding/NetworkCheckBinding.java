/*
 * Inflates the network-check layout and exposes only its root, clStartCheck and tvCheckTips.
 * inflate checks seven ids in order with ViewFinder.findViewRecursive, among them an image, a text
 * view and three ViewStub placeholders. It throws a NullPointerException on the first absent one.
 * The layout must contain all seven, even though five of them are not kept.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class NetworkCheckBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStartCheck;

  @NonNull
  public final TextView tvCheckTips;

  public NetworkCheckBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clStartCheck,
      @NonNull TextView tvCheckTips) {
    this.rootView = rootView;
    this.clStartCheck = clStartCheck;
    this.tvCheckTips = tvCheckTips;
  }

  @NonNull
  public static NetworkCheckBinding inflate(@NonNull LayoutInflater inflate) {
    // With a null parent, the root's layout_ attributes are ignored, leaving size and placement to
    // whoever attaches rootView.
    final View inflateView = inflate.inflate(LayoutIds.users_act_network_check, null, false);

    // clStartCheck is cast to ConstraintLayout on assignment; another widget class under this id
    // throws ClassCastException.
    final ConstraintLayout clStartCheck = ViewFinder.findViewRecursive(inflateView, ResourceIds.clStartCheck);
    if (clStartCheck == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.clStartCheck);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final ImageView ivCheckRadar = ViewFinder.findViewRecursive(inflateView, ResourceIds.ivCheckRadar);
    if (ivCheckRadar == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.ivCheckRadar);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvCheckStart = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvCheckStart);
    if (tvCheckStart == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvCheckStart);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvCheckTips = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvCheckTips);
    if (tvCheckTips == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvCheckTips);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Only the presence of the three ViewStubs is checked. A ViewStub leaves the hierarchy once it
    // is inflated, so this check holds only on a fresh inflation such as this one.
    final ViewStub vsCheckFinished = ViewFinder.findViewRecursive(inflateView, ResourceIds.vsCheckFinished);
    if (vsCheckFinished == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.vsCheckFinished);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final ViewStub vsCheckResult = ViewFinder.findViewRecursive(inflateView, ResourceIds.vsCheckResult);
    if (vsCheckResult == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.vsCheckResult);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final ViewStub vsChecking = ViewFinder.findViewRecursive(inflateView, ResourceIds.vsChecking);
    if (vsChecking == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.vsChecking);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The root must be a LinearLayout or the cast throws; it is distinct from clStartCheck, which
    // findViewRecursive finds only below the root.
    return new NetworkCheckBinding((LinearLayout) inflateView, clStartCheck, tvCheckTips);
  }
}
