/*
 * A two-argument suspend lambda that publishes a chat session state to a LiveData. create stores
 * its first argument in p$, invoke runs a fresh copy, and invokeSuspend wraps that state in a
 * ChatResult and sets it, finishing without ever suspending.
 */
package app.main.module.account.model;

import androidx.lifecycle.MutableLiveData;

import app.main.module.Strings;
import app.main.module.chat.session.ChatSessionState;
import app.main.module.common.result.ChatResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.ktx.CommonKt;

/* Posts the received state into the live data as a result with status 1. */
public final class PostDeleteResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; a null argument stays null and is wrapped as it is.
     */
    public ChatSessionState p$;
    public final MutableLiveData resultLiveData;

    public PostDeleteResultCoroutine(MutableLiveData mutableLiveData, Continuation completion) {
        super(2, completion);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, Strings.decode(""));
        PostDeleteResultCoroutine postDeleteResultCoroutine = new PostDeleteResultCoroutine(this.resultLiveData, completion);
        // Any non-null argument other than a ChatSessionState fails here with a
        // ClassCastException.
        postDeleteResultCoroutine.p$ = (ChatSessionState) obj;
        return (Continuation<Unit>) (Continuation) postDeleteResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostDeleteResultCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonKt.throwOnFailure(obj);
        ChatSessionState state = this.p$;
        // MutableLiveData.setValue must run on the main thread, so this lambda has to be invoked
        // there.
        this.resultLiveData.setValue(new ChatResult<>(1, state, null, 4, null));
        // Returning Unit directly ends the lambda in a single pass.
        return Unit.INSTANCE;
    }
}
