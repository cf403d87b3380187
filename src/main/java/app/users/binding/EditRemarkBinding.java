/*
 * Creates the view holder for the remark-editing screen. inflate inflates the layout detached from
 * any parent and resolves six ids through ViewFinder.findViewRecursive in order. It stops with a
 * NullPointerException at the first one that is absent. The five views it keeps go to the
 * constructor together with the root, cast to ConstraintLayout.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class EditRemarkBinding implements BoundView {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView ivEditRemarkClear;

  @NonNull
  public final TextView tvEditRealName;

  @NonNull
  public final TextView tvEditRemarkNum;

  @NonNull
  public final TextView tvEditSave;

  /**
   * Assigns fields only; the three TextView parameters share a type, so their order must match the
   * call in inflate or the fields would silently point at the wrong views.
   */
  public EditRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull
      EditText editRemark, @NonNull ImageView ivEditRemarkClear,
      @NonNull TextView tvEditRealName, @NonNull TextView tvEditRemarkNum,
      @NonNull TextView tvEditSave) {
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.ivEditRemarkClear = ivEditRemarkClear;
    this.tvEditRealName = tvEditRealName;
    this.tvEditRemarkNum = tvEditRemarkNum;
    this.tvEditSave = tvEditSave;
  }

  @NonNull
  public static EditRemarkBinding inflate(@NonNull LayoutInflater inflate) {
    final View inflateView = inflate.inflate(LayoutIds.users_act_info_edit_remark, null, false);

    // Each assignment casts the found view to the declared type, so an id that resolves to a
    // different widget class throws ClassCastException instead of the missing-view exception.
    final EditText editRemark = ViewFinder.findViewRecursive(inflateView, ResourceIds.editRemark);
    if (editRemark == null) {
      // getResourceName returns the full package:type/entry form, and throws
      // Resources.NotFoundException if the id is not a known resource.
      String name = inflateView.getResources().getResourceName(ResourceIds.editRemark);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // flEditName must exist for inflation to succeed, but it is not stored in the binding.
    final FrameLayout flEditName = ViewFinder.findViewRecursive(inflateView, ResourceIds.flEditName);
    if (flEditName == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.flEditName);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final ImageView ivEditRemarkClear = ViewFinder.findViewRecursive(inflateView, ResourceIds.ivEditRemarkClear);
    if (ivEditRemarkClear == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.ivEditRemarkClear);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvEditRealName = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvEditRealName);
    if (tvEditRealName == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvEditRealName);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvEditRemarkNum = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvEditRemarkNum);
    if (tvEditRemarkNum == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvEditRemarkNum);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    final TextView tvEditSave = ViewFinder.findViewRecursive(inflateView, ResourceIds.tvEditSave);
    if (tvEditSave == null) {
      String name = inflateView.getResources().getResourceName(ResourceIds.tvEditSave);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The root cast fails if the layout's top element is not a ConstraintLayout.
    return new EditRemarkBinding((ConstraintLayout) inflateView, editRemark, ivEditRemarkClear, tvEditRealName, tvEditRemarkNum, tvEditSave);
  }
}
