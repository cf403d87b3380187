/*
 * Runs one of two actions on the stored target, chosen by kind.
 */
package app.coroutine;

import com.facebook.internal.FacebookWebFallbackDialog;

import java.util.Collections;

public final class FallbackDialogRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public FallbackDialogRunnable(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        // This branch always ends with a NullPointerException.
        ResultHolder resultHolder = (ResultHolder) this.target;
        Collections.emptyList();
        throw null;
      // Any kind other than 0 casts target to FacebookWebFallbackDialog and passes it to OooO0Oo,
      // so a target of another type throws ClassCastException.
      default:
        FacebookWebFallbackDialog.OooO0Oo((FacebookWebFallbackDialog) this.target);
        return;
    }
  }
}
