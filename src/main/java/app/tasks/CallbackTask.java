/*
 * Wraps a callback as a named task; execute runs it once per call and returns -1L, and any
 * exception the callback throws propagates to the caller.
 */
package app.tasks;

import kotlin.jvm.functions.Function0;

import app.tls.RankPagerAdapter;

import kotlin.Unit;

/**
 * Task that invokes a callback.
 */
public final class CallbackTask extends BaseTask {
    public final Function0<Unit> callback;


    public CallbackTask(String name, RankPagerAdapter.TaskCallback callback) {
        super(name,true);
        this.callback = callback;
    }

    @Override
    public final long execute() {
        this.callback.invoke();
        return -1L;
    }
}
