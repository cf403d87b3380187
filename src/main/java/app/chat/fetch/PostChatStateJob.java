/*
 * Two-argument suspend block that posts a chat session state into a LiveData. invoke and create
 * each build a fresh instance that shares the same liveData and store the first argument as state.
 * invokeSuspend then wraps that state in a ChatResult and sets it. It never suspends, so it
 * completes in one pass and returns Unit.
 */
package app.chat.fetch;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.main.common.model.session.ChatSessionState;
import app.main.common.util.result.ChatResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PostChatStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because invoke and create assign it after construction; invokeSuspend reads it, so
     * it must be set before that call.
     */
    public ChatSessionState state;
    public final MutableLiveData liveData;

    @Override
    public final Object invoke(Object obj, Object completionObj) {
        Continuation completion = (Continuation) completionObj;
        PostChatStateJob postChatStateJob = new PostChatStateJob(this.liveData, completion);
        postChatStateJob.state = (ChatSessionState) obj;
        return postChatStateJob.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatSessionState state = this.state;
        // setValue delivers to observers at once and, under the LiveData contract, must be called
        // on the main thread, so this block has to run there.
        this.liveData.setValue(new ChatResult(1, state, null, 4, null));
        return Unit.INSTANCE;
    }

    public PostChatStateJob(MutableLiveData mutableLiveData, Continuation completion) {
        super(2, completion);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        PostChatStateJob postChatStateJob = new PostChatStateJob(this.liveData, completion);
        postChatStateJob.state = (ChatSessionState) obj;
        return (Continuation<Unit>) (Continuation) postChatStateJob;
    }
}
