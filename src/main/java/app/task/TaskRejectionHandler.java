/*
 * Handles tasks that a thread pool cannot accept by logging an error through ARouter's logger
 * instead of throwing.
 */
package app.task;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // The rejected task is dropped and never run.
        ARouter.logger.error("ARouter::", "Task rejected, too many task!");
    }
}
