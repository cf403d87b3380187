/*
 * Coroutine body that takes an ApiError and passes it to ServerErrorHandler with the owning
 * RoomListFragment2's context. invoke builds a new instance through create, which stores the error
 * in p and keeps the same fragment. It then runs invokeSuspend at once.
 */
package app.rank.ui;

import android.content.Context;

import app.base.error.ApiError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.moderation.ServerErrorHandler;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomInfoShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Holds the ApiError given to create, and invokeSuspend reads it.
     */
    public Object p;
    public final RoomListFragment2 this$0;
    
    public RoomInfoShowCoroutine( final RoomListFragment2 this$0,  Continuation<? super RoomInfoShowCoroutine> continuation) {
        // Arity 2 counts the error argument plus the continuation.
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object o,  @NotNull final Continuation<?> continuation) {
        RoomInfoShowCoroutine roomInfoShowCoroutine = new RoomInfoShowCoroutine(this.this$0, (Continuation<? super RoomInfoShowCoroutine>)continuation);
        roomInfoShowCoroutine.p = o;
        return (Continuation<Unit>)(Continuation)roomInfoShowCoroutine;
    }
    
    @Override
    public final Object invoke(final Object o,  final Object completion) {
        // If o is not an ApiError, the cast throws before the handler runs.
        return ((RoomInfoShowCoroutine)(Object)this.create((ApiError)o, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // A failed resume value is rethrown here, so the handler is not called.
        ResultKt.throwOnFailure(o);
        final ApiError error = (ApiError)this.p;
        // The context is read when the body runs, not when the coroutine is built.
        final Context context = this.this$0.getContext();
        // A null context drops the error without passing it to the handler.
        if (context != null) {
            ServerErrorHandler.handleError(context, error);
        }
        return Unit.INSTANCE;
    }
}
