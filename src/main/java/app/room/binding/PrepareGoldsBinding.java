/*
 * Inflates the prepare golds layout and binds its LinearLayout root and ten children, nine
 * TextViews and one EditText. inflate finds each id in a fixed order, running each lookup only if
 * the previous one succeeded, and only a full set of ten yields a binding. The first id with no
 * view ends the chain and is named in a NullPointerException. getRoot returns the stored root.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class PrepareGoldsBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView redNumber1;

  @NonNull
  public final TextView redNumber2;

  @NonNull
  public final TextView redNumber3;

  /**
   * The only editable view among the ten children; the others are typed as TextView.
   */
  @NonNull
  public final EditText redPacketsContent;

  @NonNull
  public final TextView redPacketsNum1;

  @NonNull
  public final TextView redPacketsNum2;

  @NonNull
  public final TextView redPacketsNum3;

  @NonNull
  public final TextView redPacketsRecharge;

  @NonNull
  public final TextView redPacketsSend;

  @NonNull
  public final TextView totalCoinNum;

  /**
   * Parameters match the lookup order in inflate, with the root first. The constructor only
   * assigns and checks nothing.
   */
  public PrepareGoldsBinding(@NonNull LinearLayout rootView, @NonNull TextView redNumber1,
      @NonNull TextView redNumber2, @NonNull TextView redNumber3,
      @NonNull EditText redPacketsContent, @NonNull TextView redPacketsNum1,
      @NonNull TextView redPacketsNum2, @NonNull TextView redPacketsNum3,
      @NonNull TextView redPacketsRecharge, @NonNull TextView redPacketsSend,
      @NonNull TextView totalCoinNum) {
    this.rootView = rootView;
    this.redNumber1 = redNumber1;
    this.redNumber2 = redNumber2;
    this.redNumber3 = redNumber3;
    this.redPacketsContent = redPacketsContent;
    this.redPacketsNum1 = redPacketsNum1;
    this.redPacketsNum2 = redPacketsNum2;
    this.redPacketsNum3 = redPacketsNum3;
    this.redPacketsRecharge = redPacketsRecharge;
    this.redPacketsSend = redPacketsSend;
    this.totalCoinNum = totalCoinNum;
  }

  @NonNull
  public static PrepareGoldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached and the root element's layout parameters are
    // not applied.
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_prepare_golds, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.redNumber1;
    // Worked case: if the six views redNumber1 through redPacketsNum2 are found and redPacketsNum3
    // is missing, the chain stops with viewId2 set to ViewIds.redPacketsNum3. redPacketsRecharge,
    // redPacketsSend and totalCoinNum are then never searched.
    final TextView redNumber1 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
    if (redNumber1 != null) {
      viewId2 = ViewIds.redNumber2;
      final TextView redNumber2 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
      if (redNumber2 != null) {
        viewId2 = ViewIds.redNumber3;
        final TextView redNumber3 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
        if (redNumber3 != null) {
          viewId2 = ViewIds.redPacketsContent;
          final EditText redPacketsContent = (EditText) ViewFinder.findViewRecursive(root, viewId2);
          if (redPacketsContent != null) {
            viewId2 = ViewIds.redPacketsNum1;
            final TextView redPacketsNum1 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
            if (redPacketsNum1 != null) {
              viewId2 = ViewIds.redPacketsNum2;
              final TextView redPacketsNum2 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
              if (redPacketsNum2 != null) {
                viewId2 = ViewIds.redPacketsNum3;
                final TextView redPacketsNum3 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                if (redPacketsNum3 != null) {
                  viewId2 = ViewIds.redPacketsRecharge;
                  final TextView redPacketsRecharge = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                  if (redPacketsRecharge != null) {
                    viewId2 = ViewIds.redPacketsSend;
                    final TextView redPacketsSend = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                    if (redPacketsSend != null) {
                      viewId2 = ViewIds.totalCoinNum;
                      final TextView totalCoinNum = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                      if (totalCoinNum != null) {
                        // The cast to LinearLayout happens only after all ten children are found;
                        // any other root type throws a ClassCastException here rather than the
                        // NullPointerException below.
                        return new PrepareGoldsBinding((LinearLayout) root, redNumber1, redNumber2, redNumber3, redPacketsContent, redPacketsNum1, redPacketsNum2, redPacketsNum3, redPacketsRecharge, redPacketsSend, totalCoinNum);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed, never after the return above.
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
