/*
 * Inflates the recharge-crystal layout and keeps its LinearLayout root and its single TextView,
 * throwing NullPointerException with the resource name if that TextView is absent.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RechargeCrystalBinding implements BoundView {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView rechargeGetCrystal;

  public RechargeCrystalBinding(@NonNull LinearLayout root,
      @NonNull TextView rechargeGetCrystal) {
    this.root = root;
    this.rechargeGetCrystal = rechargeGetCrystal;
  }

  @NonNull
  public static RechargeCrystalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A given parent only supplies layout params because attachToRoot is false; the later cast
    // throws ClassCastException if the layout's root is not a LinearLayout.
    View rootView = inflater.inflate(LayoutIds.users_frag_recharge_crystal, parent, false);
    int id = ResourceIds.rechargeGetCrystal;
    TextView rechargeGetCrystal = (TextView) ViewFinder.findViewRecursive(rootView, id);
    if (rechargeGetCrystal == null) {
        // id still holds rechargeGetCrystal here, so getResourceName reports that resource as the
        // missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new RechargeCrystalBinding((LinearLayout) rootView, rechargeGetCrystal);
  }

  @NonNull
  public static RechargeCrystalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container layout params.
    return inflate(inflater, null);
  }
}
