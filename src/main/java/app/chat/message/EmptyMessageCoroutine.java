/*
 * Posts a received MessageIM.Empty to a captured MutableLiveData, wrapped in a ChatResult, as a
 * suspend lambda of two arguments: the message and a continuation. invoke and create each build a
 * fresh instance that carries the same liveData and store the message on that copy, so separate
 * calls never share the message field. invoke then runs invokeSuspend at once with Unit as the
 * starting result. The body has no suspension point, so it finishes in one pass and returns Unit.
 */
package app.chat.message;

import androidx.lifecycle.MutableLiveData;

import app.net.ChatResult;

import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * EmptyMessageCoroutine — suspend lambda that receives a MessageIM.Empty
 * and posts it, wrapped in a ChatResult, onto the provided LiveData.
 */
public final class EmptyMessageCoroutine
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /** The destination MutableLiveData for the ChatResult wrapper. */
    public final MutableLiveData liveData;

    /** Message passed as the lambda argument. */
    public MessageIM.Empty message;

    /**
     * invokeSuspend — post a ChatResult holding the received message.
     *
     * @param obj the resumed result, checked for failure
     * @return Unit
     */
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started or resumed with a failed Result, so nothing is
        // posted in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MessageIM.Empty empty = this.message;
        MutableLiveData mutableLiveData = this.liveData;
        // The message fills the third constructor argument, and the remaining arguments are fixed
        // literals for every message.
        ChatResult ChatResult = new ChatResult<>(0, null, empty, 2, null);
        // setValue, unlike postValue, notifies observers before it returns, and LiveData rejects
        // it off the main thread, so this lambda has to run on the main thread.
        mutableLiveData.setValue(ChatResult);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, Strings.StringResolver(""));
        EmptyMessageCoroutine emptyMessageCoroutine = new EmptyMessageCoroutine(this.liveData, continuation);
        emptyMessageCoroutine.message = (MessageIM.Empty) obj;
        return emptyMessageCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Arity 2 matches the two invoke arguments; the message is stored after construction rather
     * than passed here.
     */
    public EmptyMessageCoroutine(MutableLiveData mutableLiveData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object obj,
                                              @NotNull kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, Strings.StringResolver(""));
        EmptyMessageCoroutine emptyMessageCoroutine = new EmptyMessageCoroutine(this.liveData, continuation);
        emptyMessageCoroutine.message = (MessageIM.Empty) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) emptyMessageCoroutine;
    }
}
