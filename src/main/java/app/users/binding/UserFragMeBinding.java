/*
 * Inflates the user's own profile screen and binds its views. Fifteen children are found and
 * null-checked by bind and passed to the constructor with the root. Eight more are fetched inside
 * the constructor by searching root directly. bind keeps id at the ID just tried, so a missing
 * view breaks out to a NullPointerException carrying that resource name; inflate delegates to bind
 * with no parent.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.norrira.lite.app_base.view.view.RoundImageView;
import com.norrira.lite.users.view.view.FansNumberView;
import com.norrira.lite.users.view.view.UserInfoItemList;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class UserFragMeBinding implements BoundView {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final UserInfoItemList itemList;

  @NonNull
  public final ImageView ivAristocracy;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * The three FansNumberView counters are bound by type cast, so each of their IDs must resolve to
   * a FansNumberView at runtime.
   */
  @NonNull
  public final FansNumberView layoutFans;

  @NonNull
  public final FansNumberView layoutFollowing;

  @NonNull
  public final FansNumberView layoutVisitor;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View spaceMeFrag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vClick;

  /**
   * This field and the seven after it are set from root.findViewById in the constructor, not from
   * bind's checked lookups, and they use the app's R ids instead of ResourceIds.
   */
  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final android.widget.Switch switchFollow;

  @NonNull
  public final android.widget.Switch switchDining;

  @NonNull
  public final android.widget.Switch switchBlind;

  @NonNull
  public final android.widget.Switch switchDnd;

  @NonNull
  public final View btnPrivacy2;

  @NonNull
  public final View btnPrivacy3;

  @NonNull
  public final View vPartyList;

  public UserFragMeBinding(@NonNull LinearLayout root, @NonNull UserInfoItemList itemList,
      @NonNull ImageView ivAristocracy, @NonNull RoundImageView ivAvatar,
      @NonNull FansNumberView layoutFans, @NonNull FansNumberView layoutFollowing,
      @NonNull FansNumberView layoutVisitor, @NonNull View line1, @NonNull View line2,
      @NonNull View spaceMeFrag, @NonNull Toolbar toolbar, @NonNull TextView tvAge,
      @NonNull AppCompatTextView tvId, @NonNull TextView tvLv, @NonNull AppCompatTextView tvName,
      @NonNull View vClick) {
    this.root = root;
    this.itemList = itemList;
    this.ivAristocracy = ivAristocracy;
    this.ivAvatar = ivAvatar;
    this.layoutFans = layoutFans;
    this.layoutFollowing = layoutFollowing;
    this.layoutVisitor = layoutVisitor;
    this.line1 = line1;
    this.line2 = line2;
    this.spaceMeFrag = spaceMeFrag;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvId = tvId;
    this.tvLv = tvLv;
    this.tvName = tvName;
    this.vClick = vClick;
    // Because these lookups run inside the constructor, code that builds a binding directly also
    // gets them filled from the root it passes; bind's null checks do not cover them, and
    // findViewById returns null when root holds no view with that ID.
    this.ivVipIcon = root.findViewById(com.norrira.lite.R.id.ivVipIcon);
    this.switchFollow = root.findViewById(com.norrira.lite.R.id.switchFollow);
    this.switchDining = root.findViewById(com.norrira.lite.R.id.switchDining);
    this.switchBlind = root.findViewById(com.norrira.lite.R.id.switchBlind);
    this.switchDnd = root.findViewById(com.norrira.lite.R.id.switchDnd);
    this.btnPrivacy2 = root.findViewById(com.norrira.lite.R.id.btnPrivacy2);
    this.btnPrivacy3 = root.findViewById(com.norrira.lite.R.id.btnPrivacy3);
    this.vPartyList = root.findViewById(com.norrira.lite.R.id.vPartyList);
  }

  @NonNull
  public static UserFragMeBinding bind(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only contributes layout params and the caller
    // must add root to it.
    View rootView = inflater.inflate(LayoutIds.users_frag_me, parent, false);
    int id = ResourceIds.itemList;
    // The fifteen lookups run in this order; if line1 is found but line2 is not, the exception
    // names line2 and no later lookup runs.
    missingId: {
      UserInfoItemList itemList = (UserInfoItemList) ViewFinder.findViewRecursive(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.ivAristocracy;
      ImageView ivAristocracy = (ImageView) ViewFinder.findViewRecursive(rootView, id);
      if (ivAristocracy == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      RoundImageView ivAvatar = (RoundImageView) ViewFinder.findViewRecursive(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.layoutFans;
      FansNumberView layoutFans = (FansNumberView) ViewFinder.findViewRecursive(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = ResourceIds.layoutFollowing;
      FansNumberView layoutFollowing = (FansNumberView) ViewFinder.findViewRecursive(rootView, id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = ResourceIds.layoutVisitor;
      FansNumberView layoutVisitor = (FansNumberView) ViewFinder.findViewRecursive(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }

      id = ResourceIds.line1;
      View line1 = ViewFinder.findViewRecursive(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ResourceIds.line2;
      View line2 = ViewFinder.findViewRecursive(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The resource name space_me_frag maps to the field spaceMeFrag.
      id = ResourceIds.space_me_frag;
      View spaceMeFrag = ViewFinder.findViewRecursive(rootView, id);
      if (spaceMeFrag == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findViewRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvAge;
      TextView tvAge = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = ResourceIds.tvId;
      // The view found at tvId must be an AppCompatTextView at runtime or the cast throws
      // ClassCastException; the same holds for tvName.
      AppCompatTextView tvId = (AppCompatTextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = ResourceIds.tvLv;
      TextView tvLv = (TextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findViewRecursive(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.vClick;
      View vClick = ViewFinder.findViewRecursive(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; the constructor's extra
      // lookups then run against that root.
      return new UserFragMeBinding((LinearLayout) rootView, itemList, ivAristocracy, ivAvatar,
          layoutFans, layoutFollowing, layoutVisitor, line1, line2, spaceMeFrag, toolbar, tvAge,
          tvId, tvLv, tvName, vClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static UserFragMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root is inflated detached and without container layout params.
    return bind(inflater, null);
  }
}
