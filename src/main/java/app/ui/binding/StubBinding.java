/*
 * Holds a root view and two ViewStub placeholders, stored as given by the constructor. The stubs
 * still need inflating before their layouts exist.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import app.base4.BoundView;

public final class StubBinding implements BoundView {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  public StubBinding(@NonNull View rootView, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }
}
