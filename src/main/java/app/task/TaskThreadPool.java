/*
 * Provides one lazily created, shared thread pool sized from the CPU count, and logs any task
 * failure once the task finishes. getInstance builds the pool once, using double-checked locking
 * on the volatile instance field, a 64-slot bounded queue, WorkerThreadFactory threads and
 * TaskRejectionHandler for overflow. afterExecute also finds failures that submit() hides inside a
 * Future.
 */
package app.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import o0Oo0oo.StackTraces;
import com.alibaba.android.arouter.launcher.ARouter;

public final class TaskThreadPool extends ThreadPoolExecutor {
    public static final int corePoolSize;
    public static final int maxPoolSize;

    public static volatile TaskThreadPool instance;

    static {
        // For example, 4 processors give 5 core threads; the maximum equals the core size, so the
        // pool never grows and extra work waits in the queue.
        corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        maxPoolSize = corePoolSize;
    }

    public static TaskThreadPool getInstance() {
        if (instance == null) {
            synchronized (TaskThreadPool.class) {
                if (instance == null) {
                    instance = new TaskThreadPool(corePoolSize, maxPoolSize, TimeUnit.SECONDS,
                            new ArrayBlockingQueue<>(64), new WorkerThreadFactory());
                }
            }
        }
        return instance;
    }

    public TaskThreadPool(int corePoolSize, int maximumPoolSize, TimeUnit unit,
                          ArrayBlockingQueue<Runnable> workQueue, WorkerThreadFactory factory) {
        // Idle threads time out after 30 of the given unit.
        super(corePoolSize, maximumPoolSize, 30L, unit, workQueue, factory, new TaskRejectionHandler());
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        Throwable throwable = t;
        // A task passed to submit() is a Future that catches its own exception, so t arrives null;
        // get() on the finished Future throws that failure again.
        if (throwable == null && (r instanceof Future<?>)) {

            try {
                ((Future) r).get();
            } catch (CancellationException e) {
                throwable = e;
            } catch (ExecutionException e) {
                // Unwrap it so that the task's own exception is logged.
                throwable = e.getCause();
            } catch (InterruptedException e) {
                // ignore/reset
                Thread.currentThread().interrupt();
            }
        }

        if (throwable != null) {
            // The log line holds the worker thread's name, the exception message and its stack
            // trace.
            ARouter.logger.warning("ARouter::", "Running task appeared exception! Thread [" + Thread.currentThread().getName() + "], because [" + throwable.getMessage() + "]\n" + StackTraces.stackTraceToString(throwable.getStackTrace()));
        }
    }
}
