package app.transport;

import org.jetbrains.annotations.Nullable;

/**
 * Generic looping task with lifecycle hooks.
 */
public abstract class LoopTask implements Runnable {

    /** Executes once when the task begins. */
    public abstract void onStart();

    /** The content executed on every iteration. */
    public abstract void onLoop();

    /** Executes once after the loop exits. */
    public abstract void onFinish();

    @Nullable
    public Thread worker;

    public volatile boolean running;
    public volatile boolean stopRequested;

    /**
     * Requests the task to stop and interrupts the worker thread.
     */
    public void stop() {
        stopRequested = true;
        Thread t = worker;
        if (t != null) {
            t.interrupt();
        }
    }

    @Override
    public final void run() {
        // stopRequested is never reset, so running again after stop() calls onStart and onFinish
        // without looping.
        running = true;
        onStart();
        // worker is set only after onStart returns, so a stop() during onStart sets the flag but
        // interrupts nothing.
        worker = Thread.currentThread();

        // An interrupt alone never ends the loop; only stopRequested does.
        while (!stopRequested) {
            onLoop();
        }

        if (!stopRequested) {
            stopRequested = true;
        }

        running = false;
        onFinish();
        worker = null;
    }
}
