/*
 * Inflates the recharge-coin layout and keeps its LinearLayout root, its RecyclerView and its
 * contact TextView as final fields. Both inflate overloads end in the two-argument one. That one
 * looks up each child under the inflated root through ViewFinder and throws NullPointerException
 * naming the first child it cannot find, so a returned binding has both children set.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RechargeCoinFragBinding implements BoundView {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rechargeCoinRv;

  @NonNull
  public final TextView tvContactUs;

  public RechargeCoinFragBinding(@NonNull LinearLayout root, @NonNull RecyclerView rechargeCoinRv,
      @NonNull TextView tvContactUs) {
    this.root = root;
    this.rechargeCoinRv = rechargeCoinRv;
    this.tvContactUs = tvContactUs;
  }

  @NonNull
  public static RechargeCoinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the caller must add
    // root to a container itself.
    View rootView = inflater.inflate(LayoutIds.users_frag_recharge_coin, parent, false);
    int id = ResourceIds.rechargeCoinRv;
    // A failed lookup breaks out of this block while id still holds the ID just tried; e.g. if the
    // RecyclerView is found but tvContactUs is not, the message names tvContactUs.
    missingId: {
      RecyclerView rechargeCoinRv = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
      if (rechargeCoinRv == null) {
        break missingId;
      }

      id = ResourceIds.tvContactUs;
      TextView tvContactUs = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      return new RechargeCoinFragBinding((LinearLayout) rootView, rechargeCoinRv, tvContactUs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static RechargeCoinFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null);
  }
}
