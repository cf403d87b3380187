/*
 * Binds the common toolbar layout. inflate inflates it detached and hands the root to bind. bind
 * checks that the PageHeader with ID tool_bar exists and that the root is a FrameLayout before
 * returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.PageHeader;

import app.res.LayoutRes2;
import app.res.ResourceIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class ToolBarBinding implements BoundView {
  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    int id = ResourceIds.tool_bar;
    PageHeader toolBar = (PageHeader) ViewFinder.findViewRecursive(rootView, id);
    // When the view is absent, the message carries the full resource name in package:type/entry
    // form.
    if (toolBar == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new ToolBarBinding();
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false leaves the root detached.
    View root = inflater.inflate(LayoutRes2.layout_common_tool_bar, null, false);
    return bind(root);
  }
}
