package app.users.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;

/**
 * Has no bind or inflate. The caller finds the three text views and passes them in, and root may
 * be any View.
 */
public final class TextTripleItemBinding implements BoundView {
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  public TextTripleItemBinding(@NonNull View root, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.root = root;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
