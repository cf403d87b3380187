/*
 * Coroutine body that takes a FLoggableModel and, when that model's nested data has isUpt set,
 * enables FLogger and starts the log flush loop. create stores the model in lastData, and invoke
 * goes through create so that invokeSuspend can read it. The loop runs in GlobalScope on the IO
 * dispatcher, and its Job is kept in the static FLogger.job. ResetFlagJob clears the same enabled
 * flag.
 */
package app.log3;

import com.norrira.lite.app_base.model.FLoggableModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // 接收参数：FLoggableModel
    public Object lastData;

    @Override
    public final Object invoke(Object model, Object cont) {
        // Calls create rather than the constructor so that lastData is set, then runs the body
        // synchronously with Unit as the resumed value.
        return ((UserDataSyncJob) (Object) create((FLoggableModel) model, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);

        // lastData must be a FLoggableModel: null throws NullPointerException and any other type
        // throws ClassCastException.
        FLoggableModel datum = ((FLoggableModel) lastData).getData();

        // isUpt 为真时置位 enabled 并启动循环任务
        if (datum != null && datum.getIsUpt()) {
            FLogger logger = FLogger.INSTANCE;
            FLogger.enabled = true;

            // GlobalScope ties the loop to no lifecycle, so it runs until it finishes or is
            // cancelled. FLogger.job holds the Job of the most recent launch.
            FLogger.job = BuildersKt.launch(
                GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LogFlushLoopTaskKt.logFlushLoopTask(scope, continuation)
            );
        }

        return Unit.INSTANCE;
    }

    public UserDataSyncJob(Continuation<? super UserDataSyncJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Unlike the other jobs, this create keeps value, because invokeSuspend depends on
        // lastData.
        UserDataSyncJob job = new UserDataSyncJob((Continuation) continuation);
        job.lastData = value;
        return (Continuation<Unit>) (Continuation) job;
    }
}
