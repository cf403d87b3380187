/*
 * Posts a CheckBoundModel to a shared MutableLiveData as a successful ApiResult. A call to invoke
 * creates a fresh copy through create carrying the model in argument, then drives that copy's
 * invokeSuspend to completion in the same call. The copy sets the LiveData value once and returns
 * Unit, never suspending.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.account.model.CheckBoundModel;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received model to the LiveData as a successful result. */
public final class CheckBoundSuccessEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy from create keeps this reference, so all results go to the same LiveData.
     */
    public final MutableLiveData<ApiResult<CheckBoundModel>> resultLiveData;
    /**
     * Written only by create; read back and cast in invokeSuspend.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // ClassCastException is raised for any argument that is not a CheckBoundModel; a null
        // model is accepted.
        return ((CheckBoundSuccessEmitter) (Object) create((CheckBoundModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckBoundSuccessEmitter(MutableLiveData<ApiResult<CheckBoundModel>> mutableLiveData, Continuation<? super CheckBoundSuccessEmitter> continuation) {
        // The value 2 is the lambda's arity, matching the model and continuation that invoke
        // takes.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CheckBoundSuccessEmitter checkBoundSuccessEmitter = new CheckBoundSuccessEmitter(this.resultLiveData, (Continuation) continuation);
        checkBoundSuccessEmitter.argument = obj;
        return (Continuation) checkBoundSuccessEmitter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Guards against resuming with a failed Result; with Unit from invoke it returns normally.
        ResultKt.throwOnFailure(obj);
        CheckBoundModel checkBoundModel = (CheckBoundModel) this.argument;
        // Must run on the main thread, as LiveData.setValue requires; the error slot stays null.
        this.resultLiveData.setValue(new ApiResult<>(0, null, checkBoundModel, 3));
        return Unit.INSTANCE;
    }
}
