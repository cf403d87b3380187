/*
 * Bundles what a popup anchored to a TextView needs: the context and view, a fixed pixel width, a
 * lazily supplied helper, and two nullable listeners that start unset.
 */
package app.ui.gift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.gallery.util.DensityUtils;

import kotlin.jvm.functions.Function2;

import app.util2.ClientFactoryRegistry;
import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Popup text controller bound to a text view.
 */
public final class PopupTextController {
  @NotNull
  public final Context context;
  @NotNull
  public final View view;
  // Width of 225 converted by the dimension helper
  public final int widthPx;
  @NotNull
  public final Lazy scope;

  @Nullable
  public BlockedUserAdapter callback;

  /**
   * Receives an Integer and a String; stays null until a caller assigns it.
   */
  @Nullable
  public Function2<? super Integer, ? super String, Unit> selectionListener;

  public PopupTextController(@NotNull final Context context, @NotNull final TextView view) {
    this.context = context;
    this.view = view;
    this.widthPx = DensityUtils.dpToPx(225);
    // Runs after widthPx is assigned, so the factory is handed a controller whose width is already
    // set.
    this.scope = ClientFactoryRegistry.lazy(new GiftPopupFactory(this));
  }
}
