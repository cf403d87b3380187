/*
 * Coroutine body that sends device info to the server at most once per calendar day for one user.
 * It reads the user's last upload time from a preference and compares its year and day of year
 * with now. Only when they differ does it launch the request through the given RequestLauncher,
 * with the preference and the current time going to the success handler. The body never suspends:
 * it starts the request and returns at once.
 */
package app.background.tasks;

import app.base.callback.ErrorCallback;
import app.callback2.PrefsStore;
import app.log.Logger;
import app.main.MainRoute;

import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActiveTimeUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;
    public final RequestLauncher viewModel;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives; completion is resumed
     * once the body returns.
     */
    public ActiveTimeUploader(String userId, RequestLauncher viewModel, Continuation<? super ActiveTimeUploader> completion) {
        super(2, (Continuation) completion);
        this.userId = userId;
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> completion) {
        // Each launch gets a fresh instance carrying the same userId and launcher; the scope
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new ActiveTimeUploader(this.userId, this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActiveTimeUploader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        Logger.tag("Active").info("Upload Active Time");
        MainRoute mainRoute = MainRoute.INSTANCE;
        // The key includes userId, so each account on a device is throttled on its own; the
        // default 0 means nothing has been recorded yet.
        PrefsStore.Preference preference = mainRoute.new Preference<>("active_upload_time_" + this.userId, 0L);
        long longValue = ((Number) preference.getValue()).longValue();
        boolean shouldUpload = true;
        Calendar instance = Calendar.getInstance();
        // upload at most once per calendar day
        if (longValue > 0) {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(new Date(longValue));
            // Fields 1 and 6 are Calendar.YEAR and DAY_OF_YEAR. Checking both keeps day 40 of one
            // year from matching day 40 of the next. A time stored late on day 100 and a check
            // just after midnight on day 101 still uploads.
            if (instance2.get(1) == instance.get(1) && instance2.get(6) == instance.get(6)) {
                shouldUpload = false;
            }
        }
        if (shouldUpload) {
            // Taken from the same Calendar used in the check, so the time handed on is exactly the
            // "now" that was compared.
            long timeInMillis = instance.getTimeInMillis();
            RequestLauncher viewModel = this.viewModel;
            DelayedLongEmitter request = new DelayedLongEmitter(preference, timeInMillis, null);
            Function1<Continuation, Object> completion = continuation -> new ReportDeviceInfo(viewModel).invoke(continuation);
            // The returned Job is dropped, so this body finishes before the request does.
            viewModel.launch(request, new ErrorCallback(null), completion);
        }
        return Unit.INSTANCE;
    }
}
