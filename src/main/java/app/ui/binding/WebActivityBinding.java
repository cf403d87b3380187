/*
 * View binding for the base web activity layout. inflate inflates it detached and looks up the
 * progress bar and then the web view by ID. It returns a binding holding them with the root
 * FrameLayout. The first missing view causes a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.norrira.lite.android_lib.ui.view.BaseWebView;

import app.res.LayoutRes2;
import app.res.ResourceIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class WebActivityBinding implements BoundView {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseWebView webView;

  public WebActivityBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull BaseWebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false leaves the root detached, so the caller must attach
    // it.
    View root = inflater.inflate(LayoutRes2.base_web_activity_layout, null, false);
    // id is reassigned before each lookup, so the error message names whichever view was missing.
    int id = ResourceIds.pBarWeb;
    ProgressBar progressBar = (ProgressBar) ViewFinder.findViewRecursive(root, id);
    if (progressBar != null) {
      id = ResourceIds.webView;
      BaseWebView webView = (BaseWebView) ViewFinder.findViewRecursive(root, id);
      if (webView != null) {
        // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
        // here.
        return new WebActivityBinding((FrameLayout) root, progressBar, webView);
      }
    }
    // For example, if pBarWeb is found but webView is missing, the message names webView.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
