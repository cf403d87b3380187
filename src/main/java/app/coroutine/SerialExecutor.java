/*
 * Runs submitted commands one at a time, in submission order, on the delegate executor.
 */
package app.coroutine;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
  public final Executor delegate;

  public Runnable active;
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

  public SerialExecutor(@NonNull Executor executor) {
    this.delegate = executor;
  }

  public synchronized void scheduleNext() {
    // active becomes null once the queue is empty, which lets the next execute call start the
    // chain again.
    if ((active = tasks.poll()) != null) {
      delegate.execute(active);
    }
  }

  @Override
  public synchronized void execute(final Runnable command) {
    // Each command is wrapped so that the next queued one goes to the delegate when it ends, even
    // if it throws.
    tasks.offer(new Runnable() {
      @Override
      public void run() {
        try {
          command.run();
        } finally {
          scheduleNext();
        }
      }
    });
    if (active == null) {
      scheduleNext();
    }
  }
}
