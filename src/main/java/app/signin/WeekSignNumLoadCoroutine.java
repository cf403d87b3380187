/*
 * Fetches the week sign count from the app-wide SignService and returns that call's result, as a
 * one-argument suspend lambda that captures nothing. invoke starts a fresh instance. invokeSuspend
 * calls checkWeekSignNum in state 0, and if that call suspends it returns the sentinel, so the
 * framework re-enters in state 1 with the outcome.
 */
package app.signin;

import app.net.api.sign.SignService;

import com.norrira.lite.app_base.AppBaseModule;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * WeekSignNumLoadCoroutine — suspend lambda that runs the sign service's
 * checkWeekSignNum call and returns its result.
 */
public final class WeekSignNumLoadCoroutine
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function1<Object, Object> {

    public int label;

    @Override
    public final Object invoke(Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, Strings.StringResolver(""));
        return new WeekSignNumLoadCoroutine(completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // A missing companion ends the call with a NullPointerException from throw null.
            if (AppBaseModule.Companion == null) {
                throw null;
            }
            SignService service = AppBaseModule.signService;
            // Set before the call so a resumption skips straight to the result check instead of
            // calling the service twice.
            this.label = 1;
            obj = service.checkWeekSignNum(this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(Strings.StringResolver(""));
        } else {
            // On resumption the result either rethrows its failure or falls through and is
            // returned unchanged.
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return obj;
    }

    public WeekSignNumLoadCoroutine(kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@NotNull kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, Strings.StringResolver(""));
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WeekSignNumLoadCoroutine(continuation);
    }
}
