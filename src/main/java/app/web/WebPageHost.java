package app.web;

import com.norrira.lite.app_base.view.act.WebActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Host of a web page, giving access to its activity.
 */
public interface WebPageHost {
  /**
   * Implementations must return a non-null activity, as annotated.
   */
  @NotNull
  WebActivity getActivity();

  void dismiss();
}
