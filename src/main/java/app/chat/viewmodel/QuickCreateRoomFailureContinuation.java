/*
 * Reports an ApiError to a LiveData that expects QuickCreateRoomModel results, as an ApiResult
 * carrying the error and no data. invoke builds a copy through create with the error in L$0,
 * sharing the same LiveData, then runs its invokeSuspend straight away, which returns Unit without
 * suspending.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.QuickCreateRoomModel;

import app.base.error.ApiError;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickCreateRoomFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MutableLiveData<ApiResult<QuickCreateRoomModel>> $liveData;

    public QuickCreateRoomFailureContinuation(MutableLiveData<ApiResult<QuickCreateRoomModel>> mutableLiveData, Continuation<? super QuickCreateRoomFailureContinuation> continuation) {
        // Arity 2: the error and the continuation passed to invoke.
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuickCreateRoomFailureContinuation) (Object) create((ApiError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        QuickCreateRoomFailureContinuation quickCreateRoomFailureContinuation = new QuickCreateRoomFailureContinuation(this.$liveData, (Continuation) continuation);
        quickCreateRoomFailureContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) quickCreateRoomFailureContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Resumed with Unit by invoke, so this throws only for a failed Result.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.L$0;
        // First argument 1 and a null data slot, as opposed to 0 with data in the success lambdas;
        // setValue needs the main thread.
        this.$liveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
