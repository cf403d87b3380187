/*
 * Inflates the badge layout and gathers four child views under a LinearLayout root into a holder.
 * inflate looks up each id with ViewFinder.findViewRecursive and throws a NullPointerException
 * naming the first id that is absent. It passes everything it found to the constructor.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.MedalView;
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class BadgeBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id badgeView, while badgeTable and badgePager come from tlBadge and vpBadge,
   * so renaming a field does not change which id it binds.
   */
  @NonNull
  public final MedalView medalView;

  @NonNull
  public final YlTableLayout badgeTable;

  @NonNull
  public final TextView tvWearBadge;

  @NonNull
  public final YlViewPager badgePager;

  public BadgeBinding(@NonNull LinearLayout rootView, @NonNull MedalView medalView,
      @NonNull YlTableLayout badgeTable, @NonNull TextView tvWearBadge,
      @NonNull YlViewPager badgePager) {
    this.rootView = rootView;
    this.medalView = medalView;
    this.badgeTable = badgeTable;
    this.tvWearBadge = tvWearBadge;
    this.badgePager = badgePager;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflate) {
    // findViewRecursive only searches below the root's children, so if this layout's root is not a
    // ViewGroup every lookup returns null and the first check throws.
    final View inflateView = inflate.inflate(LayoutIds.users_act_badge, null, false);

    final MedalView medalView = ViewFinder.findViewRecursive(inflateView, ResourceIds.badgeView);
    if (medalView == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.badgeView);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final YlTableLayout badgeTable = ViewFinder.findViewRecursive(inflateView, ResourceIds.tlBadge);
    if (badgeTable == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tlBadge);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvWearBadge = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvWearBadge);
    if (tvWearBadge == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvWearBadge);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final YlViewPager badgePager = ViewFinder.findViewRecursive(inflateView, ResourceIds.vpBadge);
    if (badgePager == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.vpBadge);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the root element is not a LinearLayout; all four found views
    // are kept.
    return new BadgeBinding((LinearLayout) inflateView, medalView, badgeTable, tvWearBadge, badgePager);
  }
}
