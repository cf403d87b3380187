/*
 * Builds the holder for the aristocracy screen. inflate inflates the layout with no parent and
 * resolves sixteen ids one after another through ViewFinder.findViewRecursive. It hands the views
 * it keeps to the constructor, which only assigns them to public final fields. Any missing id
 * stops inflation with a NullPointerException naming that id, so later ids are not checked. Two
 * looked-up views are required but not kept: the header passed to ToolBarBinding.bind, and
 * llAriTop.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.RoundImageView;
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.ui.binding.ToolBarBinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class AristocracyBinding implements BoundView {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnOpen;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivAri;

  /**
   * line1 and line2 are typed as plain View, so a view of any class with those ids satisfies the
   * lookup without a type check.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAriBottom;

  @NonNull
  public final LinearLayout llAriUserInfo;

  /**
   * avatarImage is filled from the id rIvAvatar, not an id of the same name; ariTable and ariPager
   * likewise come from tlAri and vpAri.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final YlTableLayout ariTable;

  @NonNull
  public final TextView tvAri;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final YlViewPager ariPager;

  /**
   * Performs no checks of its own. The parameter order must match the argument order in the call
   * at the end of inflate. Several parameters share a type (two Buttons, two Views, two
   * LinearLayouts, four TextViews), so a swap would still compile.
   */
  public AristocracyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnOpen,
      @NonNull Button btnOpen, @NonNull ImageView ivAri, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llAriBottom, @NonNull
      LinearLayout llAriUserInfo, @NonNull RoundImageView avatarImage,
      @NonNull YlTableLayout ariTable, @NonNull TextView tvAri, @NonNull TextView tvBottom,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull YlViewPager ariPager) {
    this.rootView = rootView;
    this.btnEnOpen = btnEnOpen;
    this.btnOpen = btnOpen;
    this.ivAri = ivAri;
    this.line1 = line1;
    this.line2 = line2;
    this.llAriBottom = llAriBottom;
    this.llAriUserInfo = llAriUserInfo;
    this.avatarImage = avatarImage;
    this.ariTable = ariTable;
    this.tvAri = tvAri;
    this.tvBottom = tvBottom;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.ariPager = ariPager;
  }

  @NonNull
  public static AristocracyBinding inflate(@NonNull LayoutInflater inflate) {
    // Passing null as the parent means attachToRoot has no effect and the root's layout_
    // attributes are dropped; whoever places rootView into a container decides its size.
    final View inflateView = inflate.inflate(LayoutIds.users_act_aristocracy, null, false);

    // Lookups run in source order and the first missing id throws, so a layout missing several ids
    // reports only the earliest one, here starting with ariHeader.
    final View ariHeader = ViewFinder.findViewRecursive(inflateView, ResourceIds.ariHeader);
    if (ariHeader == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.ariHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // The header is handed to ToolBarBinding.bind and whatever it returns is not stored, so this
    // binding exposes no toolbar field.
    ToolBarBinding.bind(ariHeader);

    // The generic return of findViewRecursive is cast when assigned. An id that exists but belongs
    // to another widget class therefore fails here with ClassCastException rather than the
    // missing-view exception.
    final Button btnEnOpen = ViewFinder.findViewRecursive(inflateView, ResourceIds.btnEnOpen);
    if (btnEnOpen == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.btnEnOpen);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final Button btnOpen = ViewFinder.findViewRecursive(inflateView, ResourceIds.btnOpen);
    if (btnOpen == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.btnOpen);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final ImageView ivAri = ViewFinder.findViewRecursive(inflateView, ResourceIds.ivAri);
    if (ivAri == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.ivAri);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final View line1 = ViewFinder.findViewRecursive(inflateView, ResourceIds.line1);
    if (line1 == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.line1);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final View line2 = ViewFinder.findViewRecursive(inflateView, ResourceIds.line2);
    if (line2 == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.line2);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final LinearLayout llAriBottom = ViewFinder.findViewRecursive(inflateView, ResourceIds.llAriBottom);
    if (llAriBottom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.llAriBottom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // llAriTop is required only: its absence aborts inflation, yet it is not passed to the
    // constructor.
    final LinearLayout llAriTop = ViewFinder.findViewRecursive(inflateView, ResourceIds.llAriTop);
    if (llAriTop == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.llAriTop);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final LinearLayout llAriUserInfo = ViewFinder.findViewRecursive(inflateView, ResourceIds.llAriUserInfo);
    if (llAriUserInfo == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.llAriUserInfo);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final RoundImageView avatarImage = ViewFinder.findViewRecursive(inflateView, ResourceIds.rIvAvatar);
    if (avatarImage == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.rIvAvatar);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final YlTableLayout ariTable = ViewFinder.findViewRecursive(inflateView, ResourceIds.tlAri);
    if (ariTable == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tlAri);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvAri = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvAri);
    if (tvAri == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvAri);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvBottom = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvBottom);
    if (tvBottom == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvBottom);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvTime = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvTime);
    if (tvTime == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvTime);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvTop = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvTop);
    if (tvTop == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvTop);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final YlViewPager ariPager = ViewFinder.findViewRecursive(inflateView, ResourceIds.vpAri);
    if (ariPager == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.vpAri);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Casting the root fails with ClassCastException if the layout's top element is not a
    // ConstraintLayout; findViewRecursive never returns the root itself, so the root cannot stand
    // in for a child view.
    return new AristocracyBinding((ConstraintLayout) inflateView, btnEnOpen, btnOpen, ivAri, line1, line2, llAriBottom, llAriUserInfo, avatarImage, ariTable, tvAri, tvBottom, tvTime, tvTop, ariPager);
  }

}
