/*
 * Reports an ApiError on a MutableLiveData<ApiResult<PinOnTopModel>>. invoke casts the error and
 * passes it to create, which returns a new instance bound to the continuation and holding the
 * error; invokeSuspend on that instance writes one result and returns Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PinOnTopModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class PinOnTopLoadEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<PinOnTopModel>> liveData;
    /**
     * Holds the ApiError set by create; null on an instance made only through the constructor.
     */
    public Object scope;

    public PinOnTopLoadEmitter(MutableLiveData<ApiResult<PinOnTopModel>> mutableLiveData, Continuation<? super PinOnTopLoadEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PinOnTopLoadEmitter pinOnTopLoadEmitter = new PinOnTopLoadEmitter(this.liveData, (Continuation) continuation);
        pinOnTopLoadEmitter.scope = obj;
        return (Continuation<Unit>) (Continuation) pinOnTopLoadEmitter;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // A null argument survives the cast and is passed on to ApiResult as the error.
        return ((PinOnTopLoadEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // setValue requires the main thread and notifies active observers right away, before this
        // method returns.
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }
}
