/*
 * Delivers a CheckWeekSignNumModel to a LiveData as a successful ApiResult. invoke asks create for
 * a new copy holding the model in L$0, then runs that copy's invokeSuspend, which finishes without
 * suspending and returns Unit.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.CheckWeekSignNumModel;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckWeekSignContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; null on an instance built by the constructor alone.
     */
    public Object L$0;
    public final MutableLiveData<ApiResult<CheckWeekSignNumModel>> $liveData;

    /**
     * Arity 2 matches the model and continuation pair that invoke takes.
     */
    public CheckWeekSignContinuation(MutableLiveData<ApiResult<CheckWeekSignNumModel>> mutableLiveData, Continuation<? super CheckWeekSignContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckWeekSignContinuation) (Object) create((CheckWeekSignNumModel) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CheckWeekSignContinuation checkWeekSignContinuation = new CheckWeekSignContinuation(this.$liveData, (Continuation) continuation);
        checkWeekSignContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) checkWeekSignContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // invoke resumes with Unit, so this throws only if resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        // setValue must run on the main thread; a null model reaches observers as null data.
        this.$liveData.setValue(new ApiResult<>(0, null, (CheckWeekSignNumModel) this.L$0, 2));
        return Unit.INSTANCE;
    }
}
