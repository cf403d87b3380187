package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;
import com.norrira.lite.R;

/**
 * The three text views of a counter row (FansNumberView); inflate attaches them to their parent.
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

  /**
   * Inflates the three texts straight into parent, which becomes root.
   */
  @NonNull
  public static TextTripleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.users_layout_text_triple_item, parent);
    return new TextTripleItemBinding(parent, (TextView) parent.findViewById(R.id.tvFirst),
        (TextView) parent.findViewById(R.id.tvSecond), (TextView) parent.findViewById(R.id.tvThird));
  }
}
