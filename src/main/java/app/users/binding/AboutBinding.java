/*
 * Inflates the about-screen layout without a parent and collects some of its views into an
 * immutable holder. The static inflate method is the entry point. It inflates the layout and looks
 * up each required id with ViewFinder.findViewRecursive in a fixed order. It throws on the first
 * id that is absent, then passes the views it keeps to the constructor. Some ids are only checked
 * for presence, and the header view is handed to ToolBarBinding.bind; only the root and three text
 * views are stored.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ToolBarBinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class AboutBinding implements BoundView {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTeamsOfService;

  @NonNull
  public final TextView tvVersion;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTeamsOfService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTeamsOfService = tvTeamsOfService;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflate) {
    final View inflateView = inflate.inflate(LayoutIds.users_act_about, null, false);

    // flVersion is only checked for presence: if it is absent, inflation fails, but the frame is
    // not kept in the binding.
    final FrameLayout flVersion = ViewFinder.findViewRecursive(inflateView, ResourceIds.flVersion);
    if (flVersion == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.flVersion);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final View titleAbout = ViewFinder.findViewRecursive(inflateView, ResourceIds.titleAbout);
    if (titleAbout == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.titleAbout);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    ToolBarBinding.bind(titleAbout);

    final TextView tvCopyRight = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvCopyRight);
    if (tvCopyRight == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvCopyRight);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvPrivacyPolicy = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvPrivacyPolicy);
    if (tvPrivacyPolicy == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvPrivacyPolicy);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvTeamsOfService = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvTeamsOfService);
    if (tvTeamsOfService == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvTeamsOfService);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvVersion = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvVersion);
    if (tvVersion == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvVersion);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the root
    // is never one of the looked-up views because findViewRecursive skips it.
    return new AboutBinding((ConstraintLayout) inflateView, tvPrivacyPolicy, tvTeamsOfService, tvVersion);
  }
}
