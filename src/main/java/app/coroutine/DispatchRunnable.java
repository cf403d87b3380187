/*
 * Runs one of three actions on the stored target, chosen by kind, and casts target to the type
 * that action expects.
 */
package app.coroutine;

import android.os.Bundle;

import com.facebook.appevents.UserDataStore;
import com.facebook.login.DeviceAuthDialog;

import java.util.Collections;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Kind 1 passes target as a Bundle to UserDataStore.OooO0O0, and any kind other than 0 or 1
    // falls to the DeviceAuthDialog call, so a target of the wrong type throws ClassCastException.
    switch (this.kind) {
      case 0:
        // This branch always ends with a NullPointerException.
        ResultHolder resultHolder = (ResultHolder) this.target;
        Collections.emptyList();
        throw null;
      case 1:
        UserDataStore.OooO0O0((Bundle) this.target);
        return;
      default:
        DeviceAuthDialog.OooO0oO((DeviceAuthDialog) this.target);
        return;
    }
  }
}
