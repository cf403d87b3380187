/*
 * Sets a received CheckWeekSignNumModel, wrapped in a ChatResult, as the value of a captured
 * MutableLiveData, as a suspend lambda that takes the model and a continuation. invoke and create
 * give each call its own instance that shares only the liveData, with the model stored on that
 * copy. invoke runs the body immediately. The body never suspends, so one pass posts the value and
 * returns Unit.
 */
package app.signin;

import androidx.lifecycle.MutableLiveData;

import app.net.ChatResult;

import com.norrira.lite.app_base.model.CheckWeekSignNumModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * WeekSignNumPostCoroutine — suspend lambda that receives a
 * CheckWeekSignNumModel and posts it, wrapped in a ChatResult, to the
 * captured LiveData.
 */
public final class WeekSignNumPostCoroutine
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableLiveData liveData;
    /**
     * Set by invoke or create just after construction and read by invokeSuspend, so an instance
     * run without it would pass null to ChatResult.
     */
    public CheckWeekSignNumModel model;

    @Override
    public final Object invoke(Object checkModel, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, Strings.StringResolver(""));
        WeekSignNumPostCoroutine weekSignNumPostCoroutine = new WeekSignNumPostCoroutine(this.liveData, completion);
        weekSignNumPostCoroutine.model = (CheckWeekSignNumModel) checkModel;
        return weekSignNumPostCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CheckWeekSignNumModel checkModel = this.model;
        MutableLiveData mutableLiveData = this.liveData;
        // The model fills the third argument; the other arguments are the same literals that
        // EmptyMessageCoroutine uses.
        ChatResult ChatResult = new ChatResult<>(0, null, checkModel, 2, null);
        // setValue works only on the main thread, where LiveData notifies observers before it
        // returns.
        mutableLiveData.setValue(ChatResult);
        return kotlin.Unit.INSTANCE;
    }

    public WeekSignNumPostCoroutine(MutableLiveData mutableLiveData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    /**
     * Unlike invoke, this only prepares the instance; the caller decides when to run
     * invokeSuspend.
     */
    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object checkModel,
                                              @NotNull kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, Strings.StringResolver(""));
        WeekSignNumPostCoroutine weekSignNumPostCoroutine = new WeekSignNumPostCoroutine(this.liveData, continuation);
        weekSignNumPostCoroutine.model = (CheckWeekSignNumModel) checkModel;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) weekSignNumPostCoroutine;
    }
}
