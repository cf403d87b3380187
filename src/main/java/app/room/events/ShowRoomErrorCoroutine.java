/*
 * Suspend lambda that shows a toast with the room_error_code_1021 string resource. invoke ignores
 * its scope argument, builds a new instance bound to the given continuation and runs its body
 * immediately; create likewise ignores its value.
 */
package app.room.events;

import app.common.toast.ToastUtils;

import app.res4.StringResources;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the room error for code 1021.
 */
public final class ShowRoomErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope,Object completion){
        return new ShowRoomErrorCoroutine(((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed Result is rethrown here, before the toast, so no message shows when the
        // coroutine resumes with an error.
        ResultKt.throwOnFailure(result);
        ToastUtils.show(StringResources.room_error_code_1021);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the two arguments of Function2.invoke.
     */
    public ShowRoomErrorCoroutine(Continuation<? super ShowRoomErrorCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        Continuation coroutine = new ShowRoomErrorCoroutine((Continuation) completion);
        return (Continuation)coroutine;
    }
}
