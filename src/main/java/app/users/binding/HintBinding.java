/*
 * Inflates the hint layout and binds its single RecyclerView, rvHint, alongside the LinearLayout
 * root; inflate throws a NullPointerException naming rvHint when no child subtree contains it.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class HintBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHint;

  public HintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHint) {
    this.rootView = rootView;
    this.rvHint = rvHint;
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflate) {
    final View inflateView = inflate.inflate(LayoutIds.users_act_hint, null, false);

    final RecyclerView rvHint = ViewFinder.findViewRecursive(inflateView, ResourceIds.rvHint);
    if (rvHint == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.rvHint);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the root is not a LinearLayout; rvHint cannot be the root
    // because findViewRecursive skips it.
    return new HintBinding((LinearLayout) inflateView, rvHint);
  }
}
