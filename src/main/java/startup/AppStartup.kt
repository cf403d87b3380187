/*
 * Builds the task list once, marks the tasks not yet started, and runs each one either inline on
 * the caller's thread or on a cached pool. Every task first blocks on its own latch, and each task
 * it lists in serviceClasses counts that latch down when it finishes. AppInit.latch and
 * pendingCount count only the worker tasks that are secondary and not primary, so a waiter waits
 * for exactly those.
 */
package startup

import app.base.ServiceBase
import app.bootstrap.ARouterInitTask
import app.bootstrap.AppsFlyerInitTask
import app.bootstrap.ContextInitTask
import app.bootstrap.DatabaseInitializer
import app.bootstrap.DisableAutoSizeLogTask
import app.bootstrap.DeviceIdInitTask
import app.bootstrap.NoOpInitTask
import app.common.util.AppUtils
import app.init.InitTask
import appinit.AppInit
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * Runs the start-up tasks of app/bootstrap, each after the tasks it depends on (its
 * serviceClasses). A primary service runs on the main thread, the others on a worker; the main
 * thread waits (AppInit.latch, at most as long as StartActivity allows) for the worker tasks that
 * are secondary services. A task runs once per process.
 */
object AppStartup {

    /**
     * A cached pool starts a thread whenever none is idle, so tasks blocked on their latches
     * cannot starve one another of threads.
     */
    private val executor by lazy { Executors.newCachedThreadPool() }

    /**
     * Built on the first start() call, so AppUtils.appInstance must already be set
     * (ContextInstaller.install). The list order is the order in which primary tasks run inline.
     */
    private val tasks: List<ServiceBase> by lazy {
        val context = AppUtils.appInstance
        listOf(
            DeviceIdInitTask(context),
            DatabaseInitializer(context).after(DeviceIdInitTask::class.java),
            ARouterInitTask(context).after(DeviceIdInitTask::class.java, DatabaseInitializer::class.java),
            ContextInitTask(context),
            DisableAutoSizeLogTask(context),
            AppsFlyerInitTask(context),
            NoOpInitTask(context),
            InitTask().after(DeviceIdInitTask::class.java),
        )
    }

    /**
     * Sets the classes this task waits for and returns the task itself, so each list entry reads
     * as a declaration.
     */
    private fun ServiceBase.after(vararg classes: Class<out ServiceBase>) =
        apply { setServiceClasses(*classes) }

    @JvmStatic
    fun start() {
        // The flags are set before any task runs, so a second start() call skips these tasks and
        // does not count them again.
        val toRun = tasks.filter { !it.started }
        toRun.forEach { it.started = true }
        // Primary wins: a task that is both primary and secondary runs inline and is not awaited.
        // Example: if four tasks go to the pool and three of them are secondary, the latch starts
        // at 3.
        val awaited = toRun.count { !it.isPrimaryService() && it.isSecondaryService() }
        AppInit.pendingCount.set(awaited)
        AppInit.latch = CountDownLatch(awaited)
        // Primary tasks run one after another inside this loop. A primary task whose dependencies
        // run on the pool blocks the caller until they finish, and the tasks after it in the list
        // are not dispatched before then.
        for (task in toRun) {
            if (task.isPrimaryService()) {
                runTask(task, toRun)
            } else {
                executor.execute { runTask(task, toRun) }
            }
        }
    }

    private fun runTask(task: ServiceBase, toRun: List<ServiceBase>) {
        try {
            task.latch.await()
            task.run()
        } finally {
            // In finally, so a task that throws still releases the tasks waiting on it. Every task
            // in this run that lists this class is counted down once. Tasks started by an earlier
            // start() call are not in toRun and are not released here.
            toRun.filter { task.javaClass in it.serviceClasses }.forEach { it.latch.countDown() }
            // Uses the same test as the count in start(), so AppInit.latch reaches zero exactly
            // when every awaited task has ended, whether or not it failed.
            if (!task.isPrimaryService() && task.isSecondaryService()) {
                AppInit.pendingCount.decrementAndGet()
                AppInit.latch?.countDown()
            }
        }
    }
}
