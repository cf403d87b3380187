package app.task;

import o0ooOoO.RouteNavigator;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        RouteNavigator.logger.error("ARouter::", "Task rejected, too many task!");
    }
}
