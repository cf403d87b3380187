/*
 * Runs one of two actions on the stored target, chosen by kind: kind 0 refreshes an
 * InvalidationTracker, and any other kind passes a TaskCompletionSource to Task.Companion.OooO0o0.
 */
package app.coroutine;

import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public TaskRunnable(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        // Clearing refreshPending and calling refresh under the tracker's monitor makes both steps
        // one unit for any other code that locks the same tracker.
        synchronized (invalidationTracker) {
          invalidationTracker.refreshPending = false;
          invalidationTracker.refresher.refresh();
        }
        return;
      default:
        Task.Companion.OooO0o0((TaskCompletionSource) this.target);
        return;
    }
  }
}
