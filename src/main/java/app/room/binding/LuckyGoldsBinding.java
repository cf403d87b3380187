/*
 * Inflates the lucky golds layout and binds its LinearLayout root and six children, including a
 * RecyclerView and a RoundImageView, into public final fields. inflate checks each required id in
 * a fixed order and returns a bound instance only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot hands back the stored root so a caller
 * can place the whole inflated tree.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.RoundImageView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class LuckyGoldsBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rpRecordContent;

  @NonNull
  public final RoundImageView rpRecordHead;

  @NonNull
  public final LinearLayout rpRecordLayout;

  @NonNull
  public final TextView rpRecordNum;

  @NonNull
  public final TextView rpRecordOpened;

  @NonNull
  public final RecyclerView rpRecordRecyclerView;

  public LuckyGoldsBinding(@NonNull LinearLayout rootView, @NonNull TextView rpRecordContent,
      @NonNull RoundImageView rpRecordHead, @NonNull LinearLayout rpRecordLayout,
      @NonNull TextView rpRecordNum, @NonNull TextView rpRecordOpened,
      @NonNull RecyclerView rpRecordRecyclerView) {
    this.rootView = rootView;
    this.rpRecordContent = rpRecordContent;
    this.rpRecordHead = rpRecordHead;
    this.rpRecordLayout = rpRecordLayout;
    this.rpRecordNum = rpRecordNum;
    this.rpRecordOpened = rpRecordOpened;
    this.rpRecordRecyclerView = rpRecordRecyclerView;
  }

  @NonNull
  public static LuckyGoldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root element are dropped and the tree is
    // left detached for the caller to place.
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_lucky_golds, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.rpRecordContent;
    // The order matters only for error reporting. For example, if rpRecordContent is found and
    // rpRecordHead is absent, the message names rpRecordHead's resource, and rpRecordLayout
    // through rpRecordRecyclerView are never searched.
    final TextView rpRecordContent = (TextView) ViewFinder.findViewRecursive(root, viewId2);
    if (rpRecordContent != null) {
      viewId2 = ViewIds.rpRecordHead;
      final RoundImageView rpRecordHead = (RoundImageView) ViewFinder.findViewRecursive(root, viewId2);
      if (rpRecordHead != null) {
        viewId2 = ViewIds.rpRecordLayout;
        final LinearLayout rpRecordLayout = (LinearLayout) ViewFinder.findViewRecursive(root, viewId2);
        if (rpRecordLayout != null) {
          viewId2 = ViewIds.rpRecordNum;
          final TextView rpRecordNum = (TextView) ViewFinder.findViewRecursive(root, viewId2);
          if (rpRecordNum != null) {
            viewId2 = ViewIds.rpRecordOpened;
            final TextView rpRecordOpened = (TextView) ViewFinder.findViewRecursive(root, viewId2);
            if (rpRecordOpened != null) {
              viewId2 = ViewIds.rpRecordRecyclerView;
              final RecyclerView rpRecordRecyclerView = (RecyclerView) ViewFinder.findViewRecursive(root, viewId2);
              if (rpRecordRecyclerView != null) {
                // The root is cast to LinearLayout, so the layout's root element must be one or
                // this line throws a ClassCastException.
                return new LuckyGoldsBinding((LinearLayout) root, rpRecordContent, rpRecordHead, rpRecordLayout, rpRecordNum, rpRecordOpened, rpRecordRecyclerView);
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
